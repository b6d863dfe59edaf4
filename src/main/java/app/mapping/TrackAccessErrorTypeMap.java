/*
 * Fills an array at class load that gives the three listed ErrorType constants case numbers 1 to
 * 3; any other constant keeps 0, which a switch using this table treats as its default.
 */
package app.mapping;

import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener;

// Ordinal lookup table used by switches over the track access error type.
public final class TrackAccessErrorTypeMap {
    /**
     * Indexed by ErrorType.ordinal(), so the slot for NEED_SUBSCRIPTION holds 2.
     */
    public static final int[] $SwitchMap$com$yandex$music$sdk$playback$conductor$TrackAccessEventListener$ErrorType;

    static {
        int[] switchMap = new int[TrackAccessEventListener.ErrorType.values().length];
        switchMap[TrackAccessEventListener.ErrorType.NOT_AVAILABLE.ordinal()] = 1;
        switchMap[TrackAccessEventListener.ErrorType.NEED_SUBSCRIPTION.ordinal()] = 2;
        switchMap[TrackAccessEventListener.ErrorType.EXPLICIT_FORBIDDEN.ordinal()] = 3;
        $SwitchMap$com$yandex$music$sdk$playback$conductor$TrackAccessEventListener$ErrorType = switchMap;
    }
}
