/*
 * Holds one promo item of an original-content selection as read from JSON, with each field bound
 * to a key by a Gson SerializedName annotation; nothing in the class assigns the fields, so they
 * keep whatever the JSON reader put there. The interface getters return fields directly, with two
 * remaps: the subtitle is filmId and the watchable flag is favorite. equals, hashCode and toString
 * each walk the same 27 fields in declaration order, which keeps equal items hashing alike. Fields
 * without a getter here still take part in all three.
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

/**
 * The getters marked as overrides serve StreamingSelection, while the three original cover getters
 * are final methods declared in this class itself.
 */
public final class OriginalItem implements StreamingSelection {
    /**
     * A boxed or object field stays null when its key is absent from the payload, since Gson
     * leaves unmatched fields at their Java default.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("filmId")
    private String filmId;
    /**
     * Boxed Long, so a missing kpId is null rather than 0, and it compares and hashes as null.
     */
    @SerializedName("kpId")
    private Long kpId;
    /**
     * Compared by identity in equals and hashed through its own hashCode.
     */
    @SerializedName("type")
    private SelectionType type;
    @SerializedName("title")
    private String title;
    @SerializedName("posterUrl")
    private String posterUrl;
    @SerializedName("genres")
    private List<String> genres;
    /**
     * Kept as a plain string; nothing in this class parses it into numbers.
     */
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
     * Primitive, unlike favorite, so a missing key reads as false, and an explicit false cannot be
     * told apart from an absent value.
     */
    @SerializedName("hasSubscription")
    private boolean hasSubscription;
    @SerializedName("logo")
    private TitleLogo logo;
    /**
     * The JSON key is horizontalPoster, without the Url suffix; the field name can change freely,
     * but changing the annotation value changes which key is parsed.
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
    /**
     * The Java names base, hovered and overlay differ from the start, finish and background keys,
     * so search by the annotation value when tracing a payload field.
     */
    @SerializedName("originalStartCover")
    private String basePosterUrl;
    @SerializedName("originalFinishCover")
    private String hoveredPosterUrl;
    @SerializedName("originalBackgroundCover")
    private String overlayPosterUrl;

    @Override
    public WatchingOption getWatchingOption() {
        return this.watchingOption;
    }

    @Override
    public Charts getCharts() {
        return this.charts;
    }

    /**
     * Returns filmId, not title or a separate field, so any subtitle a caller shows for this item
     * is that identifier.
     */
    @Override
    public String getSubtitle() {
        return this.filmId;
    }

    public final String getBasePosterUrl() {
        return this.basePosterUrl;
    }

    public final String getHoveredPosterUrl() {
        return this.hoveredPosterUrl;
    }

    /**
     * Compares all 27 fields one by one and stops at the first mismatch; Intrinsics.areEqual
     * treats two nulls as equal and a null against a value as unequal, so two items parsed from
     * identical payloads are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OriginalItem)) {
            return false;
        }
        OriginalItem otherItem = (OriginalItem) other;
        if (!Intrinsics.areEqual(this.id, otherItem.id)) return false;
        if (!Intrinsics.areEqual(this.filmId, otherItem.filmId)) return false;
        if (!Intrinsics.areEqual(this.kpId, otherItem.kpId)) return false;
        // Reference comparison: the two type values match here only if they are the same instance.
        if (this.type != otherItem.type) return false;
        if (!Intrinsics.areEqual(this.title, otherItem.title)) return false;
        if (!Intrinsics.areEqual(this.posterUrl, otherItem.posterUrl)) return false;
        // List equality goes by elements in order, so genres [a, b] against [b, a] makes the items
        // unequal.
        if (!Intrinsics.areEqual(this.genres, otherItem.genres)) return false;
        if (!Intrinsics.areEqual(this.years, otherItem.years)) return false;
        if (!Intrinsics.areEqual(this.monetizationModels, otherItem.monetizationModels)) return false;
        if (!Intrinsics.areEqual(this.watchingOption, otherItem.watchingOption)) return false;
        // Float.equals compares bit patterns, so two NaN ratings count as equal while 0.0f and
        // -0.0f do not, which matches Float.hashCode in hashCode.
        if (!Intrinsics.areEqual(this.kpRating, otherItem.kpRating)) return false;
        if (!Intrinsics.areEqual(this.charts, otherItem.charts)) return false;
        if (!Intrinsics.areEqual(this.streamFeatures, otherItem.streamFeatures)) return false;
        if (!Intrinsics.areEqual(this.favorite, otherItem.favorite)) return false;
        // A plain boolean comparison, because this field is primitive and cannot be null.
        if (this.hasSubscription != otherItem.hasSubscription) return false;
        if (!Intrinsics.areEqual(this.logo, otherItem.logo)) return false;
        if (!Intrinsics.areEqual(this.horizontalPosterUrl, otherItem.horizontalPosterUrl)) return false;
        if (!Intrinsics.areEqual(this.coverUrl, otherItem.coverUrl)) return false;
        if (!Intrinsics.areEqual(this.duration, otherItem.duration)) return false;
        if (!Intrinsics.areEqual(this.seasonsCount, otherItem.seasonsCount)) return false;
        if (!Intrinsics.areEqual(this.restrictionAge, otherItem.restrictionAge)) return false;
        if (!Intrinsics.areEqual(this.countries, otherItem.countries)) return false;
        if (!Intrinsics.areEqual(this.shortDescription, otherItem.shortDescription)) return false;
        if (!Intrinsics.areEqual(this.editorAnnotation, otherItem.editorAnnotation)) return false;
        if (!Intrinsics.areEqual(this.basePosterUrl, otherItem.basePosterUrl)) return false;
        if (!Intrinsics.areEqual(this.hoveredPosterUrl, otherItem.hoveredPosterUrl)) return false;
        if (!Intrinsics.areEqual(this.overlayPosterUrl, otherItem.overlayPosterUrl)) return false;
        return true;
    }

    @Override
    public String getHorizontalPosterUrl() {
        return this.horizontalPosterUrl;
    }

    public final String getOverlayPosterUrl() {
        return this.overlayPosterUrl;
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
    public SelectionType getType() {
        return this.type;
    }

    @Override
    public Float getKpRating() {
        return this.kpRating;
    }
    /**
     * Folds the same 27 fields, in the order equals checks them, as result = result * 31 +
     * fieldHash; for an item whose only non-null field is an id with hash 5, the result is 5 *
     * 31^26 in wrapped int arithmetic.
     */
    @Override
    public int hashCode() {
        // id, filmId and type may be null when a payload lacks them, as equals accepts, and a
        // null there adds 0 like any other field.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.filmId == null ? 0 : this.filmId.hashCode());
        Long kpIdValue = this.kpId;
        // The multiply and the add sit on separate lines with the field read into a local first,
        // but the effect is the same result * 31 + hash as the filmId line above.
        result = result * 31;
        result = result + (kpIdValue == null ? 0 : kpIdValue.hashCode());

        result = result * 31;
        SelectionType selectionType = this.type;
        result = result + (selectionType == null ? 0 : selectionType.hashCode());

        result = result * 31;
        String titleValue = this.title;
        result = result + (titleValue == null ? 0 : titleValue.hashCode());

        result = result * 31;
        String posterValue = this.posterUrl;
        result = result + (posterValue == null ? 0 : posterValue.hashCode());

        result = result * 31;
        List<String> genresValue = this.genres;
        result = result + (genresValue == null ? 0 : genresValue.hashCode());

        result = result * 31;
        String yearsValue = this.years;
        result = result + (yearsValue == null ? 0 : yearsValue.hashCode());

        result = result * 31;
        List<MonetizationModel> modelsValue = this.monetizationModels;
        result = result + (modelsValue == null ? 0 : modelsValue.hashCode());

        result = result * 31;
        WatchingOption watchingOptionValue = this.watchingOption;
        result = result + (watchingOptionValue == null ? 0 : watchingOptionValue.hashCode());

        result = result * 31;
        Float kpRatingValue = this.kpRating;
        result = result + (kpRatingValue == null ? 0 : kpRatingValue.hashCode());

        result = result * 31;
        Charts chartsValue = this.charts;
        result = result + (chartsValue == null ? 0 : chartsValue.hashCode());

        result = result * 31;
        List<StreamFeature> streamsValue = this.streamFeatures;
        result = result + (streamsValue == null ? 0 : streamsValue.hashCode());

        result = result * 31;
        Boolean favoriteValue = this.favorite;
        result = result + (favoriteValue == null ? 0 : favoriteValue.hashCode());

        result = result * 31;
        // The flag adds 1 or 0 rather than Boolean.hashCode's 1231 or 1237; any fixed pair of
        // numbers keeps equal items hashing alike.
        result = result + (this.hasSubscription ? 1 : 0);

        result = result * 31;
        TitleLogo logoValue = this.logo;
        result = result + (logoValue == null ? 0 : logoValue.hashCode());

        result = result * 31;
        String horizontalPosterValue = this.horizontalPosterUrl;
        result = result + (horizontalPosterValue == null ? 0 : horizontalPosterValue.hashCode());

        result = result * 31;
        String coverUrlValue = this.coverUrl;
        result = result + (coverUrlValue == null ? 0 : coverUrlValue.hashCode());

        result = result * 31;
        Integer durationValue = this.duration;
        result = result + (durationValue == null ? 0 : durationValue.hashCode());

        result = result * 31;
        Integer seasonsValue = this.seasonsCount;
        result = result + (seasonsValue == null ? 0 : seasonsValue.hashCode());

        result = result * 31;
        Integer restrictionValue = this.restrictionAge;
        result = result + (restrictionValue == null ? 0 : restrictionValue.hashCode());

        result = result * 31;
        List<String> countriesValue = this.countries;
        result = result + (countriesValue == null ? 0 : countriesValue.hashCode());

        result = result * 31;
        String shortDescValue = this.shortDescription;
        result = result + (shortDescValue == null ? 0 : shortDescValue.hashCode());

        result = result * 31;
        String annotationValue = this.editorAnnotation;
        result = result + (annotationValue == null ? 0 : annotationValue.hashCode());

        result = result * 31;
        String basePosterValue = this.basePosterUrl;
        result = result + (basePosterValue == null ? 0 : basePosterValue.hashCode());

        result = result * 31;
        String hoveredPosterValue = this.hoveredPosterUrl;
        result = result + (hoveredPosterValue == null ? 0 : hoveredPosterValue.hashCode());

        result = result * 31;
        String overlayPosterValue = this.overlayPosterUrl;
        result = result + (overlayPosterValue == null ? 0 : overlayPosterValue.hashCode());
        // Overflow wraps silently in int arithmetic, so the returned hash may be negative.
        return result;
    }
    /**
     * Returns the streamFeatures list itself, not a copy, so a caller that changes it also changes
     * this item's equals and hashCode results.
     */
    @Override
    public List<StreamFeature> getStreams() {
        return this.streamFeatures;
    }

    /**
     * Reports the favorite field, so the result is null when the payload had no favorite key, and
     * callers must handle three states.
     */
    @Override
    public Boolean isWatchable() {
        return this.favorite;
    }
    /**
     * Copies every field into a local, then appends them in declaration order; the labels are
     * fixed literals, so a renamed field keeps its old label unless the literal is edited too.
     */
    @Override
    public String toString() {
        String idValue = this.id;
        String filmIdValue = this.filmId;
        Long kpIdValue = this.kpId;
        SelectionType typeValue = this.type;
        String titleValue = this.title;
        String posterValue = this.posterUrl;
        List<String> genresValue = this.genres;
        String yearsValue = this.years;
        List<MonetizationModel> modelsValue = this.monetizationModels;
        WatchingOption watchingOptionValue = this.watchingOption;
        Float kpRatingValue = this.kpRating;
        Charts chartsValue = this.charts;
        List<StreamFeature> streamFeaturesValue = this.streamFeatures;
        Boolean favoriteValue = this.favorite;
        boolean hasSubscriptionValue = this.hasSubscription;
        TitleLogo logoValue = this.logo;
        String horizontalPosterValue = this.horizontalPosterUrl;
        String coverUrlValue = this.coverUrl;
        Integer durationValue = this.duration;
        Integer seasonsCountValue = this.seasonsCount;
        Integer restrictionAgeValue = this.restrictionAge;
        List<String> countriesValue = this.countries;
        String shortDescriptionValue = this.shortDescription;
        String editorAnnotationValue = this.editorAnnotation;
        String basePosterUrlValue = this.basePosterUrl;
        String hoveredPosterUrlValue = this.hoveredPosterUrl;
        String overlayPosterUrlValue = this.overlayPosterUrl;

        // StringBuilder.append prints a null field as the text null, and lists print through their
        // own toString, so nested content appears in full.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OriginalItem(id=");
        stringBuilder.append(idValue);
        stringBuilder.append(", filmId=");
        stringBuilder.append(filmIdValue);
        stringBuilder.append(", kpId=");
        stringBuilder.append(kpIdValue);
        stringBuilder.append(", type=");
        stringBuilder.append(typeValue);
        stringBuilder.append(", title=");
        stringBuilder.append(titleValue);
        stringBuilder.append(", posterUrl=");
        stringBuilder.append(posterValue);
        stringBuilder.append(", genres=");
        stringBuilder.append(genresValue);
        stringBuilder.append(", years=");
        stringBuilder.append(yearsValue);
        stringBuilder.append(", monetizationModels=");
        stringBuilder.append(modelsValue);
        stringBuilder.append(", watchingOption=");
        stringBuilder.append(watchingOptionValue);
        stringBuilder.append(", kpRating=");
        stringBuilder.append(kpRatingValue);
        stringBuilder.append(", charts=");
        stringBuilder.append(chartsValue);
        stringBuilder.append(", streamFeatures=");
        stringBuilder.append(streamFeaturesValue);
        stringBuilder.append(", favorite=");
        stringBuilder.append(favoriteValue);
        stringBuilder.append(", hasSubscription=");
        stringBuilder.append(hasSubscriptionValue);
        stringBuilder.append(", logo=");
        stringBuilder.append(logoValue);
        stringBuilder.append(", horizontalPosterUrl=");
        stringBuilder.append(horizontalPosterValue);
        stringBuilder.append(", coverUrl=");
        stringBuilder.append(coverUrlValue);
        stringBuilder.append(", duration=");
        stringBuilder.append(durationValue);
        stringBuilder.append(", seasonsCount=");
        stringBuilder.append(seasonsCountValue);
        stringBuilder.append(", restrictionAge=");
        stringBuilder.append(restrictionAgeValue);
        stringBuilder.append(", countries=");
        stringBuilder.append(countriesValue);
        stringBuilder.append(", shortDescription=");
        stringBuilder.append(shortDescriptionValue);
        stringBuilder.append(", editorAnnotation=");
        stringBuilder.append(editorAnnotationValue);
        stringBuilder.append(", basePosterUrl=");
        stringBuilder.append(basePosterUrlValue);
        stringBuilder.append(", hoveredPosterUrl=");
        stringBuilder.append(hoveredPosterUrlValue);
        stringBuilder.append(", overlayPosterUrl=");
        stringBuilder.append(overlayPosterUrlValue);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
