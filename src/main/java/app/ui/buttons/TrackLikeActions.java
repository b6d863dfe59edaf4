/*
 * Carries out like, unlike, dislike and undislike clicks for an AttractiveButtonsPresenter. Each
 * handler first fires the presenter's like or dislike callback, with true for setting and false
 * for clearing. It then resolves the current playable to a track and, if the presenter has a
 * LikeController, reports an action to the auth reporter and sends the request. Unlike and
 * undislike both use clear. The result listener comes from IxriDexListeners, built from the
 * context, an optional message string and an optional action.
 */
package app.ui.buttons;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.helper.ui.views.common.buttons.AttractiveButtonsPresenter;

import connect2.IxriDexListeners;
import app.music.util.MusicHelpers;
import music.like.LikeController;
import ru.syreno.zeasn.tv.R;

public final class TrackLikeActions implements LikeDislikeButtons.ButtonsListener {

    public final AttractiveButtonsPresenter presenter;

    public TrackLikeActions(AttractiveButtonsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDislike() {
        // The callback fires before any checks, so it runs even when no request is sent.
        presenter.getOnDislikeCallback().invoke(true);

        Playable currentPlayable = presenter.getCurrentPlayable();
        if (currentPlayable != null) {
            // toTrack can return null, and then no request is sent.
            Track track = MusicHelpers.toTrack(currentPlayable);
            if (track != null) {
                LikeController likeController = presenter.likesRepository;
                if (likeController != null) {
                    // The auth reporter is told before the request goes out.
                    presenter.getAuthReporter().onSeekForward();
                    // The dislike listener carries the dislike_set message and an action that
                    // reports onNext to the auth reporter.
                    likeController.dislike(track,
                            IxriDexListeners.createIxriDexListener(presenter.getContext(), R.string.music_sdk_helper_dislike_set,
                                    () -> { presenter.getAuthReporter().onNext(); return kotlin.Unit.INSTANCE; }));
                }
            }
        }
    }

    @Override
    public void onLike() {
        presenter.getOnLikeCallback().invoke(true);

        Playable currentPlayable = presenter.getCurrentPlayable();
        if (currentPlayable != null) {
            Track track = MusicHelpers.toTrack(currentPlayable);
            if (track != null) {
                LikeController likeController = presenter.likesRepository;
                if (likeController != null) {
                    // Reported before the like request is sent; the listener's own action reports
                    // onPause when the listener runs it.
                    presenter.getAuthReporter().onStop();
                    likeController.like(track,
                            IxriDexListeners.createIxriDexListener(presenter.getContext(), R.string.music_sdk_helper_like_set,
                                    () -> { presenter.getAuthReporter().onPause(); return kotlin.Unit.INSTANCE; }));
                }
            }
        }
    }

    @Override
    public void onUndislike() {
        presenter.getOnDislikeCallback().invoke(false);

        Playable currentPlayable = presenter.getCurrentPlayable();
        if (currentPlayable != null) {
            Track track = MusicHelpers.toTrack(currentPlayable);
            if (track != null) {
                LikeController likeController = presenter.likesRepository;
                if (likeController != null) {
                    presenter.getAuthReporter().onPlay();
                    // Undislike passes neither a message nor an action.
                    likeController.clear(track, IxriDexListeners.createIxriDexListener(presenter.getContext(), null, null));
                }
            }
        }
    }

    @Override
    public void onUnlike() {
        presenter.getOnLikeCallback().invoke(false);

        Playable currentPlayable = presenter.getCurrentPlayable();
        if (currentPlayable != null) {
            Track track = MusicHelpers.toTrack(currentPlayable);
            if (track != null) {
                LikeController likeController = presenter.likesRepository;
                if (likeController != null) {
                    presenter.getAuthReporter().onPrevious();
                    // Unlike passes the like_removed message but no action.
                    likeController.clear(track,
                            IxriDexListeners.createIxriDexListener(presenter.getContext(), R.string.music_sdk_helper_like_removed, null));
                }
            }
        }
    }
}
