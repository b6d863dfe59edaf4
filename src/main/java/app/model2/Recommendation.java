/*
 * Gson-mapped description of one recommended film: ids, rating, title, chart data, poster links,
 * genres, years, monetization models, a watching option and a purchase flag. Several overridden
 * getters satisfy the interfaces it implements, and getContentOrSeriesId and getFilmId both return
 * filmId. equals, hashCode and toString all cover the same twelve fields, so equal instances hash
 * alike; a new field must be added to all three.
 */
package app.model2;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import ru.syreno.data.model.MonetizationModel;
import kotlin.jvm.internal.Intrinsics;
import watchoption.Charts;
import watchoption.ContentOptions;
import watchoption.DurationItem;
import watchoption.Identified;
import watchoption.Rated;
import watchoption.Titled;
import watchoption.WatchingOption;

public final class Recommendation implements Titled, ContentOptions, DurationItem, Rated, Identified {

    /**
     * Gson fills each field from the JSON key in its SerializedName; with no initializers, absent
     * keys leave the field null, or false for purchased.
     */
    @SerializedName("filmId")
    private String filmId;
    @SerializedName("kpId")
    private Long kpId;
    @SerializedName("kpRating")
    private Float kpRating;
    @SerializedName("title")
    private String title;
    @SerializedName("charts")
    private Charts charts;
    @SerializedName("posterUrl")
    private String posterUrl;
    /**
     * The JSON key is horizontalPoster, without the Url suffix used by the field and its getter.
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
    @SerializedName("purchased")
    private boolean purchased;

    @Override
    public WatchingOption getWatchingOption() {
        return watchingOption;
    }

    @Override
    public Charts getCharts() {
        return charts;
    }

    /**
     * Returns filmId, the same value as getFilmId, for callers that reach this object through its
     * interface.
     */
    @Override
    public String getContentOrSeriesId() {
        return filmId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Recommendation)) {
            return false;
        }
        Recommendation recommendation = (Recommendation) obj;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal. Casting kpRating to
        // Object routes it through Float.equals, under which NaN equals NaN and 0.0f differs from
        // -0.0f, which matches the Float.hashCode used below.
        return Intrinsics.areEqual(this.filmId, recommendation.filmId) && Intrinsics.areEqual(this.kpId, recommendation.kpId) && Intrinsics.areEqual((Object) kpRating, recommendation.kpRating) && Intrinsics.areEqual(this.title, recommendation.title) && Intrinsics.areEqual(this.charts, recommendation.charts) && Intrinsics.areEqual(this.posterUrl, recommendation.posterUrl) && Intrinsics.areEqual(this.horizontalPosterUrl, recommendation.horizontalPosterUrl) && Intrinsics.areEqual(this.genres, recommendation.genres) && Intrinsics.areEqual(this.years, recommendation.years) && Intrinsics.areEqual(this.monetizationModels, recommendation.monetizationModels) && Intrinsics.areEqual(this.watchingOption, recommendation.watchingOption) && this.purchased == recommendation.purchased;
    }

    public final String getFilmId() {
        return filmId;
    }

    public final String getHorizontalPosterUrl() {
        return horizontalPosterUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Float getKpRating() {
        return this.kpRating;
    }

    @Override
    public int hashCode() {
        // A 31-based fold: each step adds the next field's hash (0 when null) and multiplies by
        // 31, so field order matters and int overflow wraps. With every field null and purchased
        // true, each step yields 0 and the result is 1; with only filmId set, its hash is
        // multiplied by 31 eleven times.
        int hashFilmId = (filmId == null ? 0 : filmId.hashCode()) * 31;
        Long kpId = this.kpId;
        int hashKpId = (hashFilmId + (kpId == null ? 0 : kpId.hashCode())) * 31;
        Float kpRating = this.kpRating;
        int hashKpRating = (hashKpId + (kpRating == null ? 0 : kpRating.hashCode())) * 31;
        String title = this.title;
        int hashTitle = (hashKpRating + (title == null ? 0 : title.hashCode())) * 31;
        Charts charts = this.charts;
        int hashCharts = (hashTitle + (charts == null ? 0 : charts.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int hashPosterUrl = (hashCharts + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String horizontalPosterUrl = this.horizontalPosterUrl;
        int hashHorizontalPosterUrl = (hashPosterUrl + (horizontalPosterUrl == null ? 0 : horizontalPosterUrl.hashCode())) * 31;
        List<String> genres = this.genres;
        int hashGenres = (hashHorizontalPosterUrl + (genres == null ? 0 : genres.hashCode())) * 31;
        String years = this.years;
        int hashYears = (hashGenres + (years == null ? 0 : years.hashCode())) * 31;
        List<MonetizationModel> monetizationModels = this.monetizationModels;
        int hashMonetizationModels = (hashYears + (monetizationModels == null ? 0 : monetizationModels.hashCode())) * 31;
        WatchingOption watchingOption = this.watchingOption;
        int hashWatchingOption = (hashMonetizationModels + (watchingOption != null ? watchingOption.hashCode() : 0)) * 31;
        boolean purchased = this.purchased;
        // The flag adds 1 or 0 after the last multiply, so it changes only the lowest step of the
        // result.
        int purchasedHash = purchased ? 1 : 0;
        return hashWatchingOption + purchasedHash;
    }

    @Override
    public String toString() {
        // The output lists all twelve fields in declaration order, and a null field prints as
        // null.
        String filmId = this.filmId;
        Long kpId = this.kpId;
        Float kpRating = this.kpRating;
        String title = this.title;
        Charts charts = this.charts;
        String posterUrl = this.posterUrl;
        String horizontalPosterUrl = this.horizontalPosterUrl;
        List genres = this.genres;
        String years = this.years;
        List monetizationModels = this.monetizationModels;
        WatchingOption watchingOption = this.watchingOption;
        boolean purchased = this.purchased;
        return "Recommendation(filmId=" + filmId + ", kpId=" + kpId + ", kpRating=" + kpRating + ", title=" + title + ", charts=" + charts + ", posterUrl=" + posterUrl + ", horizontalPosterUrl=" + horizontalPosterUrl + ", genres=" + genres + ", years=" + years + ", monetizationModels=" + monetizationModels + ", watchingOption=" + watchingOption + ", purchased=" + purchased + ")";
    }
}
