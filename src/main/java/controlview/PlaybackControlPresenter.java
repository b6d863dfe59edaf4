/*
 * Control-strip presenter for a queue Playback. It listens for the playback's action changes and
 * enables the previous and next buttons to match, and it routes the strip's skip clicks to the
 * playback. attach stores the playback before binding, and refresh and the skip methods read that
 * stored value.
 */
package controlview;

import android.content.Context;

import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.ui.views.control.ControlCommonView;

import music.like.LikeController;

import kotlin.jvm.internal.Intrinsics;

import playback.listener.PlaybackListener;

public final class PlaybackControlPresenter extends ControlPresenter {
    /**
     * Fallback used when there is no playback or no actions. With every flag false, both buttons
     * end up disabled.
     */
    public final static Playback.PlaybackActions defaultActions = new Playback.PlaybackActions(false, false, false);
    public final PlaybackListener playbackListener;
    public Playback playback;

    public PlaybackControlPresenter(Context context) {
        super(context);
        this.playbackListener = new PlaybackListener() {

            @Override
            public void onPlaybackActionsChanged(Playback.PlaybackActions actions) {
                Intrinsics.checkNotNullParameter(actions, "actions");
                // Only action changes affect the strip; the other callbacks just validate their
                // arguments.
                PlaybackControlPresenter.this.updateActions(actions);
            }

            @Override
            public void onShuffleChanged(boolean z) {
                Intrinsics.checkNotNullParameter(this, "this");
            }

            @Override
            public void onPlaybackChanged(PlaybackQueue queue) {
                Intrinsics.checkNotNullParameter(queue, "queue");
            }

            @Override
            public void onRepeatModeChanged(Playback.RepeatMode mode) {
                Intrinsics.checkNotNullParameter(mode, "mode");
            }
        };
    }

    @Override
    public void refresh() {
        playButtonPresenter.updateView();
        attractiveButtonsPresenter.updateButtons();
        Playback playback = this.playback;
        // A missing playback passes null, and updateActions replaces that null with
        // defaultActions.
        updateActions(playback == null ? null : playback.getPlaybackActions());
    }

    @Override
    public void unbind() {
        Playback playback = this.playback;
        // Stops listening and forgets the playback before the base class clears the view and the
        // sub-presenters.
        if (playback != null) {
            playback.removeListener(playbackListener);
        }
        this.playback = null;
        super.unbind();
    }

    @Override
    public void skipNext() {
        Playback playback = this.playback;
        if (playback != null) {
            playback.next();
        }
    }

    @Override
    public void skipPrevious() {
        Playback playback = this.playback;
        if (playback != null) {
            playback.setMuted(false);
        }
    }

    public final void updateActions(Playback.PlaybackActions playbackActions) {
        ControlCommonView controlCommonView = controlView;
        // Nothing to update before bind or after unbind.
        if (controlCommonView == null) {
            return;
        }

        if (playbackActions == null) {
            playbackActions = defaultActions;
        }

        boolean rewind = playbackActions.getRewind();
        // Previous is enabled when either previous or rewind is allowed. For example, previous
        // false with rewind true still enables it. Next depends on next alone.
        controlCommonView.setPreviousNextEnabled(playbackActions.getPrevious() || rewind, playbackActions.getNext());
    }

public final void attach(ControlCommonView controlCommonView, Player player, LikeController likeController, Playback playback) {
        Intrinsics.checkNotNullParameter(controlCommonView, "view");
        // playback is set before super.bind because bind ends with refresh, which reads it to set
        // the initial button state. A null playback is accepted and leaves both buttons disabled.
        if (playback != null) {
            playback.addListener(playbackListener);
        }
        this.playback = playback;
        super.bind(controlCommonView, player, likeController);
    }
}
