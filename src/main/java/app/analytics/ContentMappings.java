/*
 * Static helpers for analytics. One maps a content type to an analytics movie type, and the other
 * picks a non-blank title to send.
 */
package app.analytics;

import app.content.model.ContentMetadata;
import app.text2.StringUtils;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.content.ContentType;

public final class ContentMappings {
    /**
     * A null type gives Unknown and MOVIE gives Film. Series, seasons and episodes all count as
     * TvSeries, and every other type gives Rest.
     */
    public static final EvgenAnalytics.MovieType toMovieType(ContentType contentType) {
        if (contentType == null) {
            return EvgenAnalytics.MovieType.Unknown;
        }
        switch (contentType) {
            case MOVIE:
                return EvgenAnalytics.MovieType.Film;
            case TV_SERIES:
            case SEASON:
            case EPISODE:
                return EvgenAnalytics.MovieType.TvSeries;
            default:
                return EvgenAnalytics.MovieType.Rest;
        }
    }

    /**
     * Returns the title if it is non-blank, otherwise the original title, otherwise "". A blank
     * value such as "  " counts as missing, and contentMetadata itself must be non-null.
     */
    public static final String getSafeTitle(ContentMetadata contentMetadata) {
        String originalTitle = contentMetadata.getTitle();
        if (originalTitle != null && !StringUtils.isBlank(originalTitle)) {
            return originalTitle;
        }
        String originalTitle2 = contentMetadata.getOriginalTitle();
        if (originalTitle2 == null || StringUtils.isBlank(originalTitle2)) {
            return "";
        }
        return originalTitle2;
    }
}
