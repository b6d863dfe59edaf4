/*
 * Observable PlayButtonState for a PlayButtonPresenter that asks the presenter to redraw when the
 * state changes.
 */
package app.ui.buttons;

import com.yandex.music.sdk.helper.ui.views.PlayButtonState;
import com.yandex.music.sdk.helper.ui.views.common.buttons.PlayButtonPresenter;

public final class PlayButtonStateObserver extends kotlin.properties.ObservableProperty<PlayButtonState> {

    public final Object initialValue;
    public final PlayButtonPresenter presenter;

    public PlayButtonStateObserver(Object obj, PlayButtonPresenter presenter) {
        super((PlayButtonState) obj);
        this.initialValue = obj;
        this.presenter = presenter;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty<?> kProperty, PlayButtonState oldValue, PlayButtonState newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");

        // Kotlin's ObservableProperty calls afterChange on every assignment. Values that are equal
        // under equals are filtered out here, so a repeated state does not call updateView.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(oldValue, newValue)) {

            PlayButtonPresenter presenter;
            presenter = this.presenter;
            presenter.updateView();

        }
    }
}
