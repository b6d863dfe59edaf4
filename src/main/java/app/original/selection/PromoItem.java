/*
 * Holds one promotional title of a streaming selection as parsed from JSON. Gson fills each field
 * from the key named in its @SerializedName, and the StreamingSelection getters hand a subset of
 * those values to callers. The class declares no constructor or setter, so every value arrives
 * through Gson's reflection, and keys missing from the JSON leave fields at their Java defaults.
 * equals, hashCode and toString each walk all twenty-six fields in the same order, which keeps
 * equal objects on equal hash codes. Any field added later has to go into all three.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.content.ContentType;
import ru.syreno.data.model.content.CoverLogo;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.stream.StreamFeature;

import watchoption.Charts;
import watchoption.WatchingOption;

/**
 * Final, so the instanceof test in equals can never pair it with a subclass that adds fields,
 * which keeps equals symmetric.
 */
public final class PromoItem implements StreamingSelection {

    @SerializedName("id")
    private String id;
    @SerializedName("filmId")
    private String filmId;
    /**
     * Boxed Long that stays null when the JSON has no kpId key, so callers of getKpId must handle
     * null.
     */
    @SerializedName("kpId")
    private Long kpId;
    /**
     * Enum read by its constant name. Gson leaves null for a missing or unknown value, and equals
     * compares it by identity.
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
    @SerializedName("charts")
    private Charts charts;
    @SerializedName("monetizationModels")
    private List<MonetizationModel> monetizationModels;
    @SerializedName("watchingOption")
    private WatchingOption watchingOption;
    /**
     * Boxed Float, so a missing rating is null rather than 0.
     */
    @SerializedName("kpRating")
    private Float kpRating;
    @SerializedName("streamFeatures")
    private List<StreamFeature> streamFeatures;
    @SerializedName("favorite")
    private Boolean favorite;
    /**
     * Among the getters, only isNotTvSeries reads it; it also takes part in equals, hashCode and
     * toString.
     */
    @SerializedName("contentType")
    private ContentType contentType;
    /**
     * Primitive boolean, so an absent key leaves false and never null, and hashCode adds 1 or 0
     * with no null branch.
     */
    @SerializedName("hasSubscription")
    private boolean hasSubscription;
    @SerializedName("coverLogos")
    private List<CoverLogo> coverLogos;
    @SerializedName("logo")
    private TitleLogo logo;
    /**
     * The JSON key is horizontalPoster, while the field and its getter carry the Url suffix;
     * renaming the field does not change the key.
     */
    @SerializedName("horizontalPoster")
    private String horizontalPosterUrl;
    @SerializedName("coverUrl")
    private String coverUrl;
    /**
     * Boxed like seasonsCount and restrictionAge, so each is null when its key is absent and
     * counts as 0 in hashCode.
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
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Float getKpRating() {
        return kpRating;
    }

    @Override
    public SelectionType getType() {
        return type;
    }

    @Override
    public Charts getCharts() {
        return charts;
    }

    public Long getKpId() {
        return kpId;
    }

    @Override
    public String getSubtitle() {
        return filmId;
    }

    @Override
    public String getHorizontalPosterUrl() {
        return horizontalPosterUrl;
    }

    public final List<CoverLogo> getCoverLogos() {
        return coverLogos;
    }

    public final TitleLogo getLogo() {
        return logo;
    }

    public final String getCoverUrl() { return coverUrl; }

    public List<MonetizationModel> getMonetizationModels() {
        return monetizationModels;
    }

    public final String getShortDescription() {
        return shortDescription;
    }

    /**
     * Treats a null contentType as not a series: null != TV_SERIES is true, so an item without a
     * contentType key returns true.
     */
    public final boolean isNotTvSeries() {
        return contentType != ContentType.TV_SERIES;
    }

    @Override
    public List<StreamFeature> getStreams() {
        return streamFeatures;
    }

    @Override
    public Boolean isWatchable() {
        return favorite;
    }

    @Override
    public WatchingOption getWatchingOption() {
        return watchingOption;
    }

    /**
     * Null or any non-PromoItem fails the instanceof test. Object fields go through
     * Intrinsics.areEqual, which is true for two nulls and otherwise calls equals. The enum fields
     * use != because each constant is a single instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PromoItem)) return false;

        PromoItem promoItem = (PromoItem) o;

        if (!Intrinsics.areEqual(id, promoItem.id)) return false;
        if (!Intrinsics.areEqual(filmId, promoItem.filmId)) return false;
        if (!Intrinsics.areEqual(kpId, promoItem.kpId)) return false;
        if (type != promoItem.type) return false;
        if (!Intrinsics.areEqual(title, promoItem.title)) return false;
        if (!Intrinsics.areEqual(posterUrl, promoItem.posterUrl)) return false;
        // Lists compare element by element in order, so the same genres in a different order make
        // two items unequal.
        if (!Intrinsics.areEqual(genres, promoItem.genres)) return false;
        if (!Intrinsics.areEqual(years, promoItem.years)) return false;
        if (!Intrinsics.areEqual(charts, promoItem.charts)) return false;
        if (!Intrinsics.areEqual(monetizationModels, promoItem.monetizationModels)) return false;
        if (!Intrinsics.areEqual(watchingOption, promoItem.watchingOption)) return false;
        // Float.equals treats two NaN ratings as equal and treats 0.0f and -0.0f as different,
        // unlike ==.
        if (!Intrinsics.areEqual(kpRating, promoItem.kpRating)) return false;
        if (!Intrinsics.areEqual(streamFeatures, promoItem.streamFeatures)) return false;
        if (!Intrinsics.areEqual(favorite, promoItem.favorite)) return false;
        if (contentType != promoItem.contentType) return false;
        if (hasSubscription != promoItem.hasSubscription) return false;
        if (!Intrinsics.areEqual(coverLogos, promoItem.coverLogos)) return false;
        if (!Intrinsics.areEqual(logo, promoItem.logo)) return false;
        if (!Intrinsics.areEqual(horizontalPosterUrl, promoItem.horizontalPosterUrl)) return false;
        if (!Intrinsics.areEqual(coverUrl, promoItem.coverUrl)) return false;
        if (!Intrinsics.areEqual(duration, promoItem.duration)) return false;
        if (!Intrinsics.areEqual(seasonsCount, promoItem.seasonsCount)) return false;
        if (!Intrinsics.areEqual(restrictionAge, promoItem.restrictionAge)) return false;
        if (!Intrinsics.areEqual(countries, promoItem.countries)) return false;
        if (!Intrinsics.areEqual(shortDescription, promoItem.shortDescription)) return false;
        if (!Intrinsics.areEqual(editorAnnotation, promoItem.editorAnnotation)) return false;

        return true;
    }

    /**
     * Every field counts as 0 when null, matching the null-safe comparison in equals. Each step multiplies by 31
     * and lets int overflow wrap. For example, with id hashing to 1 and filmId to 2, the first two
     * steps give 31*1+2 = 33.
     */
    @Override
    public int hashCode() {
        int result = (id == null ? 0 : id.hashCode());
        result = 31 * result + (filmId == null ? 0 : filmId.hashCode());
        result = 31 * result + (kpId == null ? 0 : kpId.hashCode());
        result = 31 * result + (type == null ? 0 : type.hashCode());
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (posterUrl == null ? 0 : posterUrl.hashCode());
        result = 31 * result + (genres == null ? 0 : genres.hashCode());
        result = 31 * result + (years == null ? 0 : years.hashCode());
        result = 31 * result + (charts == null ? 0 : charts.hashCode());
        result = 31 * result + (monetizationModels == null ? 0 : monetizationModels.hashCode());
        result = 31 * result + (watchingOption == null ? 0 : watchingOption.hashCode());
        result = 31 * result + (kpRating == null ? 0 : kpRating.hashCode());
        result = 31 * result + (streamFeatures == null ? 0 : streamFeatures.hashCode());
        result = 31 * result + (favorite == null ? 0 : favorite.hashCode());
        result = 31 * result + (contentType == null ? 0 : contentType.hashCode());
        // hasSubscription folds in as 1 or 0. For example, true with a prior result of 33 gives
        // 31*33+1 = 1024.
        result = 31 * result + ((hasSubscription) ? 1 : 0);
        result = 31 * result + (coverLogos == null ? 0 : coverLogos.hashCode());
        result = 31 * result + (logo == null ? 0 : logo.hashCode());
        result = 31 * result + (horizontalPosterUrl == null ? 0 : horizontalPosterUrl.hashCode());
        result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
        result = 31 * result + (duration == null ? 0 : duration.hashCode());
        result = 31 * result + (seasonsCount == null ? 0 : seasonsCount.hashCode());
        result = 31 * result + (restrictionAge == null ? 0 : restrictionAge.hashCode());
        result = 31 * result + (countries == null ? 0 : countries.hashCode());
        result = 31 * result + (shortDescription == null ? 0 : shortDescription.hashCode());
        result = 31 * result + (editorAnnotation == null ? 0 : editorAnnotation.hashCode());
        return result;
    }

    /**
     * Null fields print as the word null, and lists print through their own toString, so long
     * lists make a long line.
     */
    @Override
    public String toString() {
        return "PromoItem(id=" + id +
                ", filmId=" + filmId +
                ", kpId=" + kpId +
                ", type=" + type +
                ", title=" + title +
                ", posterUrl=" + posterUrl +
                ", genres=" + genres +
                ", years=" + years +
                ", charts=" + charts +
                ", monetizationModels=" + monetizationModels +
                ", watchingOption=" + watchingOption +
                ", kpRating=" + kpRating +
                ", streamFeatures=" + streamFeatures +
                ", favorite=" + favorite +
                ", contentType=" + contentType +
                ", hasSubscription=" + hasSubscription +
                ", coverLogos=" + coverLogos +
                ", logo=" + logo +
                ", horizontalPosterUrl=" + horizontalPosterUrl +
                ", coverUrl=" + coverUrl +
                ", duration=" + duration +
                ", seasonsCount=" + seasonsCount +
                ", restrictionAge=" + restrictionAge +
                ", countries=" + countries +
                ", shortDescription=" + shortDescription +
                ", editorAnnotation=" + editorAnnotation
                + ")";
    }

}
