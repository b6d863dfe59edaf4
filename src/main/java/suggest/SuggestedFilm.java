/*
 * Gson-mapped film entry of a suggestion, exposing its fields through the watchoption interfaces
 * it implements plus a few direct getters. The class has no setters or constructor of its own, so
 * Gson fills the private fields by reflection from the serialized names, and absent keys stay
 * null. equals, hashCode and toString all cover the same ten fields in one order, so two entries
 * are equal only when every field matches.
 */
package suggest;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import watchoption.Charts;
import watchoption.ContentOptions;
import watchoption.DurationItem;
import watchoption.Identified;
import watchoption.Rated;
import watchoption.WatchingOption;

public final class SuggestedFilm implements ContentOptions, DurationItem, Rated, Identified {
    @SerializedName("charts")
    private Charts charts;
    @SerializedName("filmId")
    private String filmId;
    @SerializedName("genre")
    private String genre;
    /**
     * The JSON key horizontalPoster is stored as horizontalPosterUrl and read through
     * getHorizontalPosterUrl.
     */
    @SerializedName("horizontalPoster")
    private String horizontalPosterUrl;
    @SerializedName("kpRating")
    private Float kpRating;
    @SerializedName("originalTitle")
    private String originalTitle;
    @SerializedName("posterUrl")
    private String posterUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("watchingOption")
    private WatchingOption watchingOption;
    @SerializedName("year")
    private String year;

    /**
     * Returns the raw field, which is null when the JSON had no watchingOption key.
     */
    @Override
    public WatchingOption getWatchingOption() {
        return this.watchingOption;
    }

    @Override
    public Charts getCharts() {
        return this.charts;
    }

    public final String getFilmId() {
        return this.filmId;
    }

    /**
     * getContentId and getFilmId both return the same filmId field.
     */
    public final String getContentId() {
        return this.filmId;
    }

    public String getOriginalTitle() {
        return this.originalTitle;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedFilm)) {
            return false;
        }
        SuggestedFilm suggestedFilm = (SuggestedFilm) obj;
        // Title and watching option are read through getters that return the fields directly;
        // every comparison is null-safe through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.filmId, suggestedFilm.filmId) || !Intrinsics.areEqual(getTitle(), suggestedFilm.getTitle()) || !Intrinsics.areEqual(this.originalTitle, suggestedFilm.originalTitle) || !Intrinsics.areEqual(this.posterUrl, suggestedFilm.posterUrl) || !Intrinsics.areEqual(this.horizontalPosterUrl, suggestedFilm.horizontalPosterUrl) || !Intrinsics.areEqual(this.genre, suggestedFilm.genre) || !Intrinsics.areEqual(this.year, suggestedFilm.year) || !Intrinsics.areEqual((Object) this.kpRating, suggestedFilm.kpRating) || !Intrinsics.areEqual(this.charts, suggestedFilm.charts) || !Intrinsics.areEqual(getWatchingOption(), suggestedFilm.getWatchingOption())) {
            return false;
        }
        return true;
    }

    public final String getHorizontalPosterUrl() {
        return this.horizontalPosterUrl;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Float getKpRating() {
        return this.kpRating;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // filmId is hashed without a null check, so hashCode needs a non-null filmId, while every
        // other field counts as 0 when null.
        int result = ((((this.filmId.hashCode() * 31) + (getTitle() == null ? 0 : getTitle().hashCode())) * 31) + (this.originalTitle == null ? 0 : this.originalTitle.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int result2 = (result + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String horizontalPosterUrl = this.horizontalPosterUrl;
        int result3 = (result2 + (horizontalPosterUrl == null ? 0 : horizontalPosterUrl.hashCode())) * 31;
        String genre = this.genre;
        int result4 = (result3 + (genre == null ? 0 : genre.hashCode())) * 31;
        String year = this.year;
        int result5 = (result4 + (year == null ? 0 : year.hashCode())) * 31;
        Float kpRating = this.kpRating;
        int result6 = (result5 + (kpRating == null ? 0 : kpRating.hashCode())) * 31;
        Charts charts = this.charts;
        int result7 = (result6 + (charts == null ? 0 : charts.hashCode())) * 31;
        // The last field adds its hash with no further multiply; with only filmId set, with hash
        // h, the result is h * 31^9, wrapping on int overflow.
        WatchingOption watchingOption = getWatchingOption();
        if (watchingOption != null) {
            i = watchingOption.hashCode();
        }
        return result7 + i;
    }

    @Override
    public String toString() {
        String filmId = this.filmId;
        String title = this.title;
        String originalTitle = this.originalTitle;
        String posterUrl = this.posterUrl;
        String horizontalPosterUrl = this.horizontalPosterUrl;
        String genre = this.genre;
        String year = this.year;
        Float kpRating = this.kpRating;
        Charts charts = this.charts;
        WatchingOption watchingOption = getWatchingOption();
        // Null fields print as "null" through string concatenation.
        return "SuggestedFilm(filmId=" + filmId + ", title=" + title + ", originalTitle=" + originalTitle + ", posterUrl=" + posterUrl + ", horizontalPosterUrl=" + horizontalPosterUrl + ", genre=" + genre + ", year=" + year + ", kpRating=" + kpRating + ", charts=" + charts + ", watchingOption=" + watchingOption + ")";
    }
}
