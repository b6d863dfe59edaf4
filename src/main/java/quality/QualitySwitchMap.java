/*
 * Maps each Quality constant's ordinal to a small case number: NORMAL to 1, HIGH to 2, and any
 * other constant to 0.
 */
package quality;

import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality;

public final class QualitySwitchMap {
    public static final int[] $SwitchMap$com$yandex$music$sdk$yxoplayer$catalog$quality$Quality;

    static {
        int[] mapping = new int[Quality.values().length];
        mapping[Quality.NORMAL.ordinal()] = 1;
        mapping[Quality.HIGH.ordinal()] = 2;
        $SwitchMap$com$yandex$music$sdk$yxoplayer$catalog$quality$Quality = mapping;
    }
}
