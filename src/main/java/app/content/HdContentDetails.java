/*
 * Base details of a content item, with helpers that turn the optional season count, age limit and
 * duration into text through an Android Context. Each helper returns null when its source field is
 * null, so a caller can skip the matching label. The duration wording is not fixed here: the
 * caller supplies durationFormatter, and durationText hands it the context and the minute count.
 * HdContentPurchaseDetails extends this type with purchase data.
 */
package app.content;

import android.content.Context;

import java.util.List;
import java.util.Set;

import app.error.PluralsFormatter;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.model.HdContentFeature;
import ru.syreno.zeasn.tv.R;
import watchoption.Charts;

public class HdContentDetails {
    public final HdContentLogo type;

    public final String title;

    public final String originalTitle;

    public final List<String> genres;

    public final List<String> countries;

    public final Float kpRating;

    public final Integer userRating;

    public final Charts charts;

    public final Integer durationMinutes;

    public final Integer seasonsCount;

    public final Integer ageRestriction;

    public final Set<HdContentFeature> features;

    public final String description;

    public final String coverUrl;

    public final HdContentTvodInfo contentInfo;

    public final String subtitle;

    /**
     * Takes a Context and a minute count and returns the text. The constructor requires it to be
     * non-null, and only durationText calls it.
     */
    public final kotlin.jvm.functions.Function2<Context, Integer, String> durationFormatter;

    public HdContentDetails(String contentId, HdContentLogo type, String title, String originalTitle, List<String> genres, List<String> countries, Float kpRating, Integer userRating, Charts charts, Integer durationMinutes, Integer seasonsCount, Integer ageRestriction, Set<? extends HdContentFeature> features, String description, String coverUrl, HdContentTvodInfo contentInfo, String ignoredFirst, String ignoredSecond, String subtitle, kotlin.jvm.functions.Function2<? super Context, ? super Integer, String> durationFormatter) {
        // contentId, features and durationFormatter must be non-null, or construction throws.
        // Every other argument may be null.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(features, "features");
        Intrinsics.checkNotNullParameter(durationFormatter, "durationFormatter");
        this.type = type;
        this.title = title;
        this.originalTitle = originalTitle;
        this.genres = genres;
        this.countries = countries;
        this.kpRating = kpRating;
        this.userRating = userRating;
        this.charts = charts;
        this.durationMinutes = durationMinutes;
        this.seasonsCount = seasonsCount;
        this.ageRestriction = ageRestriction;
        // The cast only narrows the wildcard type, so the caller's own set object is stored.
        this.features = (Set<HdContentFeature>)features;
        this.description = description;
        this.coverUrl = coverUrl;
        this.contentInfo = contentInfo;
        this.subtitle = subtitle;
        this.durationFormatter = (kotlin.jvm.functions.Function2<Context, Integer, String>)durationFormatter;
    }

    public final String seasonsText(Context context) {
        // seasonsCount is unboxed only after the null check. The count selects the plural form of
        // the seasons resource through PluralsFormatter.
        return (this.seasonsCount == null) ? null : PluralsFormatter.getRussianQuantityString(context, R.plurals.seasons, this.seasonsCount.intValue());
    }

    public final String ageRestrictionText(Context context) {
        // The age value is passed as the single format argument of the template string resource.
        return (this.ageRestriction == null) ? null : context.getString(R.string.hd_age_restriction_template, new Object[] { this.ageRestriction });
    }

    public final String durationText(Context context) {
        // Unboxes durationMinutes to an int and passes it with the context to the supplied
        // formatter, then returns that result.
        return (this.durationMinutes == null) ? null : this.durationFormatter.invoke(context, this.durationMinutes.intValue());
    }
}
