package host.player;

import com.yandex.music.sdk.special.SpecialAccess;

/**
 * Holds one special-access reference, fixed at construction.
 */
public final class SpecialHolder {
    public final SpecialAccess special;
    public SpecialHolder(SpecialAccess special) {
        this.special = special;
    }
}
