/*
 * Defines the callbacks a player observer receives when the player's actions, playable, progress,
 * state, volume, completion or errors change. PlayerListenerDefaults holds static helpers that
 * take a listener and one callback argument.
 */
package music.player.listener;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;

import kotlin.jvm.internal.Intrinsics;

public interface PlayerListener {
    void onActionsChanged(Player.PlayerActions playerActions);

    void onError(Player.ErrorType errorType);

    void onPlayableChanged(Playable playable);

    void onPlaybackCompleted();

    void onProgressChanged(double d);

    void onStateChanged(Player.State state);

    void onVolumeChanged(float f);

    /**
     * Each helper only null-checks its callback argument through Kotlin's Intrinsics. For example,
     * requireError with a null error throws NullPointerException naming "error".
     */
    public final class PlayerListenerDefaults {
        public static void requireActions(PlayerListener playerListener, Player.PlayerActions actions) {
            Intrinsics.checkNotNullParameter(actions, "actions");
        }

        public static void requireError(PlayerListener playerListener, Player.ErrorType errorType) {
            Intrinsics.checkNotNullParameter(errorType, "error");
        }

        public static void requirePlayable(PlayerListener playerListener, Playable playable) {
            Intrinsics.checkNotNullParameter(playable, "playable");
        }

        public static void requireState(PlayerListener playerListener, Player.State state) {
            Intrinsics.checkNotNullParameter(state, "state");
        }
    }
}
