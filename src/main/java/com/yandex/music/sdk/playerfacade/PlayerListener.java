package com.yandex.music.sdk.playerfacade;

import app.visitor.Visitable;

import com.yandex.music.sdk.player.Player;

import compare.g_2;

public interface PlayerListener {

    void onProgress(double ratio, boolean bySeek);

    void onIdle();

    void onError(Player.ErrorType errorType);

    void onVolumeChanged(float volume);

    void onPlayableChanged(Visitable playable, boolean interactive);

    void onStateChanged(PlayerFacadeState state);

    void onActionsChanged(PlayerActions actions);

    /**
     * Default bodies only check their argument and do nothing else. defaultPlayableChanged has no
     * interactive flag.
     */
    final class PlayerListenerDefaults {
        public static void defaultActionsChanged(PlayerListener self, PlayerActions actions) {
            g_2.f(actions, "actions");
        }

        public static void defaultError(PlayerListener self, Player.ErrorType error) {
            g_2.f(error, "error");
        }

        public static void defaultPlayableChanged(PlayerListener self, Visitable playable) {
            g_2.f(playable, "playable");
        }

        public static void defaultStateChanged(PlayerListener self, PlayerFacadeState state) {
            g_2.f(state, "state");
        }
    }
}
