/*
 * Carries an optional promo identifier that Gson writes under the key default, with equality and
 * hashing on that one string. Only the one-argument constructor stores a value; the no-argument
 * constructor and DEFAULT both end with a null promoId.
 */
package analytics3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromoId {

    public static final Companion Companion = new Companion(null);

    public static final PromoId DEFAULT = new PromoId(null, 1);

    @SerializedName("default")
    private final String promoId;

    public PromoId() {
        // Delegates to the two-argument form, which discards its inputs and leaves promoId null.
        this(null, 1);
    }

    public PromoId(String promoId) {
        this.promoId = promoId;
    }

    // Arguments are ignored; promoId stays null.
    public PromoId(String promoId, int defaultsMask) {
        this.promoId = null;
    }

    public final String getPromoId() {
        return this.promoId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two null ids compare equal, so any instance built with a null id equals DEFAULT.
        return (obj instanceof PromoId) && Intrinsics.areEqual(this.promoId, ((PromoId) obj).promoId);
    }

    @Override
    public int hashCode() {
        String promoId = this.promoId;
        if (promoId == null) {
            return 0;
        }
        return promoId.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.e_2.a("PromoId(promoId=", this.promoId, ")");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
