/*
 * Player listener that keeps a PlayButtonPresenter in step with the player. Playable changes set
 * the presenter's current playable, and state changes become a PlayButtonState on the presenter.
 * The presenter's track field remembers which track the last applied state belongs to.
 * onStateChanged compares against it, using the current playable that onPlayableChanged set. Error
 * and action events go to PlayerListenerDefaults, and progress, volume and completion events are
 * ignored.
 */
package app.ui.buttons;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.ui.views.PlayButtonState;
import com.yandex.music.sdk.helper.ui.views.common.buttons.PlayButtonPresenter;

import app.music.util.MusicHelpers;
import music.player.listener.PlayerListener;

public final class PlayerStateListener implements PlayerListener {

    public final PlayButtonPresenter presenter;

    public PlayerStateListener(PlayButtonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Player.ErrorType errorType) {
        PlayerListener.PlayerListenerDefaults.requireError(this, errorType);
    }

    @Override
    public void onPlayableChanged(Playable playable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playable, "playable");

        PlayButtonPresenter presenter;
        presenter = this.presenter;
        presenter.setCurrentPlayable(playable);
    }

    @Override
    public void onProgressChanged(double d) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");

    }

    @Override
    public void onStateChanged(Player.State state) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");

        Playable playable;
        playable = this.presenter.getCurrentPlayable();
        Track track = null;

        // With no current playable, or when toTrack yields null, track stays null and is compared
        // as null.
        if (playable != null) {
            track = MusicHelpers.toTrack(playable);
        }

        // A repeated PREPARING for the same track does not reset the button
        if (state != Player.State.PREPARING || !kotlin.jvm.internal.Intrinsics.areEqual(this.presenter.track, track)) {
            // Example: PREPARING for track A while presenter.track is A is dropped. PREPARING for
            // track B, or PLAYING for A, stores the track and updates the button.
            this.presenter.track = track;

            // PlayButtonState.from maps the player state onto the button state.
            PlayButtonState buttonState = PlayButtonState.from(state);

            PlayButtonPresenter presenter;
            presenter = this.presenter;
            presenter.setPlayButtonState(buttonState);

        }

    }

    @Override
    public void onActionsChanged(Player.PlayerActions playerActions) {
        PlayerListener.PlayerListenerDefaults.requireActions(this, playerActions);
    }

    @Override
    public void onVolumeChanged(float f) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onPlaybackCompleted() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");

    }
}
