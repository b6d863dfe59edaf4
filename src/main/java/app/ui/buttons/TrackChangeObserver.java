/*
 * Observable current Playable for an AttractiveButtonsPresenter that refreshes the presenter's
 * buttons when a different playable is assigned.
 */
package app.ui.buttons;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.helper.ui.views.common.buttons.AttractiveButtonsPresenter;

public final class TrackChangeObserver extends kotlin.properties.ObservableProperty<Playable> {

    public final AttractiveButtonsPresenter presenter;

    public TrackChangeObserver(Object obj, AttractiveButtonsPresenter attractiveButtonsPresenter) {
        // The initial value passed in is ignored. The property starts as null, so the first
        // non-null playable triggers a refresh.
        super(null);
        this.presenter = attractiveButtonsPresenter;
    }

    @Override
    public void afterChange(kotlin.reflect.KProperty<?> kProperty, Playable oldValue, Playable newValue) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kProperty, "property");

        // Equal playables are filtered out, since afterChange fires on every assignment.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(oldValue, newValue)) {

            Playable playable = (Playable) newValue;
            Playable playable2 = (Playable) oldValue;

            AttractiveButtonsPresenter presenter = this.presenter;
            presenter.updateButtons();

        }

    }
}
