package com.yandex.music.sdk.playerfacade;

import app.visitor.Visitable;

import com.yandex.music.sdk.player.Player;

import compare.g_2;

public interface PlayerListener {

    default void onProgress(double ratio, boolean bySeek) {
    }

    default void onIdle() {
    }

    default void onError(Player.ErrorType errorType) {
    }

    default void onVolumeChanged(float volume) {
    }

    default void onPlayableChanged(Visitable playable, boolean interactive) {
    }

    default void onStateChanged(PlayerFacadeState state) {
    }

    default void onActionsChanged(PlayerActions actions) {
    }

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
