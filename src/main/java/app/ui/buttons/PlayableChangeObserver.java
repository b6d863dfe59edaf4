/*
 * Observable current Playable for a PlayButtonPresenter that redraws the presenter whenever a
 * different playable is assigned.
 */
package app.ui.buttons;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.helper.ui.views.common.buttons.PlayButtonPresenter;

public final class PlayableChangeObserver extends kotlin.properties.ObservableProperty<Playable> {

    public final PlayButtonPresenter presenter;

    public PlayableChangeObserver(Object obj, PlayButtonPresenter presenter) {
        // The initial value passed in is ignored, so the property always starts as null.
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty<?> kProperty, Playable oldValue, Playable newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");

        // Skips a playable equal to the old one, since afterChange fires on every assignment.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(oldValue, newValue)) {

            PlayButtonPresenter presenter;
            presenter = this.presenter;
            presenter.updateView();
        }
    }
}
