/*
 * Attaches a PlayerListener to a Player and casts the player to HostPlayer to register it, so a
 * player of any other type fails with ClassCastException. The listener routes playable, action and
 * error callbacks to PlayerListenerDefaults helpers. Completion, progress and volume callbacks are
 * left empty.
 */
package host.player;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.engine.frontend.playercontrol.player.HostPlayer;
import com.yandex.music.sdk.special.IForAliceWithLove;
import music.player.listener.PlayerListener;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerBridge {
    public final PlayerListener listener;
    public final Player player;
    /**
     * Stored as given; unlike player, it gets no null check.
     */
    public final IForAliceWithLove special;

    /**
     * Registration happens in the constructor, so the listener is active as soon as the object
     * exists.
     */
    public PlayerBridge(IForAliceWithLove special, Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.special = special;
        this.player = player;
        this.listener = new PlayerListener() {
            @Override
            public void onStateChanged(Player.State state) {
                Intrinsics.checkNotNullParameter(state, "state");
                PlayerBridge playerBridge = PlayerBridge.this;
                playerBridge.getClass();
                System.currentTimeMillis();
            }

            @Override
            public void onPlayableChanged(Playable playable) {
                // Each of these three callbacks passes the listener itself and the new value to a
                // PlayerListenerDefaults method.
                PlayerListener.PlayerListenerDefaults.requirePlayable(this,  playable);
            }

            @Override
            public void onActionsChanged(Player.PlayerActions actions2) {
                PlayerListener.PlayerListenerDefaults.requireActions(this, actions2);
            }

            @Override
            public void onError(Player.ErrorType errorType) {
                PlayerListener.PlayerListenerDefaults.requireError(this, errorType);
            }

            @Override
            public void onPlaybackCompleted() {

            }

            @Override
            public void onProgressChanged(double seconds) {

            }

            @Override
            public void onVolumeChanged(float volume) {

            }
        };
        ((HostPlayer) player).addListener(this.listener);
    }
}
