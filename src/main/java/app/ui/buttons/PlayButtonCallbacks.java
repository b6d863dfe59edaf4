/*
 * Forwards play-button clicks to a PlayButtonPresenter. Each click notifies the host, runs the
 * presenter's pause or play callback, and then drives the player if one is attached.
 */
package app.ui.buttons;

import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.ui.views.common.buttons.PlayButtonPresenter;

public final class PlayButtonCallbacks implements PlayButtonView.PlayButtonListener {

    public final PlayButtonPresenter presenter;

    public PlayButtonCallbacks(PlayButtonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPauseClick() {

        PlayButtonPresenter presenter;
        presenter = this.presenter;

        presenter.getHost().onPauseRequested();

        presenter.getOnPauseCallback().invoke();

        // With no player the host and the callback are still notified but playback is not touched.
        // A pause click calls stop on the player.
        Player player = presenter.player;
        if (player != null) {
            player.stop();
        }

    }

    @Override
    public void onPlayClick() {

        PlayButtonPresenter presenter;
        presenter = this.presenter;

        presenter.getHost().onPlayRequested();

        presenter.getOnPlayCallback().invoke();

        Player player = presenter.player;
        if (player != null) {
            player.start();
        }
    }
}
