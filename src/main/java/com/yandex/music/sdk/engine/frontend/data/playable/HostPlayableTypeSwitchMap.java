package com.yandex.music.sdk.engine.frontend.data.playable;

/**
 * Only HOST_TRACK gets case 1; every other constant stays 0, which no case label matches.
 */
public final class HostPlayableTypeSwitchMap {
    // Maps HostPlayableType ordinals to the case numbers used by switches over the enum.
    public static final int[] $SwitchMap$com$yandex$music$sdk$engine$frontend$data$playable$HostPlayableType;

    static {
        int[] mapping = new int[HostPlayableType.values().length];
        mapping[HostPlayableType.HOST_TRACK.ordinal()] = 1;
        $SwitchMap$com$yandex$music$sdk$engine$frontend$data$playable$HostPlayableType = mapping;
    }
}
