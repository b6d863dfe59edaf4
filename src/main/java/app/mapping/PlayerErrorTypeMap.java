/*
 * Fills an array at class load that gives the four listed ErrorType constants case numbers 1 to 4;
 * any other constant keeps 0.
 */
package app.mapping;

import com.yandex.music.sdk.player.Player;

// Ordinal lookup table used by switches over the player error type.
public final class PlayerErrorTypeMap {
    /**
     * Indexed by ErrorType.ordinal(), so the slot for MEDIA_CORRUPTED holds 2.
     */
    public static final int[] $SwitchMap$com$yandex$music$sdk$player$Player$ErrorType;

    static {
        int[] switchMap = new int[Player.ErrorType.values().length];
        switchMap[Player.ErrorType.IO_ERROR.ordinal()] = 1;
        switchMap[Player.ErrorType.MEDIA_CORRUPTED.ordinal()] = 2;
        switchMap[Player.ErrorType.INTERNAL_ERROR.ordinal()] = 3;
        switchMap[Player.ErrorType.UNKNOWN.ordinal()] = 4;
        $SwitchMap$com$yandex$music$sdk$player$Player$ErrorType = switchMap;
    }
}
