/*
 * Holds one continue-watching promo entry that Gson fills from the JSON keys named in
 * @SerializedName, plus a transient watching option that is set only through the constructor or
 * copy$default. Through PromoItemBase it exposes contentId as the id, along with title, horizontal
 * poster and charts, and getType reports a fixed kind; the final getters cover the rest. getMovie
 * decides whether getContentOrSeriesId and getDisplayTitle return the film's fields or the series'
 * fields. copy$default builds a changed instance from a source object and bit masks, and equals,
 * hashCode and toString visit the 33 fields in constructor order.
 */
package app.model2;

import java.util.List;
import java.util.Objects;

import app.original.selection.PromoItemBase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.content.CoverLogo;
import ru.syreno.data.model.content.LogoTheme;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.model.film.FilmType;
import ru.syreno.data.model.purchases.WatchStatus;
import ru.syreno.data.model.selections.SelectionType;

import watchoption.Charts;
import watchoption.WatchingOption;

/**
 * The PromoItemBase view returns contentId as the id, and getType gives ITEM_CONTINUE_WATCHING for
 * every instance.
 */
public final class UnseenFilm implements PromoItemBase {
    // A set bit in the masks takes the value from the source film; otherwise the passed value is used.
    public static UnseenFilm copy$default(UnseenFilm unseenFilm, String newContentId, Long newKpId, FilmType newFilmType, String newTitle, String newCoverUrl, String newHorizontalPosterUrl, String newSeriesId, String newSeriesTitle, Integer newSeason, Integer newEpisode, String newEpisodeTitle, Integer newDuration, Integer newDaysToStartWatching, Integer newHoursToStartWatching, Integer newHoursToEndWatching, int newWatchProgressPercent, int newWatchProgressPosition, WatchStatus newWatchStatus, TitleLogo newLogo, LogoTheme newCoverLogoRecommendedTheme, List newCoverLogos, Integer newSeasonsCount, boolean newEpisodeDisabled, List newGenres, List newCountries, String newYears, Integer newRestrictionAge, Float newKpRating, Charts newCharts, String newShortDescription, String newEditorAnnotation, Long newAvailabilityEndDate, WatchingOption newWatchingOption, int defaultsMask, int defaultsMask2) {
        // Bit i of defaultsMask stands for the i-th constructor parameter, from contentId at bit 0
        // (value 1) to availabilityEndDate at bit 31; watchingOption is the 33rd and uses bit 0 of
        // defaultsMask2. Example: defaultsMask = ~8 = -9 with defaultsMask2 = 1 keeps every field
        // except title, which becomes newTitle. When a field's bit is set, its argument is
        // ignored, so primitives passed for such fields can hold any value.
        String contentId = (defaultsMask & 1) != 0 ? unseenFilm.contentId : newContentId;
        Long kpId = (defaultsMask & 2) != 0 ? unseenFilm.kpId : newKpId;
        FilmType filmType = (defaultsMask & 4) != 0 ? unseenFilm.filmType : newFilmType;
        String title = (defaultsMask & 8) != 0 ? unseenFilm.title : newTitle;
        String coverUrl = (defaultsMask & 16) != 0 ? unseenFilm.coverUrl : newCoverUrl;
        String horizontalPosterUrl = (defaultsMask & 32) != 0 ? unseenFilm.horizontalPosterUrl : newHorizontalPosterUrl;
        String seriesId = (defaultsMask & 64) != 0 ? unseenFilm.seriesId : newSeriesId;
        String seriesTitle = (defaultsMask & 128) != 0 ? unseenFilm.seriesTitle : newSeriesTitle;
        Integer season = (defaultsMask & 256) != 0 ? unseenFilm.season : newSeason;
        Integer episode = (defaultsMask & 512) != 0 ? unseenFilm.episode : newEpisode;
        String episodeTitle = (defaultsMask & 1024) != 0 ? unseenFilm.episodeTitle : newEpisodeTitle;
        Integer duration = (defaultsMask & 2048) != 0 ? unseenFilm.duration : newDuration;
        Integer daysToStartWatching = (defaultsMask & 4096) != 0 ? unseenFilm.daysToStartWatching : newDaysToStartWatching;
        Integer hoursToStartWatching = (defaultsMask & 8192) != 0 ? unseenFilm.hoursToStartWatching : newHoursToStartWatching;
        Integer hoursToEndWatching = (defaultsMask & 16384) != 0 ? unseenFilm.hoursToEndWatching : newHoursToEndWatching;
        int watchProgressPercent = (defaultsMask & 32768) != 0 ? unseenFilm.watchProgressPercent : newWatchProgressPercent;
        int watchProgressPosition = (defaultsMask & 65536) != 0 ? unseenFilm.watchProgressPosition : newWatchProgressPosition;
        WatchStatus watchStatus = (131072 & defaultsMask) != 0 ? unseenFilm.watchStatus : newWatchStatus;
        TitleLogo logo = (262144 & defaultsMask) != 0 ? unseenFilm.logo : newLogo;
        LogoTheme coverLogoRecommendedTheme = (524288 & defaultsMask) != 0 ? unseenFilm.coverLogoRecommendedTheme : newCoverLogoRecommendedTheme;
        List coverLogos = (1048576 & defaultsMask) != 0 ? unseenFilm.coverLogos : newCoverLogos;
        Integer seasonsCount = (2097152 & defaultsMask) != 0 ? unseenFilm.seasonsCount : newSeasonsCount;
        boolean episodeDisabled = (4194304 & defaultsMask) != 0 ? unseenFilm.episodeDisabled : newEpisodeDisabled;
        List genres = (8388608 & defaultsMask) != 0 ? unseenFilm.genres : newGenres;
        List countries = (16777216 & defaultsMask) != 0 ? unseenFilm.countries : newCountries;
        String years = (33554432 & defaultsMask) != 0 ? unseenFilm.years : newYears;
        Integer restrictionAge = (67108864 & defaultsMask) != 0 ? unseenFilm.restrictionAge : newRestrictionAge;
        Float kpRating = (134217728 & defaultsMask) != 0 ? unseenFilm.kpRating : newKpRating;
        Charts charts = (268435456 & defaultsMask) != 0 ? unseenFilm.charts : newCharts;
        String shortDescription = (536870912 & defaultsMask) != 0 ? unseenFilm.shortDescription : newShortDescription;
        String editorAnnotation = (1073741824 & defaultsMask) != 0 ? unseenFilm.editorAnnotation : newEditorAnnotation;
        // Integer.MIN_VALUE is the sign bit, bit 31, so any negative defaultsMask keeps the
        // source's availabilityEndDate.
        Long availabilityEndDate = (defaultsMask & Integer.MIN_VALUE) != 0 ? unseenFilm.availabilityEndDate : newAvailabilityEndDate;
        // Only bit 0 of defaultsMask2 is read, so its higher bits have no effect.
        WatchingOption watchingOption = (defaultsMask2 & 1) != 0 ? unseenFilm.watchingOption : newWatchingOption;
        Objects.requireNonNull(unseenFilm);
        // These checks run on the merged values, so a null can come from either an argument or a
        // source field, and the call throws before any instance is built. contentId and
        // coverLogoRecommendedTheme are also hashed in hashCode with no null guard.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(coverLogoRecommendedTheme, "coverLogoRecommendedTheme");
        // References are handed on unchanged, so the copy shares coverLogos, genres, countries,
        // charts, logo and watchingOption with the source.
        return new UnseenFilm(contentId, kpId, filmType, title, coverUrl, horizontalPosterUrl, seriesId, seriesTitle, season, episode, episodeTitle, duration, daysToStartWatching, hoursToStartWatching, hoursToEndWatching, watchProgressPercent, watchProgressPosition, watchStatus, logo, coverLogoRecommendedTheme, coverLogos, seasonsCount, episodeDisabled, genres, countries, years, restrictionAge, kpRating, charts, shortDescription, editorAnnotation, availabilityEndDate, watchingOption);
    }

    /**
     * Returns the same value as getId and ignores filmType, unlike getContentOrSeriesId.
     */
    public final String getContentId() {
        return this.contentId;
    }

    /**
     * The field is a primitive, so this is never null; a Gson-built instance whose JSON lacks the
     * key reads 0.
     */
    public final int getWatchProgressPercentValue() {
        return this.watchProgressPercent;
    }

    /**
     * Same rule as the percent: never null, and 0 when the key is missing.
     */
    public final int getWatchProgressPositionValue() {
        return this.watchProgressPosition;
    }

    public final WatchStatus getWatchStatus() {
        return this.watchStatus;
    }

    /**
     * Compares the enum with ==, so a null filmType gives false and the item counts as a series in
     * the two methods below.
     */
    public final boolean getMovie() {
        return this.filmType == FilmType.MOVIE;
    }

    /**
     * Example: a MOVIE returns contentId, while any other filmType, including null, returns
     * seriesId, which may itself be null.
     */
    public final String getContentOrSeriesId() {
        return getMovie() ? this.contentId : this.seriesId;
    }

    /**
     * title is checked non-null in copy$default, but seriesTitle is nullable, so a non-movie item
     * can return null here.
     */
    public final String getDisplayTitle() {
        return getMovie() ? this.title : this.seriesTitle;
    }

    /**
     * Compares all 33 fields, including the transient watchingOption. Enum-typed fields are
     * compared by identity, and the rest go through Intrinsics.areEqual. Keep the field set in step with
     * hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        // When an instance is compared with itself, this shortcut skips walking all the fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison asymmetric.
        if (!(obj instanceof UnseenFilm)) {
            return false;
        }
        UnseenFilm unseenFilm = (UnseenFilm) obj;
        if (!Intrinsics.areEqual(this.contentId, unseenFilm.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kpId, unseenFilm.kpId)) {
            return false;
        }
        if (this.filmType != unseenFilm.filmType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, unseenFilm.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, unseenFilm.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.horizontalPosterUrl, unseenFilm.horizontalPosterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesId, unseenFilm.seriesId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesTitle, unseenFilm.seriesTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.season, unseenFilm.season)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episode, unseenFilm.episode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeTitle, unseenFilm.episodeTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, unseenFilm.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.daysToStartWatching, unseenFilm.daysToStartWatching)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hoursToStartWatching, unseenFilm.hoursToStartWatching)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hoursToEndWatching, unseenFilm.hoursToEndWatching)) {
            return false;
        }
        if (this.watchProgressPercent != unseenFilm.watchProgressPercent) {
            return false;
        }
        if (this.watchProgressPosition != unseenFilm.watchProgressPosition) {
            return false;
        }
        if (this.watchStatus != unseenFilm.watchStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, unseenFilm.logo)) {
            return false;
        }
        if (this.coverLogoRecommendedTheme != unseenFilm.coverLogoRecommendedTheme) {
            return false;
        }
        // Lists compare through List.equals, element by element and in order, so [a, b] and [b, a]
        // are not equal.
        if (!Intrinsics.areEqual(this.coverLogos, unseenFilm.coverLogos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasonsCount, unseenFilm.seasonsCount)) {
            return false;
        }
        if (this.episodeDisabled != unseenFilm.episodeDisabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, unseenFilm.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countries, unseenFilm.countries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.years, unseenFilm.years)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restrictionAge, unseenFilm.restrictionAge)) {
            return false;
        }
        // The Float reaches Float.equals, which compares bit patterns: two NaN ratings are equal,
        // while 0.0f and -0.0f are not.
        if (!Intrinsics.areEqual((Object) this.kpRating, unseenFilm.kpRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.charts, unseenFilm.charts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, unseenFilm.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editorAnnotation, unseenFilm.editorAnnotation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availabilityEndDate, unseenFilm.availabilityEndDate)) {
            return false;
        }
        // watchingOption never comes from JSON, so two objects parsed from the same JSON still
        // differ if only one was built with an option.
        if (!Intrinsics.areEqual(this.watchingOption, unseenFilm.watchingOption)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold: each step adds the next field's hash to the running
        // total and multiplies by 31, and int overflow wraps silently. contentId is dereferenced
        // directly, so it must be non-null here.
        int hashCode = this.contentId.hashCode() * 31;
        Long kpId = this.kpId;
        // A null field adds 0, so a null kpId and a kpId of 0L, whose Long hash is 0, give the
        // same step.
        int hashCode2 = (hashCode + (kpId == null ? 0 : kpId.hashCode())) * 31;
        FilmType filmType = this.filmType;
        int hashCode3 = androidx.room.util.c_2.a(this.title, (hashCode2 + (filmType == null ? 0 : filmType.hashCode())) * 31, 31);
        String coverUrl = this.coverUrl;
        int hashCode4 = (hashCode3 + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        String horizontalPosterUrl = this.horizontalPosterUrl;
        int hashCode5 = (hashCode4 + (horizontalPosterUrl == null ? 0 : horizontalPosterUrl.hashCode())) * 31;
        String seriesId = this.seriesId;
        int hashCode6 = (hashCode5 + (seriesId == null ? 0 : seriesId.hashCode())) * 31;
        String seriesTitle = this.seriesTitle;
        int hashCode7 = (hashCode6 + (seriesTitle == null ? 0 : seriesTitle.hashCode())) * 31;
        Integer season = this.season;
        int hashCode8 = (hashCode7 + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = this.episode;
        int hashCode9 = (hashCode8 + (episode == null ? 0 : episode.hashCode())) * 31;
        String episodeTitle = this.episodeTitle;
        int hashCode10 = (hashCode9 + (episodeTitle == null ? 0 : episodeTitle.hashCode())) * 31;
        Integer duration = this.duration;
        int hashCode11 = (hashCode10 + (duration == null ? 0 : duration.hashCode())) * 31;
        Integer daysToStartWatching = this.daysToStartWatching;
        int hashCode12 = (hashCode11 + (daysToStartWatching == null ? 0 : daysToStartWatching.hashCode())) * 31;
        Integer hoursToStartWatching = this.hoursToStartWatching;
        int hashCode13 = (hashCode12 + (hoursToStartWatching == null ? 0 : hoursToStartWatching.hashCode())) * 31;
        Integer hoursToEndWatching = this.hoursToEndWatching;
        // The two primitive ints are added as they are; for example, watchProgressPercent 75 adds
        // 75 before the next multiply by 31.
        int hashCode14 = (((((hashCode13 + (hoursToEndWatching == null ? 0 : hoursToEndWatching.hashCode())) * 31) + this.watchProgressPercent) * 31) + this.watchProgressPosition) * 31;
        WatchStatus watchStatus = this.watchStatus;
        int hashCode15 = (hashCode14 + (watchStatus == null ? 0 : watchStatus.hashCode())) * 31;
        TitleLogo logo = this.logo;
        // coverLogoRecommendedTheme is hashed with no null guard, so like contentId it must be
        // non-null.
        int hashCode16 = (((hashCode15 + (logo == null ? 0 : logo.hashCode())) * 31) + this.coverLogoRecommendedTheme.hashCode()) * 31;
        List<CoverLogo> coverLogos = this.coverLogos;
        int hashCode17 = (hashCode16 + (coverLogos == null ? 0 : coverLogos.hashCode())) * 31;
        Integer seasonsCount = this.seasonsCount;
        int hashCode18 = seasonsCount == null ? 0 : seasonsCount.hashCode();
        // true adds 1 and false adds 0.
        int episodeDisabled = this.episodeDisabled ? 1 : 0;
        int hashCode19 = (((hashCode17 + hashCode18) * 31) + episodeDisabled) * 31;
        List<String> genres = this.genres;
        int hashCode20 = (hashCode19 + (genres == null ? 0 : genres.hashCode())) * 31;
        List<String> countries = this.countries;
        int hashCode21 = (hashCode20 + (countries == null ? 0 : countries.hashCode())) * 31;
        String years = this.years;
        int hashCode22 = (hashCode21 + (years == null ? 0 : years.hashCode())) * 31;
        Integer restrictionAge = this.restrictionAge;
        int hashCode23 = (hashCode22 + (restrictionAge == null ? 0 : restrictionAge.hashCode())) * 31;
        Float kpRating = this.kpRating;
        // Float.hashCode uses the same bit pattern that Float.equals compares, so 0.0f and -0.0f
        // hash differently and hashCode stays consistent with equals.
        int hashCode24 = (hashCode23 + (kpRating == null ? 0 : kpRating.hashCode())) * 31;
        Charts charts = this.charts;
        int hashCode25 = (hashCode24 + (charts == null ? 0 : charts.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        int hashCode26 = (hashCode25 + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        String editorAnnotation = this.editorAnnotation;
        int hashCode27 = (hashCode26 + (editorAnnotation == null ? 0 : editorAnnotation.hashCode())) * 31;
        Long availabilityEndDate = this.availabilityEndDate;
        int hashCode28 = (hashCode27 + (availabilityEndDate == null ? 0 : availabilityEndDate.hashCode())) * 31;
        WatchingOption watchingOption = this.watchingOption;
        // The last field is added with no trailing multiply by 31, which ends the fold.
        return hashCode28 + (watchingOption == null ? 0 : watchingOption.hashCode());
    }

    /**
     * The JSON key is filmId. This value is returned by getId and getContentId and must be
     * non-null for hashCode.
     */
    @SerializedName("filmId")
    private final String contentId;

    /**
     * This field is not final, unlike most of the others; getCoverUrl and getCoverUrlValue both
     * read it.
     */
    @SerializedName("coverUrl")
    private String coverUrl;

    /**
     * Must be non-null, because hashCode reads its hash directly and copy$default rejects null.
     */
    @SerializedName("coverLogoRecommendedTheme")
    private final LogoTheme coverLogoRecommendedTheme;

    @SerializedName("coverLogos")
    private final List<CoverLogo> coverLogos;

    @SerializedName("countries")
    private final List<String> countries;

    @SerializedName("daysToStartWatching")
    private final Integer daysToStartWatching;

    @SerializedName("duration")
    private final Integer duration;

    @SerializedName("editorAnnotation")
    private final String editorAnnotation;

    @SerializedName("episode")
    private final Integer episode;

    /**
     * A primitive boolean, so a missing key reads false.
     */
    @SerializedName("episodeDisabled")
    private final boolean episodeDisabled;

    @SerializedName("episodeTitle")
    private final String episodeTitle;

    /**
     * Nullable; only the value MOVIE makes getMovie return true.
     */
    @SerializedName("filmType")
    private final FilmType filmType;

    @SerializedName("genres")
    private final List<String> genres;

    /**
     * Read from the JSON key horizontalPoster, not horizontalPosterUrl.
     */
    @SerializedName("horizontalPoster")
    private final String horizontalPosterUrl;

    @SerializedName("hoursToEndWatching")
    private final Integer hoursToEndWatching;

    @SerializedName("hoursToStartWatching")
    private final Integer hoursToStartWatching;

    @SerializedName("kpId")
    private final Long kpId;

    @SerializedName("kpRating")
    private final Float kpRating;

    @SerializedName("logo")
    private final TitleLogo logo;

    @SerializedName("title")
    private final String title;

    /**
     * Together with watchProgressPosition, this is one of the only two numeric fields stored as a
     * plain int; every other number is boxed and may be null.
     */
    @SerializedName("watchProgressPercent")
    private final int watchProgressPercent;

    @SerializedName("watchProgressPosition")
    private final int watchProgressPosition;

    @SerializedName("watchStatus")
    private final WatchStatus watchStatus;

    @SerializedName("years")
    private final String years;

    /**
     * Not final; getCharts returns it, and equals and hashCode treat it like any other nullable
     * reference.
     */
    @SerializedName("charts")
    private Charts charts;

    @SerializedName("shortDescription")
    private final String shortDescription;

    @SerializedName("availabilityEndDate")
    private final Long availabilityEndDate;

    @SerializedName("season")
    private final Integer season;

    @SerializedName("seasonsCount")
    private final Integer seasonsCount;

    @SerializedName("seriesId")
    private final String seriesId;

    @SerializedName("seriesTitle")
    private final String seriesTitle;

    @SerializedName("restrictionAge")
    private final Integer restrictionAge;

    /**
     * Gson skips transient fields by default in both directions, so this is set only through the
     * constructor or copy$default. Unlike the other fields, it is public.
     */
    public final transient WatchingOption watchingOption;

    /**
     * Stores every argument as given, with no null checks and no copies; the non-null rules for
     * contentId, title and coverLogoRecommendedTheme are checked in copy$default, not here.
     */
    public UnseenFilm(String contentId, Long kpId, FilmType filmType, String title, String coverUrl, String horizontalPosterUrl, String seriesId, String seriesTitle, Integer season, Integer episode, String episodeTitle, Integer duration, Integer daysToStartWatching, Integer hoursToStartWatching, Integer hoursToEndWatching, int watchProgressPercent, int watchProgressPosition, WatchStatus watchStatus, TitleLogo logo, LogoTheme coverLogoRecommendedTheme, List<CoverLogo> coverLogos, Integer seasonsCount, boolean episodeDisabled, List<String> genres, List<String> countries, String years, Integer restrictionAge, Float kpRating, Charts charts, String shortDescription, String editorAnnotation, Long availabilityEndDate, WatchingOption watchingOption) {
        this.contentId = contentId;
        this.kpId = kpId;
        this.filmType = filmType;
        this.title = title;
        this.coverUrl = coverUrl;
        this.horizontalPosterUrl = horizontalPosterUrl;
        this.seriesId = seriesId;
        this.seriesTitle = seriesTitle;
        this.season = season;
        this.episode = episode;
        this.episodeTitle = episodeTitle;
        this.duration = duration;
        this.daysToStartWatching = daysToStartWatching;
        this.hoursToStartWatching = hoursToStartWatching;
        this.hoursToEndWatching = hoursToEndWatching;
        this.watchProgressPercent = watchProgressPercent;
        this.watchProgressPosition = watchProgressPosition;
        this.watchStatus = watchStatus;
        this.logo = logo;
        this.coverLogoRecommendedTheme = coverLogoRecommendedTheme;
        this.coverLogos = coverLogos;
        this.seasonsCount = seasonsCount;
        this.episodeDisabled = episodeDisabled;
        this.genres = genres;
        this.countries = countries;
        this.years = years;
        this.restrictionAge = restrictionAge;
        this.kpRating = kpRating;
        this.charts = charts;
        this.shortDescription = shortDescription;
        this.editorAnnotation = editorAnnotation;
        this.availabilityEndDate = availabilityEndDate;
        this.watchingOption = watchingOption;
    }

    /**
     * The PromoItemBase id is always contentId, even for series items; getContentOrSeriesId is the
     * variant that switches to seriesId.
     */
    @Override
    public String getId() {
        return this.contentId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getHorizontalPosterUrl() {
        return this.horizontalPosterUrl;
    }

    /**
     * Constant for every instance, whatever the filmType or watchStatus.
     */
    @Override
    public SelectionType getType() {
        return SelectionType.ITEM_CONTINUE_WATCHING;
    }

    /**
     * Reads the same field as getCoverUrl; the only difference is that this method is not final.
     */
    public String getCoverUrlValue() {
        return this.coverUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final Integer getEpisode() {
        return this.episode;
    }

    public final Integer getSeason() {
        return this.season;
    }

    public final Integer getSeasonsCount() {
        return this.seasonsCount;
    }

    public final String getSeriesTitle() {
        return this.seriesTitle;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final Integer getHoursToStartWatching() {
        return this.hoursToStartWatching;
    }

    public final Integer getHoursToEndWatching() {
        return this.hoursToEndWatching;
    }

    public final TitleLogo getLogo() {
        return this.logo;
    }

    /**
     * May return null, since charts is a nullable reference.
     */
    @Override
    public Charts getCharts() {
        return this.charts;
    }

    public final String getYears() {
        return this.years;
    }

    public final List<String> getGenres() {
        return this.genres;
    }

    public final List<String> getCountries() {
        return this.countries;
    }

    public final Long getKpId() {
        return this.kpId;
    }

    public final Float getKpRating() {
        return this.kpRating;
    }

    public final Integer getRestrictionAge() {
        return this.restrictionAge;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getEditorAnnotation() {
        return this.editorAnnotation;
    }

    /**
     * Renders UnseenFilm(name=value, ...) in constructor order, including the transient
     * watchingOption; fields appended directly with StringBuilder.append print the word null when
     * empty.
     */
    @Override
    public String toString() {
        String contentId = this.contentId;
        Long kpId = this.kpId;
        FilmType filmType = this.filmType;
        String title = this.title;
        String coverUrl = this.coverUrl;
        String horizontalPosterUrl = this.horizontalPosterUrl;
        String seriesId = this.seriesId;
        String seriesTitle = this.seriesTitle;
        Integer season = this.season;
        Integer episode = this.episode;
        String episodeTitle = this.episodeTitle;
        Integer duration = this.duration;
        Integer daysToStartWatching = this.daysToStartWatching;
        Integer hoursToStartWatching = this.hoursToStartWatching;
        Integer hoursToEndWatching = this.hoursToEndWatching;
        int watchProgressPercent = this.watchProgressPercent;
        int watchProgressPosition = this.watchProgressPosition;
        WatchStatus watchStatus = this.watchStatus;
        TitleLogo logo = this.logo;
        LogoTheme coverLogoRecommendedTheme = this.coverLogoRecommendedTheme;
        List coverLogos = this.coverLogos;
        Integer seasonsCount = this.seasonsCount;
        boolean episodeDisabled = this.episodeDisabled;
        List genres = this.genres;
        List countries = this.countries;
        String years = this.years;
        Integer restrictionAge = this.restrictionAge;
        Float kpRating = this.kpRating;
        Charts charts = this.charts;
        String shortDescription = this.shortDescription;
        String editorAnnotation = this.editorAnnotation;
        Long availabilityEndDate = this.availabilityEndDate;
        WatchingOption watchingOption = this.watchingOption;
        StringBuilder sb = new StringBuilder();
        sb.append("UnseenFilm(contentId=");
        sb.append(contentId);
        sb.append(", kpId=");
        sb.append(kpId);
        sb.append(", filmType=");
        sb.append(filmType);
        sb.append(", title=");
        sb.append(title);
        sb.append(", coverUrl=");
        androidx.room.a_2.a(sb, coverUrl, ", horizontalPosterUrl=", horizontalPosterUrl, ", seriesId=");
        androidx.room.a_2.a(sb, seriesId, ", seriesTitle=", seriesTitle, ", season=");
        sb.append(season);
        sb.append(", episode=");
        sb.append(episode);
        sb.append(", episodeTitle=");
        sb.append(episodeTitle);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", daysToStartWatching=");
        sb.append(daysToStartWatching);
        sb.append(", hoursToStartWatching=");
        sb.append(hoursToStartWatching);
        sb.append(", hoursToEndWatching=");
        sb.append(hoursToEndWatching);
        sb.append(", watchProgressPercent=");
        sb.append(watchProgressPercent);
        sb.append(", watchProgressPosition=");
        sb.append(watchProgressPosition);
        sb.append(", watchStatus=");
        sb.append(watchStatus);
        sb.append(", logo=");
        sb.append(logo);
        sb.append(", coverLogoRecommendedTheme=");
        sb.append(coverLogoRecommendedTheme);
        sb.append(", coverLogos=");
        sb.append(coverLogos);
        sb.append(", seasonsCount=");
        sb.append(seasonsCount);
        sb.append(", episodeDisabled=");
        sb.append(episodeDisabled);
        sb.append(", genres=");
        sb.append(genres);
        sb.append(", countries=");
        sb.append(countries);
        sb.append(", years=");
        sb.append(years);
        sb.append(", restrictionAge=");
        sb.append(restrictionAge);
        sb.append(", kpRating=");
        sb.append(kpRating);
        sb.append(", charts=");
        sb.append(charts);
        sb.append(", shortDescription=");
        sb.append(shortDescription);
        sb.append(", editorAnnotation=");
        sb.append(editorAnnotation);
        sb.append(", availabilityEndDate=");
        sb.append(availabilityEndDate);
        sb.append(", watchingOption=");
        sb.append(watchingOption);
        sb.append(")");
        return sb.toString();
    }
}
