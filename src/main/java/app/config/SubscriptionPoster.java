/*
 * Pairs a content id with a poster URL, both read by Gson; equals, hashCode and toString use these
 * two fields.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPoster {

    /**
     * The JSON key is filmId while the Java field and getter say contentId, so renaming the field
     * does not change parsing as long as the annotation stays.
     */
    @SerializedName("filmId")
    private final String contentId = null;

    @SerializedName("posterUrl")
    private final String posterUrl = null;

    public final String getContentId() {
        return this.contentId;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPoster)) {
            return false;
        }
        SubscriptionPoster subscriptionPoster = (SubscriptionPoster) obj;
        if (!Intrinsics.areEqual(this.contentId, subscriptionPoster.contentId) || !Intrinsics.areEqual(this.posterUrl, subscriptionPoster.posterUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the Java name contentId, not the JSON key filmId.
        return "SubscriptionPoster(contentId=" + this.contentId + ", posterUrl=" + this.posterUrl + ")";
    }

    @Override
    public int hashCode() {
        String contentId = this.contentId;
        int i = 0;
        // The result is contentHash * 31 + posterHash, with null as 0; a contentId hash of 2 and a
        // null posterUrl give 62.
        int hashCode = (contentId == null ? 0 : contentId.hashCode()) * 31;
        String posterUrl = this.posterUrl;
        if (posterUrl != null) {
            i = posterUrl.hashCode();
        }
        return hashCode + i;
    }
}
