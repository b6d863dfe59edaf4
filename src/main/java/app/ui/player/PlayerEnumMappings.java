/*
 * Builds two lookup tables from enum ordinals to small case numbers, one for repeat modes and one
 * for player error types, and fills them once in the static initializer. Each listed constant's
 * ordinal maps to a number from 1 upward; for example, index RepeatMode.ALL.ordinal() holds 3.
 */
package app.ui.player;

import com.yandex.music.sdk.api.ixridex.IxriDexEventListener;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;

public final class PlayerEnumMappings {
    public static final int[] $SwitchMap$com$yandex$music$sdk$api$playercontrol$playback$Playback$RepeatMode;
    public static final int[] $SwitchMap$com$yandex$music$sdk$api$ixridex$IxriDexEventListener$ErrorType;

    static {
        // The array is sized from values().length, so every ordinal is a valid index, and any
        // constant not listed below keeps 0.
        int[] repeatModes = new int[Playback.RepeatMode.values().length];
        repeatModes[Playback.RepeatMode.NONE.ordinal()] = 1;
        repeatModes[Playback.RepeatMode.ONE.ordinal()] = 2;
        repeatModes[Playback.RepeatMode.ALL.ordinal()] = 3;
        $SwitchMap$com$yandex$music$sdk$api$playercontrol$playback$Playback$RepeatMode = repeatModes;
        int[] errorTypes = new int[IxriDexEventListener.ErrorType.values().length];
        // The numbers follow the order written here, so UNSUPPORTED_TRACK gets 6 whatever its
        // ordinal is.
        errorTypes[IxriDexEventListener.ErrorType.SERVER_ERROR.ordinal()] = 1;
        errorTypes[IxriDexEventListener.ErrorType.HTTP_ERROR.ordinal()] = 2;
        errorTypes[IxriDexEventListener.ErrorType.DATA_ERROR.ordinal()] = 3;
        errorTypes[IxriDexEventListener.ErrorType.UNKNOWN.ordinal()] = 4;
        errorTypes[IxriDexEventListener.ErrorType.IO_ERROR.ordinal()] = 5;
        errorTypes[IxriDexEventListener.ErrorType.UNSUPPORTED_TRACK.ordinal()] = 6;
        errorTypes[IxriDexEventListener.ErrorType.WRONG_STATE.ordinal()] = 7;
        errorTypes[IxriDexEventListener.ErrorType.NOT_AUTH_USER.ordinal()] = 8;
        $SwitchMap$com$yandex$music$sdk$api$ixridex$IxriDexEventListener$ErrorType = errorTypes;
    }
}
