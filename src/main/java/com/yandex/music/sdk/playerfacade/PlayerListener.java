/*
 * Describes the notifications a player facade emits, and every method defaults to a no-op so that
 * implementers override only what they need. PlayerListenerDefaults holds static versions of four
 * defaults, and these do nothing but reject null arguments.
 */
package com.yandex.music.sdk.playerfacade;

import app.visitor.Visitable;

import com.yandex.music.sdk.player.Player;

import kotlin.jvm.internal.Intrinsics;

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

    final class PlayerListenerDefaults {
        public static void defaultActionsChanged(PlayerListener self, PlayerActions actions) {
            // checkNotNullParameter throws a NullPointerException when actions is null; otherwise
            // the call has no effect.
            Intrinsics.checkNotNullParameter(actions, "actions");
        }

        public static void defaultError(PlayerListener self, Player.ErrorType error) {
            Intrinsics.checkNotNullParameter(error, "error");
        }

        public static void defaultPlayableChanged(PlayerListener self, Visitable playable) {
            Intrinsics.checkNotNullParameter(playable, "playable");
        }

        public static void defaultStateChanged(PlayerListener self, PlayerFacadeState state) {
            Intrinsics.checkNotNullParameter(state, "state");
        }
    }
}
