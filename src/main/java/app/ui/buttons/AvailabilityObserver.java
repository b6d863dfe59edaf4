/*
 * Reacts to each change of PlayButtonView's available flag by enabling or disabling the button
 * and, if there is one, the progress bar.
 */
package app.ui.buttons;

import android.widget.ImageButton;
import android.widget.ProgressBar;

public final class AvailabilityObserver extends kotlin.properties.ObservableProperty {

    public final PlayButtonView view;

    public AvailabilityObserver(Object obj, PlayButtonView playButtonView) {
        super(obj);
        this.view = playButtonView;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty kProperty, Object oldValue, Object newValue) {
        // Besides this null check, the two unboxing casts below throw if a non-Boolean or null
        // value was assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");
        ((Boolean) newValue).booleanValue();
        ((Boolean) oldValue).booleanValue();

        ImageButton imageButton = view.button;
        kotlin.reflect.KProperty[] properties;
        properties = PlayButtonView.properties;

        // The delegate already holds the new value when afterChange runs, so reading it back gives
        // newValue; properties[2] is the available entry.
        Object value = view.available.getValue(view, properties[2]);

        imageButton.setEnabled(((Boolean) value).booleanValue());

        ProgressBar progressBar = view.progressBar;

        // The progress bar is optional and is updated only when the view was given one.
        if (progressBar != null) {

            Object value2 = view.available.getValue(view, properties[2]);
            progressBar.setEnabled(((Boolean) value2).booleanValue());
        }

    }
}
