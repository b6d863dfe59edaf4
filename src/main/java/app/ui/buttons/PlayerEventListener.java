/*
 * Player listener that feeds an AttractiveButtonsPresenter. Only a playable change does real work
 * here, by setting the presenter's current playable. Error, state and action events go to
 * PlayerListenerDefaults helpers, and progress, volume and completion events are ignored.
 */
package app.ui.buttons;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.ui.views.common.buttons.AttractiveButtonsPresenter;
import music.player.listener.PlayerListener;

public final class PlayerEventListener implements PlayerListener {

    public final AttractiveButtonsPresenter presenter;

    public PlayerEventListener(AttractiveButtonsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Player.ErrorType errorType) {

        // Leaves errors to the shared default handling instead of reacting here.
        PlayerListener.PlayerListenerDefaults.requireError(this, errorType);
    }

    @Override
    public void onPlayableChanged(Playable playable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playable, "playable");

        AttractiveButtonsPresenter presenter;
        presenter = this.presenter;
        // Requires a non-null playable and hands it on to the presenter unchanged.
        presenter.setCurrentPlayable(playable);
    }

    @Override
    public void onProgressChanged(double d) {
        // The null check on this can never fail, so this callback has no effect.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onStateChanged(Player.State state) {

        PlayerListener.PlayerListenerDefaults.requireState(this, state);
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
