/*
 * Redraws its PlayButtonView on every assignment of the progress flag, even when the value is the
 * same.
 */
package app.ui.buttons;

public final class ProgressObserver extends kotlin.properties.ObservableProperty {

    public final PlayButtonView view;

    public ProgressObserver(Object obj, PlayButtonView playButtonView) {
        super(obj);
        this.view = playButtonView;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty kProperty, Object oldValue, Object newValue) {
        // Besides this null check, the unboxing casts below throw if a non-Boolean or null value
        // was assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");
        ((Boolean) newValue).booleanValue();
        ((Boolean) oldValue).booleanValue();

        PlayButtonView.updateView(view);

    }
}
