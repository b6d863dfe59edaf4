/*
 * Gson-mapped description of one title: names, texts, artwork, logo theme, origin lists,
 * subtitles, duration, skippable fragments, age ratings and charts. Gson builds it through the
 * no-arg constructor and then overwrites the final fields present in the JSON, so anything absent
 * keeps the constructor's default. Equality, hashing and toString cover all 21 fields, comparing
 * the two enum fields by identity and every other field null-safely.
 */
package app.content.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.content.ContentSkip;
import ru.syreno.data.model.content.ContentType;
import ru.syreno.data.model.content.LogoTheme;
import ru.syreno.data.model.content.SubtitleModel;
import ru.syreno.data.model.content.TitleLogo;

import watchoption.Charts;

public final class ContentMetadata {

    @SerializedName("charts")
    private final Charts charts;

    /**
     * Defaults to ContentType.UNKNOWN; hashCode calls hashCode on it with no null check, so it
     * must stay non-null.
     */
    @SerializedName("contentType")
    private final ContentType contentType;

    @SerializedName("countries")
    private final List<String> countries;

    /**
     * Defaults to LogoTheme.UNKNOWN and, like contentType, is hashed without a null check.
     */
    @SerializedName("coverLogoRecommendedTheme")
    private final LogoTheme coverLogoRecommendedTheme;

    @SerializedName("coverUrl")
    private final String coverUrl;

    @SerializedName("description")
    private final String description;

    /**
     * Boxed so a missing duration stays null instead of becoming 0.
     */
    @SerializedName("duration")
    private final Integer duration;

    @SerializedName("editorAnnotation")
    private final String editorAnnotation;

    @SerializedName("genres")
    private final List<String> genres;

    /**
     * Boxed id that stays null when the response omits kpId.
     */
    @SerializedName("kpId")
    private final Long kpId;

    @SerializedName("mpaaRating")
    private final String mpaaRating;

    @SerializedName("originalTitle")
    private final String originalTitle;

    @SerializedName("posterMedianColor")
    private final String posterMedianColor;

    @SerializedName("posterUrl")
    private final String posterUrl;

    /**
     * Boxed so an absent age limit is null rather than 0.
     */
    @SerializedName("restrictionAge")
    private final Integer restrictionAge;

    @SerializedName("shortDescription")
    private final String shortDescription;

    /**
     * Bound to the JSON key skippableFragments, so renaming the field does not change what is
     * parsed.
     */
    @SerializedName("skippableFragments")
    private final List<ContentSkip> skips;

    @SerializedName("subtitles")
    private final List<SubtitleModel> subtitles;

    @SerializedName("title")
    private final String title;

    /**
     * Bound to the JSON key logo, not titleLogo.
     */
    @SerializedName("logo")
    private final TitleLogo titleLogo;

    /**
     * Years are kept as strings, exactly as they arrive in the JSON.
     */
    @SerializedName("years")
    private final List<String> years;

    /**
     * Sets the two enum fields to UNKNOWN and every other field to null. Gson replaces these
     * through reflection for each key present in the response, so these values are what callers
     * see for missing keys.
     */
    public ContentMetadata() {
        ContentType contentType = ContentType.UNKNOWN;
        LogoTheme logoTheme = LogoTheme.UNKNOWN;
        this.kpId = null;
        this.contentType = contentType;
        this.title = null;
        this.originalTitle = null;
        this.description = null;
        this.shortDescription = null;
        this.editorAnnotation = null;
        this.titleLogo = null;
        this.coverUrl = null;
        this.coverLogoRecommendedTheme = logoTheme;
        this.posterUrl = null;
        this.posterMedianColor = null;
        this.countries = null;
        this.years = null;
        this.genres = null;
        this.subtitles = null;
        this.duration = null;
        this.skips = null;
        this.restrictionAge = null;
        this.mpaaRating = null;
        this.charts = null;
    }

    public final Charts getCharts() {
        return this.charts;
    }

    public final ContentType getContentType() {
        return this.contentType;
    }

    public final List<String> getCountries() {
        return this.countries;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Null rather than 0 when absent; unboxing it straight into an int would throw
     * NullPointerException.
     */
    public final Integer getDuration() {
        return this.duration;
    }

    public final String getEditorAnnotation() {
        return this.editorAnnotation;
    }

    public final List<String> getGenres() {
        return this.genres;
    }

    public final Long getKpId() {
        return this.kpId;
    }

    public final String getOriginalTitle() {
        return this.originalTitle;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    public final Integer getRestrictionAge() {
        return this.restrictionAge;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    /**
     * Returns the list bound to skippableFragments, or null when the response had none.
     */
    public final List<ContentSkip> getSkips() {
        return this.skips;
    }

    public final String getTitle() {
        return this.title;
    }

    public final TitleLogo getTitleLogo() {
        return this.titleLogo;
    }

    public final List<String> getYears() {
        return this.years;
    }

    /**
     * Compares field by field in constructor order; Intrinsics.areEqual treats two nulls as equal
     * and never calls equals on a null receiver, while the enums use ==. A new field has to be
     * added here, in hashCode and in toString together to keep them consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentMetadata)) {
            return false;
        }
        ContentMetadata contentMetadata = (ContentMetadata) other;
        return Intrinsics.areEqual(this.kpId, contentMetadata.kpId) && this.contentType == contentMetadata.contentType && Intrinsics.areEqual(this.title, contentMetadata.title) && Intrinsics.areEqual(this.originalTitle, contentMetadata.originalTitle) && Intrinsics.areEqual(this.description, contentMetadata.description) && Intrinsics.areEqual(this.shortDescription, contentMetadata.shortDescription) && Intrinsics.areEqual(this.editorAnnotation, contentMetadata.editorAnnotation) && Intrinsics.areEqual(this.titleLogo, contentMetadata.titleLogo) && Intrinsics.areEqual(this.coverUrl, contentMetadata.coverUrl) && this.coverLogoRecommendedTheme == contentMetadata.coverLogoRecommendedTheme && Intrinsics.areEqual(this.posterUrl, contentMetadata.posterUrl) && Intrinsics.areEqual(this.posterMedianColor, contentMetadata.posterMedianColor) && Intrinsics.areEqual(this.countries, contentMetadata.countries) && Intrinsics.areEqual(this.years, contentMetadata.years) && Intrinsics.areEqual(this.genres, contentMetadata.genres) && Intrinsics.areEqual(this.subtitles, contentMetadata.subtitles) && Intrinsics.areEqual(this.duration, contentMetadata.duration) && Intrinsics.areEqual(this.skips, contentMetadata.skips) && Intrinsics.areEqual(this.restrictionAge, contentMetadata.restrictionAge) && Intrinsics.areEqual(this.mpaaRating, contentMetadata.mpaaRating) && Intrinsics.areEqual(this.charts, contentMetadata.charts);
    }

    @Override
    public int hashCode() {
        // Folds each field into a running total multiplied by 31, with null counting as 0. With
        // kpId null and contentType hashing to h, this first step gives (h + 0 * 31) * 31 = 31h;
        // title is then added and the total multiplied again.
        int result = (this.contentType.hashCode() + ((this.kpId == null ? 0 : this.kpId.hashCode()) * 31)) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String originalTitle = this.originalTitle;
        result = (result + (originalTitle == null ? 0 : originalTitle.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        result = (result + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        String editorAnnotation = this.editorAnnotation;
        result = (result + (editorAnnotation == null ? 0 : editorAnnotation.hashCode())) * 31;
        TitleLogo titleLogo = this.titleLogo;
        result = (result + (titleLogo == null ? 0 : titleLogo.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        // coverUrl and the logo theme are folded in one expression, keeping the same field order
        // as equals.
        result = (this.coverLogoRecommendedTheme.hashCode() + ((result + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31)) * 31;
        String posterUrl = this.posterUrl;
        result = (result + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String posterMedianColor = this.posterMedianColor;
        result = (result + (posterMedianColor == null ? 0 : posterMedianColor.hashCode())) * 31;
        List<String> countries = this.countries;
        result = (result + (countries == null ? 0 : countries.hashCode())) * 31;
        List<String> years = this.years;
        result = (result + (years == null ? 0 : years.hashCode())) * 31;
        List<String> genres = this.genres;
        result = (result + (genres == null ? 0 : genres.hashCode())) * 31;
        List<SubtitleModel> subtitles = this.subtitles;
        result = (result + (subtitles == null ? 0 : subtitles.hashCode())) * 31;
        Integer duration = this.duration;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        List<ContentSkip> skips = this.skips;
        result = (result + (skips == null ? 0 : skips.hashCode())) * 31;
        Integer restrictionAge = this.restrictionAge;
        result = (result + (restrictionAge == null ? 0 : restrictionAge.hashCode())) * 31;
        String mpaaRating = this.mpaaRating;
        result = (result + (mpaaRating == null ? 0 : mpaaRating.hashCode())) * 31;
        Charts charts = this.charts;
        // The last field is added without a final multiplication, as in the usual 31-based scheme.
        return result + (charts != null ? charts.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Copies the fields to locals and prints them in constructor order as
        // ContentMetadata(kpId=..., ..., charts=...); null values print as null.
        Long kpId = this.kpId;
        ContentType contentType = this.contentType;
        String title = this.title;
        String originalTitle = this.originalTitle;
        String description = this.description;
        String shortDescription = this.shortDescription;
        String editorAnnotation = this.editorAnnotation;
        TitleLogo titleLogo = this.titleLogo;
        String coverUrl = this.coverUrl;
        LogoTheme logoTheme = this.coverLogoRecommendedTheme;
        String posterUrl = this.posterUrl;
        String posterMedianColor = this.posterMedianColor;
        List<String> countries = this.countries;
        List<String> years = this.years;
        List<String> genres = this.genres;
        List<SubtitleModel> subtitles = this.subtitles;
        Integer duration = this.duration;
        List<ContentSkip> skips = this.skips;
        Integer restrictionAge = this.restrictionAge;
        String mpaaRating = this.mpaaRating;
        Charts charts = this.charts;
        StringBuilder builder = new StringBuilder();
        builder.append("ContentMetadata(kpId=");
        builder.append(kpId);
        builder.append(", contentType=");
        builder.append(contentType);
        builder.append(", title=");
        builder.append(title);
        builder.append(", originalTitle=");
        builder.append(originalTitle);
        builder.append(", description=");
        builder.append(description);
        builder.append(", shortDescription=");
        builder.append(shortDescription);
        builder.append(", editorAnnotation=");
        builder.append(editorAnnotation);
        builder.append(", titleLogo=");
        builder.append(titleLogo);
        builder.append(", coverUrl=");
        builder.append(coverUrl);
        builder.append(", coverLogoRecommendedTheme=");
        builder.append(logoTheme);
        builder.append(", posterUrl=");
        builder.append(posterUrl);
        builder.append(", posterMedianColor=");
        builder.append(posterMedianColor);
        builder.append(", countries=");
        builder.append(countries);
        builder.append(", years=");
        builder.append(years);
        builder.append(", genres=");
        builder.append(genres);
        builder.append(", subtitles=");
        builder.append(subtitles);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(", skips=");
        builder.append(skips);
        builder.append(", restrictionAge=");
        builder.append(restrictionAge);
        builder.append(", mpaaRating=");
        builder.append(mpaaRating);
        builder.append(", charts=");
        builder.append(charts);
        builder.append(")");
        return builder.toString();
    }
}
