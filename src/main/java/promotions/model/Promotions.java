/*
 * A Gson-mapped wrapper around a nullable list of Promotion objects. Equality, hashing and text
 * output all depend only on that list.
 */
package promotions.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Promotions {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Promotions)) {
            return false;
        }
        // List equality compares elements pairwise with Promotion.equals, in order. Two wrappers
        // whose lists are both null are equal.
        if (!Intrinsics.areEqual(this.promotions, ((Promotions) obj).promotions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.promotions;
        // A null list hashes to 0; any other list returns its own hash.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final String toString() {
        List list = this.promotions;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Promotions(promotions=");
        // A null list is printed as the text null.
        sb2.append(list);
        sb2.append(")");
        return sb2.toString();
    }

    @SerializedName("promotions")
    private final List<Promotion> promotions = null;

    public final List<Promotion> getPromotions() {
        return this.promotions;
    }
}
