package content;

import android.content.Context;

import java.util.List;
import java.util.Set;

import app.content.HdContentDetails;
import app.content.HdContentLogo;
import app.content.HdContentTvodInfo;
import ru.syreno.domain.model.HdContentFeature;
import watchoption.Charts;

/**
 * Display data of a series. It holds nothing beyond HdContentDetails; the rating views tell a
 * series by this type and then hide its secondary chart place.
 */
public class SeriesDetails extends HdContentDetails {

    public SeriesDetails(String contentId, HdContentLogo type, String title, String originalTitle, List<String> genres, List<String> countries, Float kpRating, Integer userRating, Charts charts, Integer durationMinutes, Integer seasonsCount, Integer ageRestriction, Set<? extends HdContentFeature> features, String description, String coverUrl, HdContentTvodInfo contentInfo, String ignoredFirst, String ignoredSecond, String subtitle, kotlin.jvm.functions.Function2<? super Context, ? super Integer, String> durationFormatter) {
        super(contentId, type, title, originalTitle, genres, countries, kpRating, userRating, charts, durationMinutes, seasonsCount, ageRestriction, features, description, coverUrl, contentInfo, ignoredFirst, ignoredSecond, subtitle, durationFormatter);
    }
}
