package app.ui.buttons;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.helper.ui.views.common.buttons.AttractiveButtonsPresenter;
import com.yandex.music.sdk.helper.ui.views.common.buttons.AttractiveButtonsPresenter$dislikeTrack$1;
import com.yandex.music.sdk.helper.ui.views.common.buttons.AttractiveButtonsPresenter$likeTrack$1;

import app.likes.LikeResultCallbacks;
import app.music.util.MusicHelpers;
import music.like.LikeController;
import ru.syreno.zeasn.tv.R;

/**
 * Sends like and dislike clicks to the LikeController. Each handler changes the presenter's flag
 * first. It then stops quietly if there is no current playable, the playable gives no track, or
 * there is no controller.
 */
public final class TrackLikeActions implements LikeDislikeButtons.ButtonsListener {

    public final AttractiveButtonsPresenter presenter;

    public TrackLikeActions(AttractiveButtonsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDislike() {
        // This runs before the null checks, so the button flag changes even when no request is
        // sent.
        presenter.d.invoke(true);

        Playable currentPlayable = AttractiveButtonsPresenter.a(presenter);
        if (currentPlayable != null) {
            Track track = MusicHelpers.toTrack(currentPlayable);
            if (track != null) {
                LikeController likeController = presenter.h;
                if (likeController != null) {
                    // This call is made before the controller request, so it happens whatever the
                    // request's result.
                    presenter.b.onSeekForward();
                    likeController.dislike(track,
                            LikeResultCallbacks.create(presenter.a, R.string.music_sdk_helper_dislike_set,
                                    new AttractiveButtonsPresenter$dislikeTrack$1(presenter.b)));
                }
            }
        }
    }

    @Override
    public void onLike() {
        presenter.c.invoke(true);

        Playable currentPlayable = AttractiveButtonsPresenter.a(presenter);
        if (currentPlayable != null) {
            Track track = MusicHelpers.toTrack(currentPlayable);
            if (track != null) {
                LikeController likeController = presenter.h;
                if (likeController != null) {
                    presenter.b.onStop();
                    likeController.like(track,
                            LikeResultCallbacks.create(presenter.a, R.string.music_sdk_helper_like_set,
                                    new AttractiveButtonsPresenter$likeTrack$1(presenter.b)));
                }
            }
        }
    }

    @Override
    public void onUndislike() {
        presenter.d.invoke(false);

        Playable currentPlayable = AttractiveButtonsPresenter.a(presenter);
        if (currentPlayable != null) {
            Track track = MusicHelpers.toTrack(currentPlayable);
            if (track != null) {
                LikeController likeController = presenter.h;
                if (likeController != null) {
                    presenter.b.onPlay();
                    // Clearing a dislike passes neither a message nor a follow-up action. The
                    // other three handlers pass at least a message.
                    likeController.clear(track, LikeResultCallbacks.create(presenter.a, null, null));
                }
            }
        }
    }

    @Override
    public void onUnlike() {
        presenter.c.invoke(false);

        Playable currentPlayable = AttractiveButtonsPresenter.a(presenter);
        if (currentPlayable != null) {
            Track track = MusicHelpers.toTrack(currentPlayable);
            if (track != null) {
                LikeController likeController = presenter.h;
                if (likeController != null) {
                    presenter.b.onPrevious();
                    // Removing a like shows a message but passes no follow-up action.
                    likeController.clear(track,
                            LikeResultCallbacks.create(presenter.a, R.string.music_sdk_helper_like_removed, null));
                }
            }
        }
    }
}
