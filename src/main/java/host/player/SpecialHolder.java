/*
 * Wraps one IForTaxiWithLove instance in a public final field for callers to read.
 */
package host.player;

import com.yandex.music.sdk.special.IForTaxiWithLove;

public final class SpecialHolder {
    public final IForTaxiWithLove special;
    public SpecialHolder(IForTaxiWithLove special) {
        this.special = special;
    }
}
