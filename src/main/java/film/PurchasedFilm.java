/*
 * Holds one purchased film's catalogue data, filled from JSON through Gson's SerializedName keys.
 * The class declares no constructor and no setters. Getters expose most fields as stored, and
 * isSeasonless derives a flag from seasonsCount. equals, hashCode and toString all cover the same
 * twenty-one fields in declaration order. Two instances are equal only when every field matches,
 * and a change to any field can change the hash.
 */
package film;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import watchoption.Charts;
import watchoption.ContentOptions;
import watchoption.Identified;
import watchoption.WatchingOption;

import ru.syreno.data.model.content.CoverLogo;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.model.purchases.Purchase;

public final class PurchasedFilm implements ContentOptions, Identified {

    /**
     * Each field is read from the JSON key named in its annotation. A key missing from the input
     * leaves the field at its Java default, which is null for every field except duration.
     */
    @SerializedName("filmId")
    private String filmId;
    /**
     * kpId and coverLogos have no getter. In this class they are read only by
     * equals, hashCode and toString.
     */
    @SerializedName("kpId")
    private Long kpId;
    @SerializedName("title")
    private String title;
    @SerializedName("originalTitle")
    private String originalTitle;
    @SerializedName("logo")
    private TitleLogo logo;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("coverLogos")
    private List<CoverLogo> coverLogos;
    @SerializedName("posterUrl")
    private String posterUrl;
    /**
     * The JSON key is horizontalPoster, not the field name, so renaming the field does not change
     * which input key is read.
     */
    @SerializedName("horizontalPoster")
    private String horizontalPosterUrl;
    @SerializedName("charts")
    private Charts charts;
    @SerializedName("restrictionAge")
    private Integer restrictionAge;
    @SerializedName("genres")
    private List<String> genres;
    @SerializedName("years")
    private String years;
    @SerializedName("countries")
    private List<String> countries;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("editorAnnotation")
    private String editorAnnotation;
    /**
     * Boxed, so an absent rating stays null rather than 0. equals compares it with Float.equals,
     * which treats two NaN values as equal and 0.0 and -0.0 as different.
     */
    @SerializedName("kpRating")
    private Float kpRating;
    /**
     * Primitive int, so a missing duration reads as 0, and equals compares it with != instead of a
     * null-aware check.
     */
    @SerializedName("duration")
    private int duration;
    /**
     * isSeasonless treats null and 0 alike, but equals still tells a null count apart from a count
     * of 0.
     */
    @SerializedName("seasonsCount")
    private Integer seasonsCount;
    @SerializedName("watchingOption")
    private WatchingOption watchingOption;
    @SerializedName("purchase")
    private Purchase purchase;

    public final String getFilmId() {
        return this.filmId;
    }

    /**
     * Implements an interface method, so callers holding the interface type also read this field.
     */
    @Override
    public String getTitle() {
        return this.title;
    }

    public final TitleLogo getLogo() {
        return this.logo;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    public final String getHorizontalPosterUrl() {
        return this.horizontalPosterUrl;
    }

    @Override
    public Charts getCharts() {
        return this.charts;
    }

    public final Integer getRestrictionAge() {
        return this.restrictionAge;
    }

    public final List<String> getGenres() {
        return this.genres;
    }

    public final String getYears() {
        return this.years;
    }

    public final List<String> getCountries() {
        return this.countries;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getEditorAnnotation() {
        return this.editorAnnotation;
    }

    public final Float getKpRating() {
        return this.kpRating;
    }

    public final int getDuration() {
        return this.duration;
    }

    /**
     * A null count is treated as 0, so null or 0 give true and 3 gives false. Any non-zero count,
     * negative ones included, gives false.
     */
    public final boolean isSeasonless() {
        Integer seasonsCount = this.seasonsCount;
        return (seasonsCount == null ? 0 : seasonsCount.intValue()) == 0;
    }

    public final Integer getSeasonsCount() {
        return this.seasonsCount;
    }

    public final WatchingOption getWatchingOption() {
        return this.watchingOption;
    }

    public final String getOriginalTitle() {
        return originalTitle;
    }

    public final Purchase getPurchase() {
        return this.purchase;
    }

    /**
     * Compares fields one at a time in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual matches two nulls but not a null and a value. Lists match only when they
     * hold equal elements in the same order. The instanceof test also rejects null, and the class
     * is final, so no subclass instance can reach the casts.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PurchasedFilm)) {
            return false;
        }
        PurchasedFilm purchasedFilm = (PurchasedFilm) object;
        if (!Intrinsics.areEqual(this.filmId, purchasedFilm.filmId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kpId, purchasedFilm.kpId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, purchasedFilm.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalTitle, purchasedFilm.originalTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, purchasedFilm.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, purchasedFilm.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverLogos, purchasedFilm.coverLogos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, purchasedFilm.posterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.horizontalPosterUrl, purchasedFilm.horizontalPosterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.charts, purchasedFilm.charts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restrictionAge, purchasedFilm.restrictionAge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, purchasedFilm.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.years, purchasedFilm.years)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countries, purchasedFilm.countries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, purchasedFilm.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editorAnnotation, purchasedFilm.editorAnnotation)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.kpRating, purchasedFilm.kpRating)) {
            return false;
        }
        if (this.duration != purchasedFilm.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasonsCount, purchasedFilm.seasonsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.watchingOption, purchasedFilm.watchingOption)) {
            return false;
        }
        return Intrinsics.areEqual(this.purchase, purchasedFilm.purchase);
    }

    /**
     * Builds a base-31 polynomial over the same fields equals compares, and int overflow wraps
     * without error. Each line adds one field's hash to the running value and multiplies by 31.
     * Each null-checked field adds 0 when null. Example with only the first two hashes non-zero:
     * filmId hash 2 gives 62, then kpId hash 3 gives 31 * (62 + 3) = 2015 before later fields are
     * folded in.
     */
    @Override
    public int hashCode() {
        int n2 = 31 * this.filmId.hashCode();
        int result;
        int n3 = 31 * (n2 + (result = this.kpId == null ? 0 : this.kpId.hashCode()));
        n3 = 31 * (n3 + (result = this.title == null ? 0 : this.title.hashCode()));
        n3 = 31 * (n3 + (result = this.originalTitle == null ? 0 : this.originalTitle.hashCode()));
        n3 = 31 * (n3 + (result = this.logo == null ? 0 : this.logo.hashCode()));
        n3 = 31 * (n3 + (result = this.coverUrl == null ? 0 : this.coverUrl.hashCode()));
        n3 = 31 * (n3 + (result = this.coverLogos == null ? 0 : this.coverLogos.hashCode()));
        n3 = 31 * (n3 + (result = this.posterUrl == null ? 0 : this.posterUrl.hashCode()));
        n3 = 31 * (n3 + (result = this.horizontalPosterUrl == null ? 0 : this.horizontalPosterUrl.hashCode()));
        n3 = 31 * (n3 + (result = this.charts == null ? 0 : this.charts.hashCode()));
        n3 = 31 * (n3 + (result = this.restrictionAge == null ? 0 : this.restrictionAge.hashCode()));
        n3 = 31 * (n3 + (result = this.genres == null ? 0 : this.genres.hashCode()));
        n3 = 31 * (n3 + (result = this.years == null ? 0 : this.years.hashCode()));
        n3 = 31 * (n3 + (result = this.countries == null ? 0 : this.countries.hashCode()));
        n3 = 31 * (n3 + (result = this.shortDescription == null ? 0 : this.shortDescription.hashCode()));
        n3 = 31 * (n3 + (result = this.editorAnnotation == null ? 0 : this.editorAnnotation.hashCode()));
        n3 = 31 * (n3 + (result = this.kpRating == null ? 0 : this.kpRating.hashCode()));
        // duration is a primitive, so its raw value is added instead of a hash; a duration of 90
        // adds 90.
        n3 = 31 * (n3 + this.duration);
        n3 = 31 * (n3 + (result = this.seasonsCount == null ? 0 : this.seasonsCount.hashCode()));
        n3 = 31 * (n3 + (result = this.watchingOption == null ? 0 : this.watchingOption.hashCode()));
        // purchase is the last term, so it is added after the final multiply by 31.
        return n3 + this.purchase.hashCode();
    }

    /**
     * Prints every field as name=value in declaration order, kpId and coverLogos included. Null
     * fields print as null through string concatenation, and lists and nested objects print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "PurchasedFilm(filmId=" + this.filmId + ", kpId=" + this.kpId + ", title=" + this.title + ", originalTitle=" + this.originalTitle + ", logo=" + this.logo + ", coverUrl=" + this.coverUrl + ", coverLogos=" + this.coverLogos + ", posterUrl=" + this.posterUrl + ", horizontalPosterUrl=" + this.horizontalPosterUrl + ", charts=" + this.charts + ", restrictionAge=" + this.restrictionAge + ", genres=" + this.genres + ", years=" + this.years + ", countries=" + this.countries + ", shortDescription=" + this.shortDescription + ", editorAnnotation=" + this.editorAnnotation + ", kpRating=" + this.kpRating + ", duration=" + this.duration + ", seasonsCount=" + this.seasonsCount + ", watchingOption=" + this.watchingOption + ", purchase=" + this.purchase + ')';
    }
}
