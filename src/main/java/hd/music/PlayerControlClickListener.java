/*
 * Click handler shared by the HD music player's like, shuffle and repeat buttons, choosing its
 * branch by kind. Each branch reads the button's current active flag, takes the opposite as the
 * new state and passes it on to the fragment's view model, and for like and shuffle also to the
 * statistics reporter and the player delegate's objects. This method never writes the button's own
 * active flag.
 */
package hd.music;

import android.view.View;

import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;

import java.util.Collection;
import java.util.Map;

import app.music.content.AuthRequiredLikeListener;
import app.music.content.ContentMappers;

import kotlin.Pair;

import music.like.LikeController;

import music.hd.player.MusicAction;

import app.state.AppComponents;

import stats.EventReporter;

import ru.syreno.domain.music.PlayerDelegate;
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel$setLike$1;
import ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment;
import ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton;

public final class PlayerControlClickListener implements View.OnClickListener {
    // Selects the control handled: 0 like, 1 shuffle, otherwise repeat.
    public final int kind;
    public final HdMusicNewPlayerFragment fragment;
    public final HdMusicPlayerControlButton button;

    public PlayerControlClickListener(final HdMusicNewPlayerFragment fragment, final HdMusicPlayerControlButton button, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final HdMusicNewPlayerFragment fragment = this.fragment;
                final HdMusicPlayerControlButton button = this.button;
                final int initialIndex = HdMusicNewPlayerFragment.INITIAL_INDEX;
                final HdMusicPlayerViewModel viewModel = fragment.getViewModel();
                // XOR with true inverts the flag, so an active button yields false and an inactive
                // one true.
                final boolean active = button.active ^ true;
                if (active) {
                    // The statistic is reported before any like request, whether or not a
                    // controller and track turn out to be available.
                    viewModel.musicBigPlayerStat.reporter.report(gk.a_2.x(new Pair<>("action", "like")));
                }
                else {
                    viewModel.musicBigPlayerStat.reporter.report(gk.a_2.x(new Pair<>("action", "unlike")));
                }
                final PlayerDelegate playerDelegate = viewModel.playerDelegate;
                LikeUpdateEventListener.LikeState likeState;
                // An inactive button asks for a like and an active one for its removal, so a
                // second press clears the like.
                if (active) {
                    likeState = LikeUpdateEventListener.LikeState.LIKE;
                }
                else {
                    likeState = LikeUpdateEventListener.LikeState.NONE;
                }
                final HdMusicPlayerViewModel$setLike$1 onLikeResult = new HdMusicPlayerViewModel$setLike$1(viewModel);
                final AppComponents session = playerDelegate.session;
                LikeController likeController;
                if (session == null) {
                    likeController = null;
                }
                else {
                    likeController = session.getLikeController();
                }
                // The like request needs a session, its like controller and a track from the
                // current playable; if any is missing no request is sent, yet the Like action
                // below is still posted.
                if (likeController != null) {
                    final Playable playable = playerDelegate.playable;
                    Track track;
                    if (playable != null) {
                        track = playable.y(ContentMappers.INSTANCE);
                    }
                    else {
                        track = null;
                    }
                    if (track != null) {
                        // The listener wraps the view model's result callback, one new instance
                        // per click.
                        final AuthRequiredLikeListener listener = new AuthRequiredLikeListener(onLikeResult);
                        switch (likeState) {
                            case LIKE:
                                likeController.like(track, listener);
                                break;
                            case DISLIKE:
                                likeController.dislike(track, listener);
                                break;
                            case NONE:
                                likeController.removeLike(track, listener);
                                break;
                            default:
                                break;
                        }
                    }
                }
                viewModel.action.setValue(new MusicAction.Like(active));
                return;
            }
            case 1: {
                final HdMusicNewPlayerFragment fragment = this.fragment;
                final HdMusicPlayerControlButton button = this.button;
                final int initialIndex = HdMusicNewPlayerFragment.INITIAL_INDEX;
                final HdMusicPlayerViewModel viewModel = fragment.getViewModel();
                final boolean active = !button.active;
                final Playback playback = viewModel.playerDelegate.playback;
                // With no playback the click does nothing at all: no statistic, no state change
                // and no action.
                if (playback != null) {
                    final EventReporter reporter = viewModel.musicBigPlayerStat.reporter;
                    final String shuffle = active ? "on" : "off";
                    final Map params = gk.a_2.x(new Pair<>("shuffle", shuffle));
                    // The statistic nests the shuffle pair inside the action pair, with "on" for
                    // enabling and "off" for disabling.
                    reporter.report(gk.a_2.x(new Pair<>("action", params)));
                    // The new state goes to the playback before the Shuffle action is posted.
                    playback.U(active);
                    viewModel.action.setValue(new MusicAction.Shuffle(active));
                }
                return;
            }
            default: {
                final HdMusicNewPlayerFragment fragment = this.fragment;
                final HdMusicPlayerControlButton button = this.button;
                final int initialIndex = HdMusicNewPlayerFragment.INITIAL_INDEX;
                final HdMusicPlayerViewModel viewModel = fragment.getViewModel();
                final boolean active = !button.active;
                final int defaultPosition = HdMusicPlayerViewModel.DEFAULT_POSITION;
                // Unlike shuffle, repeat goes through the view model even when there is no
                // playback; the second argument is always false here.
                viewModel.setRepeat(active, false);
                final Collection queue = fragment.getViewModel().playerDelegate.queue.getValue();
                // The runnable is posted to the button only when the queue holds at least one
                // item, so a null or empty queue skips it; posting runs it after this click
                // handling returns.
                if (queue != null && !queue.isEmpty()) {
                    button.post(new androidx.appcompat.widget.d_2(button));
                }
                return;
            }
        }
    }
}
