/*
 * Gson-mapped view options for content, holding an announce, a purchasability and a watchability
 * from the JSON, with only the announce exposed through a getter. equals and hashCode cover all
 * three fields.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.content.ContentPurchasability;
import ru.syreno.data.model.content.ContentWatchability;
import watchoption.AnnounceInfo;

public final class ContentViewOptions {
    /**
     * Maps the availabilityAnnounce JSON key, not announce.
     */
    @SerializedName("availabilityAnnounce")
    private AnnounceInfo.Announce announce;

    @SerializedName("purchasability")
    private ContentPurchasability purchasability;

    @SerializedName("watchability")
    private ContentWatchability watchability;

    public final AnnounceInfo.Announce getAnnounce() {
        return this.announce;
    }

    public String toString() {
        ContentPurchasability contentPurchasability = this.purchasability;
        ContentWatchability contentWatchability = this.watchability;
        AnnounceInfo.Announce announce = this.announce;
        return "ContentViewOptions(purchasability=" + contentPurchasability + ", watchability=" + contentWatchability + ", announce=" + announce + ')';
    }

    public int hashCode() {
        // Computes (purchasability*31 + watchability)*31 + announce, where a null announce adds 0.
        // purchasability and watchability are dereferenced directly, so both must be set before
        // hashing.
        int hashCode = (this.watchability.hashCode() + (this.purchasability.hashCode() * 31)) * 31;
        AnnounceInfo.Announce announce = this.announce;
        return hashCode + (announce == null ? 0 : announce.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentViewOptions)) {
            return false;
        }
        ContentViewOptions contentViewOptions = (ContentViewOptions) obj;
        // purchasability and watchability are compared by reference, while announce goes through
        // Intrinsics.areEqual, which also treats two nulls as equal.
        if (this.purchasability != contentViewOptions.purchasability || this.watchability != contentViewOptions.watchability || !kotlin.jvm.internal.Intrinsics.areEqual(this.announce, contentViewOptions.announce)) {
            return false;
        }
        return true;
    }
}
