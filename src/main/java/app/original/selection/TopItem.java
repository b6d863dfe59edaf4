/*
 * Holds one streaming selection entry as read from JSON and serves it through the
 * StreamingSelection getters plus a few of its own. Each field is bound to a JSON key by
 * SerializedName and there is no explicit constructor, so Gson fills the fields and any key left
 * out keeps its Java default: null, or false for hasSubscription. Several interface getters read
 * fields under other names: getSubtitle returns filmId, isWatchable returns favorite and
 * getStreams returns streamFeatures. equals and hashCode both walk all 24 fields in declaration
 * order, so two items that compare equal also hash alike.
 */
package app.original.selection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.stream.StreamFeature;

import format.MessageFormatter;

import watchoption.Charts;
import watchoption.WatchingOption;

public final class TopItem implements StreamingSelection {
    /**
     * hashCode calls id.hashCode() with no null check, so id must be present before an item is
     * hashed or stored in a hash-based collection.
     */
    @SerializedName("id")
    private String id;
    /**
     * Served by getSubtitle; in hashCode it is folded in through a helper call instead of the
     * inline null check used for most nullable fields.
     */
    @SerializedName("filmId")
    private String filmId;
    /**
     * Boxed so an absent kpId stays null, and a null kpId adds 0 in hashCode.
     */
    @SerializedName("kpId")
    private Long kpId;
    /**
     * Enum value, so equals compares it by identity.
     */
    @SerializedName("type")
    private SelectionType type;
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
    /**
     * Boxed Float, so equals uses Float.equals: NaN matches NaN, while 0.0f and -0.0f differ.
     */
    @SerializedName("kpRating")
    private Float kpRating;
    @SerializedName("charts")
    private Charts charts;
    @SerializedName("streamFeatures")
    private List<StreamFeature> streamFeatures;
    /**
     * This is what isWatchable returns; being a Boolean, it is null when the JSON omits the key.
     */
    @SerializedName("favorite")
    private Boolean favorite;
    /**
     * Primitive, so it can never be null and reads false when the key is missing.
     */
    @SerializedName("hasSubscription")
    private boolean hasSubscription;
    @SerializedName("logo")
    private TitleLogo logo;
    /**
     * Read from the JSON key horizontalPoster, not from a key matching the field name.
     */
    @SerializedName("horizontalPoster")
    private String horizontalPosterUrl;
    @SerializedName("coverUrl")
    private String coverUrl;
    /**
     * Duration, seasonsCount and restrictionAge are boxed, so each one is null when its key is
     * absent.
     */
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
        return watchingOption;
    }

    @Override
    public Charts getCharts() {
        return charts;
    }

    /**
     * The subtitle is the filmId value; no other field is involved.
     */
    @Override
    public String getSubtitle() {
        return filmId;
    }

    public final List<String> getCountries() {
        return countries;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getHorizontalPosterUrl() {
        return horizontalPosterUrl;
    }

    public final Integer getDuration() {
        return duration;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public SelectionType getType() {
        return type;
    }

    @Override
    public Float getKpRating() {
        return kpRating;
    }

    /**
     * Hands out the streamFeatures list itself, so changes made through the returned list are seen
     * by this item.
     */
    @Override
    public List<StreamFeature> getStreams() {
        return streamFeatures;
    }

    /**
     * Returns the favorite flag as is, which may be null.
     */
    @Override
    public Boolean isWatchable() {
        return favorite;
    }

    public final String getEditorAnnotation() {
        return editorAnnotation;
    }

    public List<String> getGenres() {
        return genres;
    }

    public final TitleLogo getLogo() {
        return logo;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public final Integer getRestrictionAge() {
        return restrictionAge;
    }

    public final Integer getSeasonsCount() {
        return seasonsCount;
    }

    public final String getShortDescription() {
        return shortDescription;
    }

    public String getYears() {
        return years;
    }

    @Override
    public String toString() {
        String id = this.id;
        String filmId = this.filmId;
        Long kpId = this.kpId;
        SelectionType type = this.type;
        String title = this.title;
        String posterUrl = this.posterUrl;
        List<String> genres = this.genres;
        String years = this.years;
        List<MonetizationModel> monetizationModels = this.monetizationModels;
        WatchingOption watchingOption = this.watchingOption;
        Float kpRating = this.kpRating;
        Charts charts = this.charts;
        List<StreamFeature> streamFeatures = this.streamFeatures;
        Boolean favorite = this.favorite;
        boolean hasSubscription = this.hasSubscription;
        TitleLogo logo = this.logo;
        String horizontalPosterUrl = this.horizontalPosterUrl;
        String coverUrl = this.coverUrl;
        Integer duration = this.duration;
        Integer seasonsCount = this.seasonsCount;
        Integer restrictionAge = this.restrictionAge;
        List<String> countries = this.countries;
        String shortDescription = this.shortDescription;
        String editorAnnotation = this.editorAnnotation;
        // Each field is first copied to a local, then written as name=value pairs in declaration
        // order; a helper call seeds the builder with the opening text and the first two values.
        StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("TopItem(id=", id, ", filmId=", filmId, ", kpId=");
        builder.append(kpId);
        builder.append(", type=");
        builder.append(type);
        builder.append(", title=");
        // Passes title, the posterUrl label and value, and the genres label, in output order.
        androidx.room.a_2.a(builder, title, ", posterUrl=", posterUrl, ", genres=");
        builder.append(genres);
        builder.append(", years=");
        builder.append(years);
        builder.append(", monetizationModels=");
        builder.append(monetizationModels);
        builder.append(", watchingOption=");
        builder.append(watchingOption);
        builder.append(", kpRating=");
        builder.append(kpRating);
        builder.append(", charts=");
        builder.append(charts);
        builder.append(", streamFeatures=");
        builder.append(streamFeatures);
        builder.append(", favorite=");
        builder.append(favorite);
        builder.append(", hasSubscription=");
        builder.append(hasSubscription);
        builder.append(", logo=");
        builder.append(logo);
        builder.append(", horizontalPosterUrl=");
        androidx.room.a_2.a(builder, horizontalPosterUrl, ", coverUrl=", coverUrl, ", duration=");
        builder.append(duration);
        builder.append(", seasonsCount=");
        builder.append(seasonsCount);
        builder.append(", restrictionAge=");
        builder.append(restrictionAge);
        builder.append(", countries=");
        builder.append(countries);
        builder.append(", shortDescription=");
        // The last call receives shortDescription, the editorAnnotation label and value and the
        // closing parenthesis, and its result is the returned string.
        return MessageFormatter.finish(builder, shortDescription, ", editorAnnotation=", editorAnnotation, ")");
    }

    @Override
    public int hashCode() {
        // Starts from the hash of id times 31; each later field adds its hash, or 0 when null, and
        // the sum is multiplied by 31 before the next field. Int overflow wraps silently.
        int hash = this.id.hashCode() * 31;
        // filmId, and later type, are folded in through helper calls that are given the running
        // hash and the multiplier 31.
        hash = androidx.room.util.c_2.a(this.filmId, hash, 31);
        Long kpId = this.kpId;
        int nullHash = 0;
        int fieldHash;
        // For kpId = 5, Long.hashCode gives 5 ^ (5 >>> 32) = 5, so this step turns a running hash
        // h into (h + 5) * 31.
        if (kpId == null) {
            fieldHash = 0;
        } else {
            fieldHash = kpId.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        hash = SelectionHashUtil.combineHash(this.type, hash, 31);
        String title = this.title;
        if (title == null) {
            fieldHash = 0;
        } else {
            fieldHash = title.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String posterUrl = this.posterUrl;
        if (posterUrl == null) {
            fieldHash = 0;
        } else {
            fieldHash = posterUrl.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        List<String> genres = this.genres;
        if (genres == null) {
            fieldHash = 0;
        } else {
            fieldHash = genres.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String years = this.years;
        if (years == null) {
            fieldHash = 0;
        } else {
            fieldHash = years.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        List<MonetizationModel> monetizationModels = this.monetizationModels;
        if (monetizationModels == null) {
            fieldHash = 0;
        } else {
            fieldHash = monetizationModels.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        WatchingOption watchingOption = this.watchingOption;
        if (watchingOption == null) {
            fieldHash = 0;
        } else {
            fieldHash = watchingOption.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Float kpRating = this.kpRating;
        if (kpRating == null) {
            fieldHash = 0;
        } else {
            // Float.hashCode is the float's bit pattern as an int, which agrees with the
            // Float.equals comparison used in equals.
            fieldHash = kpRating.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Charts charts = this.charts;
        if (charts == null) {
            fieldHash = 0;
        } else {
            fieldHash = charts.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        List<StreamFeature> streamFeatures = this.streamFeatures;
        if (streamFeatures == null) {
            fieldHash = 0;
        } else {
            fieldHash = streamFeatures.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Boolean favorite = this.favorite;
        if (favorite == null) {
            fieldHash = 0;
        } else {
            fieldHash = favorite.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        // hasSubscription adds 1 when true and 0 when false; the check below leaves both values
        // unchanged.
        int subscriptionHash = this.hasSubscription ? 1 : 0;
        fieldHash = subscriptionHash;
        if (subscriptionHash != 0) {
            fieldHash = 1;
        }

        hash = (hash + fieldHash) * 31;
        TitleLogo logo = this.logo;
        if (logo == null) {
            fieldHash = 0;
        } else {
            fieldHash = logo.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String horizontalPosterUrl = this.horizontalPosterUrl;
        if (horizontalPosterUrl == null) {
            fieldHash = 0;
        } else {
            fieldHash = horizontalPosterUrl.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String coverUrl = this.coverUrl;
        if (coverUrl == null) {
            fieldHash = 0;
        } else {
            fieldHash = coverUrl.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Integer duration = this.duration;
        if (duration == null) {
            fieldHash = 0;
        } else {
            fieldHash = duration.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Integer seasonsCount = this.seasonsCount;
        if (seasonsCount == null) {
            fieldHash = 0;
        } else {
            fieldHash = seasonsCount.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Integer restrictionAge = this.restrictionAge;
        if (restrictionAge == null) {
            fieldHash = 0;
        } else {
            fieldHash = restrictionAge.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        List<String> countries = this.countries;
        if (countries == null) {
            fieldHash = 0;
        } else {
            fieldHash = countries.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String shortDescription = this.shortDescription;
        if (shortDescription == null) {
            fieldHash = 0;
        } else {
            fieldHash = shortDescription.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String editorAnnotation = this.editorAnnotation;
        // The last field reuses the zero held in nullHash. It is added without a final
        // multiplication by 31, so a null editorAnnotation leaves the result equal to the running
        // hash after shortDescription.
        fieldHash = nullHash;
        if (editorAnnotation != null) {
            fieldHash = editorAnnotation.hashCode();
        }

        return hash + fieldHash;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once; anything that is not a TopItem, null included, is
        // unequal.
        if (this == o) {
            return true;
        } else if (!(o instanceof TopItem)) {
            return false;
        } else {
            TopItem other = (TopItem) o;
            // Fields are compared in the same order hashCode uses, and the first mismatch returns
            // false. areEqual counts two nulls as equal and otherwise calls equals on this item's
            // value.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filmId, other.filmId)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kpId, other.kpId)) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.posterUrl, other.posterUrl)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.genres, other.genres)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.years, other.years)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.monetizationModels, other.monetizationModels)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.watchingOption, other.watchingOption)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.kpRating, other.kpRating)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.charts, other.charts)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.streamFeatures, other.streamFeatures)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.favorite, other.favorite)) {
                return false;
            } else if (this.hasSubscription != other.hasSubscription) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, other.logo)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.horizontalPosterUrl, other.horizontalPosterUrl)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coverUrl, other.coverUrl)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.duration, other.duration)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.seasonsCount, other.seasonsCount)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.restrictionAge, other.restrictionAge)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countries, other.countries)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shortDescription, other.shortDescription)) {
                return false;
            } else {
                // Every earlier field matched, so the editorAnnotation comparison decides the
                // result.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.editorAnnotation, other.editorAnnotation);
            }
        }
    }
}
