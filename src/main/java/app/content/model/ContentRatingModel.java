/*
 * Gson-mapped wrapper for one rating read from the JSON key rate, with value equality over it.
 */
package app.content.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContentRatingModel {

    /**
     * Empty holder object; it carries no state or methods.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Shared instance whose rating is null.
     */
    public static final ContentRatingModel DEFAULT = new ContentRatingModel(null, 1);

    @SerializedName("rate")
    private final Integer rating;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public ContentRatingModel() {
        this(null, 1);
    }

    /**
     * Both branches of the mask test give null, so the rating starts null whatever is passed; Gson
     * sets it afterwards from the rate key.
     */
    public ContentRatingModel(Integer rating, int mask) {
        Integer initialRating = (mask & 1) != 0 ? null : null;
        this.rating = initialRating;
    }

    public final Integer getRating() {
        return this.rating;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ContentRatingModel) && Intrinsics.areEqual(this.rating, ((ContentRatingModel) other).rating);
    }

    @Override
    public int hashCode() {
        // An absent rating hashes to 0, matching equals, where two null ratings are equal.
        Integer rating = this.rating;
        if (rating == null) {
            return 0;
        }
        return rating.hashCode();
    }

    @Override
    public String toString() {
        Integer rating = this.rating;
        StringBuilder builder = new StringBuilder();
        builder.append("ContentRatingModel(rating=");
        builder.append(rating);
        builder.append(")");
        return builder.toString();
    }
}
