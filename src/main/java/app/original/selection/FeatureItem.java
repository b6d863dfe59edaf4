/*
 * Models one streamed title inside a feature selection, filled by Gson from the JSON keys named in
 * each SerializedName annotation. The getters serve the StreamingSelection and CoverHolder
 * contracts, some under names that differ from the field they return. kpId, genres, years,
 * monetizationModels and shortDescription have no getter and are read only by toString, equals and
 * hashCode. equals and hashCode walk the same seventeen fields in the same order.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.stream.StreamFeature;
import watchoption.Charts;
import watchoption.WatchingOption;

public final class FeatureItem implements StreamingSelection, CoverHolder {

    @SerializedName("id")
    private String id;
    @SerializedName("filmId")
    private String filmId;
    @SerializedName("kpId")
    private Long kpId;
    @SerializedName("type")
    private SelectionType type;
    @SerializedName("title")
    private String title;
    @SerializedName("posterUrl")
    private String posterUrl;
    /**
     * The JSON key is "horizontalPoster", without the Url suffix the field name carries, so
     * renaming the annotation value changes which key is read.
     */
    @SerializedName("horizontalPoster")
    private String horizontalPosterUrl;
    @SerializedName("genres")
    private List<String> genres;
    @SerializedName("years")
    private String years;
    @SerializedName("monetizationModels")
    private List<MonetizationModel> monetizationModels;
    @SerializedName("watchingOption")
    private WatchingOption watchingOption;
    /**
     * Boxed Float, so a missing rating stays null rather than becoming 0.
     */
    @SerializedName("kpRating")
    private Float kpRating;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("charts")
    private Charts charts;
    @SerializedName("streamFeatures")
    private List<StreamFeature> streamFeatures;
    @SerializedName("favorite")
    private Boolean favorite;
    @SerializedName("shortDescription")
    private String shortDescription;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public SelectionType getType() {
        return type;
    }

    @Override
    public WatchingOption getWatchingOption() {
        return watchingOption;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public Charts getCharts() {
        return charts;
    }

    /**
     * The subtitle is served from filmId, and no other field is consulted.
     */
    @Override
    public String getSubtitle() {
        return filmId;
    }

    /**
     * Returns the boxed favorite flag, which is null when the JSON has no such key, so a caller
     * that unboxes it must handle null first.
     */
    @Override
    public Boolean isWatchable() {
        return favorite;
    }

    @Override
    public List<StreamFeature> getStreams() {
        return streamFeatures;
    }

    @Override
    public Float getKpRating() {
        return kpRating;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    @Override
    public String getHorizontalPosterUrl() {
        return horizontalPosterUrl;
    }

    /**
     * Lists all seventeen fields in declaration order, including those that no getter exposes.
     */
    @Override
    public String toString() {
        return "FeatureItem("
                + "id=" + this.id + ", "
                + "filmId=" + this.filmId + ", "
                + "kpId=" + this.kpId + ", "
                + "type=" + this.type + ", "
                + "title=" + this.title + ", "
                + "posterUrl=" + this.posterUrl + ", "
                + "horizontalPosterUrl=" + this.horizontalPosterUrl + ", "
                + "genres=" + this.genres + ", "
                + "years=" + this.years + ", "
                + "monetizationModels=" + this.monetizationModels + ", "
                + "watchingOption=" + this.watchingOption + ", "
                + "kpRating=" + this.kpRating + ", "
                + "coverUrl=" + this.coverUrl + ", "
                + "charts=" + this.charts + ", "
                + "streamFeatures=" + this.streamFeatures + ", "
                + "favorite=" + this.favorite + ", "
                + "shortDescription=" + this.shortDescription
                + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeatureItem)) {
            return false;
        }

        FeatureItem item = (FeatureItem) o;
        // Intrinsics.areEqual is null-safe: two nulls match, and otherwise it defers to the left
        // value's equals.
        if (!Intrinsics.areEqual(id, item.id)) return false;
        if (!Intrinsics.areEqual(filmId, item.filmId)) return false;
        if (!Intrinsics.areEqual(kpId, item.kpId)) return false;
        // type is compared by reference, which matches value equality only when each SelectionType
        // value is a single shared instance.
        if (type != item.type) return false;
        if (!Intrinsics.areEqual(title, item.title)) return false;
        if (!Intrinsics.areEqual(posterUrl, item.posterUrl)) return false;
        if (!Intrinsics.areEqual(horizontalPosterUrl, item.horizontalPosterUrl)) return false;
        // List equality is element-wise and ordered, so the same genres in a different order make
        // two items unequal.
        if (!Intrinsics.areEqual(genres, item.genres)) return false;
        if (!Intrinsics.areEqual(years, item.years)) return false;
        if (!Intrinsics.areEqual(monetizationModels, item.monetizationModels)) return false;
        if (!Intrinsics.areEqual(watchingOption, item.watchingOption)) return false;
        // The cast picks the Object overload, so Float.equals applies: NaN equals NaN and 0.0f
        // differs from -0.0f. This is consistent with the Float.hashCode used in hashCode.
        if (!Intrinsics.areEqual((Object) kpRating, item.kpRating)) return false;
        if (!Intrinsics.areEqual(coverUrl, item.coverUrl)) return false;
        if (!Intrinsics.areEqual(charts, item.charts)) return false;
        if (!Intrinsics.areEqual(streamFeatures, item.streamFeatures)) return false;
        if (!Intrinsics.areEqual(favorite, item.favorite)) return false;
        if (!Intrinsics.areEqual(shortDescription, item.shortDescription)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null id: unlike every later field, id has no null guard here.
        int result = id.hashCode() * 31;

        result = androidx.room.util.c_2.a(filmId, result, 31);
        // Each step adds the field's hash, or 0 when it is null, and then multiplies by 31. From a
        // result of 62, a null kpId gives 62*31=1922, and a kpId hashing to 5 gives 67*31=2077.
        result = (result + (kpId != null ? kpId.hashCode() : 0)) * 31;
        result = SelectionHashUtil.combineHash(type, result, 31);
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (posterUrl != null ? posterUrl.hashCode() : 0)) * 31;
        result = (result + (horizontalPosterUrl != null ? horizontalPosterUrl.hashCode() : 0)) * 31;
        result = (result + (genres != null ? genres.hashCode() : 0)) * 31;
        result = (result + (years != null ? years.hashCode() : 0)) * 31;
        result = (result + (monetizationModels != null ? monetizationModels.hashCode() : 0)) * 31;
        result = (result + (watchingOption != null ? watchingOption.hashCode() : 0)) * 31;
        result = (result + (kpRating != null ? kpRating.hashCode() : 0)) * 31;
        result = (result + (coverUrl != null ? coverUrl.hashCode() : 0)) * 31;
        result = (result + (charts != null ? charts.hashCode() : 0)) * 31;
        result = (result + (streamFeatures != null ? streamFeatures.hashCode() : 0)) * 31;
        result = (result + (favorite != null ? favorite.hashCode() : 0)) * 31;
        // The last field is added without a final multiply, which ends the chain.
        result = result + (shortDescription != null ? shortDescription.hashCode() : 0);

        return result;
    }
}
