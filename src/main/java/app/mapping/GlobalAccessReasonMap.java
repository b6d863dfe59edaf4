/*
 * Fills an array at class load so that every Reason constant listed gets case number 1, 2 or 3;
 * any other Reason constant keeps 0.
 */
package app.mapping;

import com.yandex.music.sdk.authorizer.GlobalAccessEventListener;

// Ordinal lookup table used by switches over the global access reason.
public final class GlobalAccessReasonMap {
    /**
     * Indexed by Reason.ordinal(), so the slot for HQ_TOGGLE holds 3.
     */
    public static final int[] $SwitchMap$com$yandex$music$sdk$authorizer$GlobalAccessEventListener$Reason;

    static {
        int[] switchMap = new int[GlobalAccessEventListener.Reason.values().length];
        switchMap[GlobalAccessEventListener.Reason.PREVIEW_SEEK.ordinal()] = 1;
        switchMap[GlobalAccessEventListener.Reason.RADIO_SKIP.ordinal()] = 2;
        switchMap[GlobalAccessEventListener.Reason.HQ_TOGGLE.ordinal()] = 3;
        $SwitchMap$com$yandex$music$sdk$authorizer$GlobalAccessEventListener$Reason = switchMap;
    }
}
