/*
 * Gson-mapped extra details for a title: badges, credits, ratings and reviews, with value equality
 * and a lookup of one rating by its type. Every field starts null and gets a value only when Gson
 * fills it from the JSON.
 */
package app.content.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.content.Badge;
import ru.syreno.data.model.content.Credits;
import ru.syreno.data.model.content.FilmRating;
import ru.syreno.data.model.content.FilmRatingType;
import ru.syreno.data.model.content.Reviews;

public final class ContentMetadataExt {

    /**
     * Shared instance whose four fields are all null; 15 sets every bit of the mask (1, 2, 4 and
     * 8).
     */
    public static final ContentMetadataExt DEFAULT = new ContentMetadataExt(null, null, null, null, 15);

    /**
     * Holds no instance: reading it yields null.
     */
    public static final ContentMetadataExt EMPTY = null;

    @SerializedName("badges")
    private final List<Badge> badges;

    @SerializedName("credits")
    private final Credits credits;

    @SerializedName("ratings")
    private final List<FilmRating> ratings;

    @SerializedName("reviews")
    private final Reviews reviews;

    /**
     * Delegates with the full mask 15, giving Gson an instance with all fields null to fill by
     * reflection.
     */
    public ContentMetadataExt() {
        this(null, null, null, null, 15);
    }

    /**
     * Each mask test picks null on both branches, so whatever arguments are passed, all four
     * fields start null.
     */
    public ContentMetadataExt(List badgeList, Credits credits, List ratingList, Reviews reviews, int mask) {
        List badges = (mask & 1) != 0 ? null : null;
        Credits credits2 = (mask & 2) != 0 ? null : null;
        List ratings = (mask & 4) != 0 ? null : null;
        Reviews reviews2 = (mask & 8) != 0 ? null : null;
        this.badges = badges;
        this.credits = credits2;
        this.ratings = ratings;
        this.reviews = reviews2;
    }

    public final Credits getCredits() {
        return this.credits;
    }

    /**
     * Linear scan that returns the first rating whose type is ratingType by identity. Returns null
     * when no ratings were loaded or none match; a null ratingType matches only a rating with a
     * null type.
     */
    public final FilmRating findRating(FilmRatingType ratingType) {
        Iterable<FilmRating> ratings = this.ratings;
        if (ratings == null) {
            return null;
        }
        for (FilmRating filmRating : ratings) {
            if (filmRating.getType() == ratingType) {
                return filmRating;
            }
        }
        return null;
    }

    public final Reviews getReviews() {
        return this.reviews;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentMetadataExt)) {
            return false;
        }
        ContentMetadataExt contentMetadataExt = (ContentMetadataExt) other;
        return Intrinsics.areEqual(this.badges, contentMetadataExt.badges) && Intrinsics.areEqual(this.credits, contentMetadataExt.credits) && Intrinsics.areEqual(this.ratings, contentMetadataExt.ratings) && Intrinsics.areEqual(this.reviews, contentMetadataExt.reviews);
    }

    @Override
    public int hashCode() {
        // 31-based fold over the four fields in equals order with null counting as 0, so an
        // all-null instance hashes to 0.
        int result = (this.badges == null ? 0 : this.badges.hashCode()) * 31;
        Credits credits = this.credits;
        result = (result + (credits == null ? 0 : credits.hashCode())) * 31;
        List<FilmRating> ratings = this.ratings;
        result = (result + (ratings == null ? 0 : ratings.hashCode())) * 31;
        Reviews reviews = this.reviews;
        return result + (reviews != null ? reviews.hashCode() : 0);
    }

    @Override
    public String toString() {
        List badges = this.badges;
        Credits credits = this.credits;
        List ratings = this.ratings;
        Reviews reviews = this.reviews;
        StringBuilder builder = new StringBuilder();
        builder.append("ContentMetadataExt(badges=");
        builder.append(badges);
        builder.append(", credits=");
        builder.append(credits);
        builder.append(", ratings=");
        builder.append(ratings);
        builder.append(", reviews=");
        builder.append(reviews);
        builder.append(")");
        return builder.toString();
    }
}
