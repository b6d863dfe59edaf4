/*
 * Fills an array at class load that gives AVAILABLE, SUBSCRIPTION_REQUIRED and UNAVAILABLE case
 * numbers 1 to 3; any other SeekAction constant keeps 0.
 */
package app.mapping;

import com.yandex.music.sdk.playerfacade.SeekAction;

// Ordinal lookup table used by switches over the seek action.
public final class SeekActionMap {
    /**
     * Indexed by SeekAction.ordinal(), for example UNAVAILABLE maps to 3.
     */
    public static final int[] $SwitchMap$com$yandex$music$sdk$playerfacade$SeekAction;

    static {
        int[] switchMap = new int[SeekAction.values().length];
        switchMap[SeekAction.AVAILABLE.ordinal()] = 1;
        switchMap[SeekAction.SUBSCRIPTION_REQUIRED.ordinal()] = 2;
        switchMap[SeekAction.UNAVAILABLE.ordinal()] = 3;
        $SwitchMap$com$yandex$music$sdk$playerfacade$SeekAction = switchMap;
    }
}
