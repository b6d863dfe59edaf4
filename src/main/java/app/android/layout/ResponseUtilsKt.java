/*
 * Static helpers that turn data into app models and answer small view questions. Retrofit error
 * responses are copied so their body can be read twice. Content records become FilmInfo movies,
 * series or episodes, and episode mapping reuses the season helpers. Contexts are unwrapped to
 * their Activity, and that result decides whether a Glide request manager is handed out. Other
 * helpers build display names, measure the widest line of a text layout and test integers against
 * fixed values; every method is static and no state is shared.
 */
package app.android.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Layout;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;


import user.UserProfile2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import app.text2.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.syreno.data.model.content.ContentSkip;
import ru.syreno.data.model.content.ContentSkipType;
import ru.syreno.data.model.content.ContentType;
import ru.syreno.data.model.content.Season;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.utils.SeasonsUtilsKt;

import app.content.ContentData;
import app.content2.AppRequestManager;


public final class ResponseUtilsKt {
    // Reads the error body once and returns a rebuilt response together with a separate copy of that body
    public static final <T> Pair<Response<T>, ResponseBody> duplicateErrorBody(Response<T> response) throws IOException {
        ResponseBody errorBody = response.errorBody();
        String content;
        Pair<Response<T>, ResponseBody> pair;
        // ResponseBody.string() reads the whole stream, so the original error body cannot be read
        // a second time; the text is kept once and rebuilt into two separate bodies below.
        if (errorBody != null && (content = errorBody.string()) != null) {
            MediaType type = errorBody.contentType();
            int code = response.code();
            ResponseBody.Companion companion = ResponseBody.Companion;
            // The copy keeps the failed response's status code and media type, e.g. a 404 with a
            // JSON body becomes Response.error(404, a new body with the same JSON); Retrofit's
            // Response.error rejects codes below 400.
            Response<T> copy = Response.error(code, companion.create(content, type));
            ResponseBody body = companion.create(content, type);
            pair = new Pair<>(copy, body);
        } else {
            pair = null;
        }
        // Without an error body the original response comes back unchanged, paired with null, so
        // callers always receive a non-null Pair.
        return pair == null ? new Pair<>(response, null) : pair;
    }

    // Credits skip that ends less than 5 units before the end of the content
    public static final ContentSkip findFinalCreditsSkip(FilmInfo.Content content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        Integer duration = content.getDuration();
        // Both duration and skips must be present; if either is missing, no skip can be judged and
        // null is returned.
        if (duration == null) {
            return null;
        }
        int durationValue = duration;
        Iterable<ContentSkip> skips = content.getSkips();
        if (skips == null) {
            return null;
        }
        for (ContentSkip skip : skips) {
            // The first CREDITS skip in iteration order that meets the rule wins, e.g. duration
            // 3600 and end 3597 give 3 < 5 and match, while end 3590 gives 10 and is passed over;
            // an end past the duration gives a negative gap and also matches.
            if (skip.getType() == ContentSkipType.CREDITS && durationValue - skip.getEndTime() < 5L) {
                return skip;
            }
        }
        return null;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it meets an Activity; a context
     * that is neither, or a null argument, yields null.
     */
    public static final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "context.baseContext");
            return findActivity(baseContext);
        }
        return null;
    }

    /**
     * Shows the first and last name, and falls back to the login when both are missing or blank.
     */
    public static final String getFullName(UserProfile2 profile) {
        return buildFullName(profile.getFirstName(), profile.getLastName(), profile.getLogin());
    }

    // Joins the non-blank name parts with a space, or returns the fallback when both are blank
    public static final String buildFullName(String firstName, String lastName, String fallback) {
        // Blankness is whatever StringUtils.isBlank decides, e.g. (null, "Lee", "ann42") gives
        // "Lee", ("Ann", "Lee", x) gives "Ann Lee", (null, null, "ann42") gives "ann42", and a
        // null fallback stays null.
        boolean hasFirstName = firstName != null && !StringUtils.isBlank(firstName);
        boolean hasLastName = lastName != null && !StringUtils.isBlank(lastName);
        if (hasFirstName || hasLastName) {
            StringBuilder builder = new StringBuilder();
            if (hasFirstName) {
                builder.append(firstName);
            }
            if (hasLastName) {
                // The separator is added only after a first name was written, so a lone last name
                // gets no leading space.
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(lastName);
            }
            fallback = builder.toString();
        }
        return fallback;
    }

    /**
     * Takes the widest line the Layout reports and rounds it up, e.g. widths 10.2 and 12.7 give
     * 13; a layout with no lines gives 0.
     */
    public static final int getMaxLineWidth(Layout layout) {
        int lineCount = layout.getLineCount();
        float maxWidth = 0.0F;
        for (int i = 0; i < lineCount; i++) {
            maxWidth = Math.max(maxWidth, layout.getLineWidth(i));
        }
        return (int) (float) Math.ceil(maxWidth);
    }

    /**
     * Returns null only when the context leads to an Activity that is already destroyed; a context
     * with no Activity behind it still gets a Glide manager.
     */
    public static final AppRequestManager requestManagerForContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Activity activity = findActivity(context);
        return (activity != null && activity.isDestroyed()) ? null : (AppRequestManager) Glide.with(context);
    }

    /**
     * Unlike the context variant, a view whose context leads to no Activity also yields null, just
     * as one whose Activity is destroyed.
     */
    public static final AppRequestManager requestManagerForView(View view) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        Activity activity2 = findActivity(context);
        if (activity2 == null || activity2.isDestroyed()) {
            return null;
        }
        Context viewContext = view.getContext();
        Objects.requireNonNull(viewContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide picks the manager of the fragment that hosts the view, else of its activity, and
        // of the application context when called off the main thread.
        return (AppRequestManager) Glide.with(view);
    }

    /**
     * Widens the int to a Long before formatting, so 42 becomes "42", while null goes through
     * String.valueOf(Object) and becomes the text "null".
     */
    public static final String toLongString(Integer value) {
        return String.valueOf(value == null ? null : Long.valueOf(value.intValue()));
    }

    /**
     * Copies the shared content fields and the title logo URL, which is null without a logo, and
     * attaches the given model. It then asks SeasonsUtilsKt.findNextSeasonEpisodeToPlay twice for
     * the model's episode content id, first with the flag true and then false; both lookups are
     * null when the content has no seasons.
     */
    public static final FilmInfo.Content.Episode toEpisode(ContentData data, SeasonEpisodeModel model, Integer integer) {
        TitleLogo logo;
        List<Season> seasons;
        List<Season> seasons1;
        return new FilmInfo.Content.Episode(data.contentId, data.metadata.getKpId(), data.metadata.getTitle(),
                data.metadata.getDescription(), data.metadata.getShortDescription(), data.metadata.getCoverUrl(),
                data.metadata.getPosterUrl(), data.metadata.getRestrictionAge(), data.purchaseOptions, data.purchase, integer,
                (logo = data.metadata.getTitleLogo()) == null ? null : logo.getUrl(), model,
                (seasons = data.seasons) == null ? null : SeasonsUtilsKt.findNextSeasonEpisodeToPlay(seasons, model.getEpisode().getContentId(), true),
                (seasons1 = data.seasons) == null ? null : SeasonsUtilsKt.findNextSeasonEpisodeToPlay(seasons1, model.getEpisode().getContentId(), false));
    }

    public static FilmInfo toFilmInfo(ContentData data, SeasonEpisodeModel model, Integer integer, int i) {
        FilmInfo info;
        // Every content type other than TV_SERIES becomes a Movie with the given integer argument.
        if (data.metadata.getContentType() != ContentType.TV_SERIES) {
            info = toMovie(data, integer);
        } else {
            FilmInfo.Content.Episode episode;
            // For a series, a model selects one episode, which is mapped through toEpisode;
            // without a model the whole series is returned.
            if (model == null) {
                episode = null;
            } else {
                episode = toEpisode(data, model, integer);
            }
            if (episode == null) {
                TitleLogo logo;
                // The Series form receives null where movies and episodes receive the integer
                // argument, so that value does not reach series results.
                info = new FilmInfo.Series(data.contentId, data.metadata.getKpId(), data.metadata.getTitle(),
                        data.metadata.getDescription(), data.metadata.getShortDescription(), data.metadata.getCoverUrl(),
                        data.metadata.getPosterUrl(), data.metadata.getRestrictionAge(), data.purchaseOptions, data.purchase,
                        null, (logo = data.metadata.getTitleLogo()) == null ? null : logo.getUrl());
            } else {
                info = episode;
            }
        }
        return info;
    }

    /**
     * Unlike episodes, a movie also takes its duration and skip list from the metadata.
     */
    public static final FilmInfo.Content.Movie toMovie(ContentData data, Integer integer) {
        TitleLogo logo;
        return new FilmInfo.Content.Movie(data.contentId, data.metadata.getKpId(), data.metadata.getTitle(),
                data.metadata.getDescription(), data.metadata.getShortDescription(), data.metadata.getCoverUrl(),
                data.metadata.getPosterUrl(), data.metadata.getRestrictionAge(), data.purchaseOptions, data.purchase, integer,
                data.metadata.getDuration(), (logo = data.metadata.getTitleLogo()) == null ? null : logo.getUrl(),
                data.metadata.getSkips());
    }

    /**
     * These five predicates each compare the argument with fixed values by equality; any other
     * value gives false.
     */
    public static final boolean isCode22Or90(int i2) {
        return i2 == 22 || i2 == 90;
    }

    public static final boolean isCode21Or89(int i2) {
        return i2 == 21 || i2 == 89;
    }

    public static final boolean isCode23Or66Or85(int i2) {
        return i2 == 23 || i2 == 66 || i2 == 85;
    }

    public static final boolean isCode126(int i2) {
        return i2 == 126;
    }

    public static final boolean isCode127(int i2) {
        return i2 == 127;
    }
}
