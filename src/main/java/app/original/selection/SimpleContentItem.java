/*
 * Models one content entry of a selection as Gson reads it from JSON: each private field is filled
 * from the key in its @SerializedName, and no method here writes the fields afterwards. The
 * StreamingSelection getters and the extra final getters return the stored values unchanged, lists
 * included, without copying them. equals, hashCode and toString each walk all 24 fields in the
 * same declared order, so two items are equal only when every field matches.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.stream.StreamFeature;
import watchoption.Charts;
import watchoption.WatchingOption;

public final class SimpleContentItem implements StreamingSelection {
    /**
     * No field has an initializer, so any key absent from the JSON leaves an object field null;
     * equals and hashCode accept null for every field.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("filmId")
    private String filmId;
    @SerializedName("kpId")
    private Long kpId;
    @SerializedName("type")
    private ru.syreno.data.model.selections.SelectionType type;
    @SerializedName("title")
    private String title;
    @SerializedName("posterUrl")
    private String posterUrl;
    @SerializedName("genres")
    private List<String> genres;
    @SerializedName("years")
    private String years;
    @SerializedName("monetizationModels")
    private List<MonetizationModel> monetizationModels;
    @SerializedName("watchingOption")
    private WatchingOption watchingOption;
    @SerializedName("kpRating")
    private Float kpRating;
    @SerializedName("charts")
    private Charts charts;
    @SerializedName("streamFeatures")
    private List<StreamFeature> streamFeatures;
    @SerializedName("favorite")
    private Boolean favorite;
    /**
     * The only primitive field: an absent key leaves it false rather than null, equals compares it
     * with != and hashCode maps it to 1 or 0.
     */
    @SerializedName("hasSubscription")
    private boolean hasSubscription;
    @SerializedName("logo")
    private TitleLogo logo;
    /**
     * The JSON key horizontalPoster differs from the field name, so renaming the field is harmless
     * but changing this annotation changes what Gson reads.
     */
    @SerializedName("horizontalPoster")
    private String horizontalPosterUrl;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("seasonsCount")
    private Integer seasonsCount;
    @SerializedName("restrictionAge")
    private Integer restrictionAge;
    @SerializedName("countries")
    private List<String> countries;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("editorAnnotation")
    private String editorAnnotation;

    @Override
    public WatchingOption getWatchingOption() {
        return this.watchingOption;
    }

    @Override
    public Charts getCharts() {
        return this.charts;
    }

    @Override
    public String getSubtitle() {
        return this.filmId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this item and its
     * hashCode.
     */
    public final List<String> getCountries() {
        return this.countries;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are checked in declared order and the first mismatch returns false; anything that
        // is not a SimpleContentItem, null included, fails the instanceof test.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SimpleContentItem)) {
            return false;
        } else {
            SimpleContentItem other = (SimpleContentItem)obj;
            // areEqual returns true for two nulls and otherwise defers to equals, so an id that is
            // null on one side only is a mismatch.
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.filmId, other.filmId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kpId, other.kpId)) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.posterUrl, other.posterUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.genres, other.genres)) {
                return false;
            } else if (!Intrinsics.areEqual(this.years, other.years)) {
                return false;
            } else if (!Intrinsics.areEqual(this.monetizationModels, other.monetizationModels)) {
                return false;
            } else if (!Intrinsics.areEqual(this.watchingOption, other.watchingOption)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kpRating, other.kpRating)) {
                return false;
            } else if (!Intrinsics.areEqual(this.charts, other.charts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.streamFeatures, other.streamFeatures)) {
                return false;
            } else if (!Intrinsics.areEqual(this.favorite, other.favorite)) {
                return false;
            } else if (this.hasSubscription != other.hasSubscription) {
                return false;
            } else if (!Intrinsics.areEqual(this.logo, other.logo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.horizontalPosterUrl, other.horizontalPosterUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, other.duration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.seasonsCount, other.seasonsCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.restrictionAge, other.restrictionAge)) {
                return false;
            } else if (!Intrinsics.areEqual(this.countries, other.countries)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shortDescription, other.shortDescription)) {
                return false;
            } else {
                // Reaching this field means all 23 earlier checks passed, so this comparison alone
                // decides the result.
                return Intrinsics.areEqual(this.editorAnnotation, other.editorAnnotation);
            }
        }
    }

    @Override
    public String getHorizontalPosterUrl() {
        return this.horizontalPosterUrl;
    }

    /**
     * Returns the boxed value, as do getSeasonsCount and getRestrictionAge, so a caller unboxing
     * to int must handle null first.
     */
    public final Integer getDuration() {
        return this.duration;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public ru.syreno.data.model.selections.SelectionType getType() {
        return this.type;
    }

    @Override
    public Float getKpRating() {
        return this.kpRating;
    }

    @Override
    public int hashCode() {
        // Every field, id, filmId and type included, adds 0 when null, as equals accepts null.
        int result = this.id == null ? 0 : this.id.hashCode();
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters and the int wraps silently on overflow.
        result = result * 31 + (this.filmId == null ? 0 : this.filmId.hashCode());
        result = result * 31 + (this.kpId == null ? 0 : this.kpId.hashCode());
        // type adds its own hashCode; an object identical to itself always hashes alike, so this
        // agrees with the identity check in equals.
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.posterUrl == null ? 0 : this.posterUrl.hashCode());
        result = result * 31 + (this.genres == null ? 0 : this.genres.hashCode());
        result = result * 31 + (this.years == null ? 0 : this.years.hashCode());
        result = result * 31 + (this.monetizationModels == null ? 0 : this.monetizationModels.hashCode());
        result = result * 31 + (this.watchingOption == null ? 0 : this.watchingOption.hashCode());
        result = result * 31 + (this.kpRating == null ? 0 : this.kpRating.hashCode());
        result = result * 31 + (this.charts == null ? 0 : this.charts.hashCode());
        result = result * 31 + (this.streamFeatures == null ? 0 : this.streamFeatures.hashCode());
        result = result * 31 + (this.favorite == null ? 0 : this.favorite.hashCode());
        // Example: two items equal except for hasSubscription differ by 31^9 modulo 2^32, since
        // nine more fields follow and each multiplies by 31.
        result = result * 31 + (this.hasSubscription ? 1 : 0);
        result = result * 31 + (this.logo == null ? 0 : this.logo.hashCode());
        result = result * 31 + (this.horizontalPosterUrl == null ? 0 : this.horizontalPosterUrl.hashCode());
        result = result * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        result = result * 31 + (this.duration == null ? 0 : this.duration.hashCode());
        result = result * 31 + (this.seasonsCount == null ? 0 : this.seasonsCount.hashCode());
        result = result * 31 + (this.restrictionAge == null ? 0 : this.restrictionAge.hashCode());
        result = result * 31 + (this.countries == null ? 0 : this.countries.hashCode());
        result = result * 31 + (this.shortDescription == null ? 0 : this.shortDescription.hashCode());
        result = result * 31 + (this.editorAnnotation == null ? 0 : this.editorAnnotation.hashCode());
        return result;
    }

    @Override
    public List<StreamFeature> getStreams() {
        // Exposes the streamFeatures field under the interface's getStreams name, returning the
        // same list object.
        return this.streamFeatures;
    }

    @Override
    public Boolean isWatchable() {
        return this.favorite;
    }

    public final String getEditorAnnotation() {
        return this.editorAnnotation;
    }

    public List<String> getGenres() {
        return this.genres;
    }

    public final TitleLogo getLogo() {
        return this.logo;
    }

    public String getPosterUrl() {
        return this.posterUrl;
    }

    public final Integer getRestrictionAge() {
        return this.restrictionAge;
    }

    public final Integer getSeasonsCount() {
        return this.seasonsCount;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    /**
     * years is kept as the raw JSON string; no parsing happens here.
     */
    public String getYears() {
        return this.years;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null and renders lists through their own
        // toString.
        return "SimpleContentItem(id=" + this.id + ", filmId=" + this.filmId + ", kpId=" + this.kpId + ", type=" + this.type + ", title=" + this.title + ", posterUrl=" + this.posterUrl + ", genres=" + this.genres + ", years=" + this.years + ", monetizationModels=" + this.monetizationModels + ", watchingOption=" + this.watchingOption + ", kpRating=" + this.kpRating + ", charts=" + this.charts + ", streamFeatures=" + this.streamFeatures + ", favorite=" + this.favorite + ", hasSubscription=" + this.hasSubscription + ", logo=" + this.logo + ", horizontalPosterUrl=" + this.horizontalPosterUrl + ", coverUrl=" + this.coverUrl + ", duration=" + this.duration + ", seasonsCount=" + this.seasonsCount + ", restrictionAge=" + this.restrictionAge + ", countries=" + this.countries + ", shortDescription=" + this.shortDescription + ", editorAnnotation=" + this.editorAnnotation + ")";
    }
}
