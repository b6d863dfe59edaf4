package com.android.billingclient.api;

import com.yandex.media.cyvitec.service.PlayerQueueInject;
import com.yandex.media.cyvitec.service.PlayerState;

/** The queue inject that a player state carries, or null when it carries none. */
public final class b0_2 {

    private b0_2() {
    }

    public static PlayerQueueInject e(PlayerState playerState) {
        return playerState.hasPlayerQueueInjectOptional() ? playerState.getPlayerQueueInjectOptional() : null;
    }
}
