/*
 * Turns like-update events into a refresh of the presenter's buttons.
 */
package app.ui.buttons;

import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener;
import com.yandex.music.sdk.helper.ui.views.common.buttons.AttractiveButtonsPresenter;

public final class LikeUpdateListener implements LikeUpdateEventListener {

    public final AttractiveButtonsPresenter presenter;

    public LikeUpdateListener(AttractiveButtonsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUpdate() {
        AttractiveButtonsPresenter presenter;
        presenter = this.presenter;
        presenter.updateButtons();
    }

    @Override
    public void onLikeStateChanged(String misaLixId, LikeUpdateEventListener.LikeState likeState) {

        // The track id and the new state are only null-checked. Every event, whatever track it
        // names, triggers a full updateButtons call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(misaLixId, "misaLixId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeState, "state");

        AttractiveButtonsPresenter presenter;
        presenter = this.presenter;
        presenter.updateButtons();
    }

}
