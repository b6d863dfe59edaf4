/*
 * Holds a PlayButtonView's PlayButtonState. Every assignment redraws the view and then passes the
 * new state to onStateChanged, even when it equals the old one.
 */
package app.ui.buttons;

import com.yandex.music.sdk.helper.ui.views.PlayButtonState;

public final class StateObserver extends kotlin.properties.ObservableProperty {

    public final Object initialValue;
    public final PlayButtonView view;

    public StateObserver(Object obj, PlayButtonView playButtonView) {
        super(obj);
        this.initialValue = obj;
        this.view = playButtonView;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty kProperty, Object oldValue, Object newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");

        PlayButtonState state = (PlayButtonState) newValue;
        // The view is redrawn before the notification, so onStateChanged sees the button already
        // updated.
        PlayButtonView.updateView(view);
        view.onStateChanged.invoke(state);

    }
}
