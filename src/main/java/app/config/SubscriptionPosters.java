/*
 * Holds a map from String keys to lists of SubscriptionPoster, read by Gson from the key posters;
 * a missing key leaves the map null. Equality and hashing defer to the map, which compares the
 * lists element by element through SubscriptionPoster.equals.
 */
package app.config;

import java.util.List;
import java.util.Map;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPosters {

    @SerializedName("posters")
    private final Map<String, List<SubscriptionPoster>> posters = null;

    public final Map<String, List<SubscriptionPoster>> getPosters() {
        return this.posters;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPosters)) {
            return false;
        }
        return Intrinsics.areEqual(this.posters, ((SubscriptionPosters) obj).posters);
    }

    @Override
    public String toString() {
        return "SubscriptionPosters(posters=" + this.posters + ")";
    }

    @Override
    public int hashCode() {
        Map<String, List<SubscriptionPoster>> posters = this.posters;
        // Map.hashCode sums the hashes of its entries, so the order of keys does not affect the
        // result; a null map gives 0.
        return posters == null ? 0 : posters.hashCode();
    }
}
