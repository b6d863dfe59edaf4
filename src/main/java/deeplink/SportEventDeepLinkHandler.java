/*
 * Handles deep links with the authority sportevent by loading the event named in the eventId query
 * parameter and then opening either an announcement stub or the player. handleUri only starts the
 * load and returns true at once. The loaded event reaches openEvent through a
 * SportEventActionConsumer, and errors go to a SportEventErrorConsumer that is given this handler,
 * the callback and the navigator. handleError turns a failure into a retry choice or a
 * move-to-sport choice when a callback exists, and falls back to the home screen when it does not.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import consumers.SportEventErrorConsumer;
import app.featureflags.MusicToggle;
import app.loaders.SportEventLoader;
import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.utils.SecurityUtilsKt;

import io.reactivex.internal.functions.Functions;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

import retrofit2.HttpException;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.deeplinking.SportEventDeepLinkError;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.playerdata.SportPlayerData;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.player.utils.ResourceProvider;

public final class SportEventDeepLinkHandler extends BaseDeepLinkHandler {
    public final MusicToggle enabled;
    public final SportEventLoader eventSource;
    public final ResourceProvider resources;

    @Deprecated
    public static final List<SchemeAndAuthority> linkTypes = SecurityUtilsKt.listOf(new SchemeAndAuthority("kpatv", "sportevent"));

    public SportEventDeepLinkHandler(MusicToggle enabled, SportEventLoader eventSource, ResourceProvider resources) {
        this.enabled = enabled;
        this.eventSource = eventSource;
        this.resources = resources;
    }

    @Override
    public Collection<SchemeAndAuthority> getSchemes() {
        return linkTypes;
    }

    @Override
    public boolean handleUri(Navigator navigator, boolean replace, int i, Intent intent, Uri uri, DeepLinkCallback deepLinkCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "deepLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        String queryParameter = uri.getQueryParameter("eventId");
        // A disabled feature and a missing eventId both decline without loading, and unlike the
        // competition and team handlers nothing is tracked.
        if (!this.enabled.invoke().booleanValue() || queryParameter == null) {
            return false;
        }
        this.eventSource.invoke(queryParameter).subscribeOn(xk.a_2.c).observeOn(hk.a_2.a())
                .subscribe(new SportEventActionConsumer(this, navigator, replace, i, intent),
                        new SportEventErrorConsumer(this, deepLinkCallback, navigator));
        // True only means the load was started; the navigation or error handling happens later,
        // when the loader emits or fails.
        return true;
    }

    public final void openEvent(SportItem.Event event, Navigator navigator, boolean replace, int i, Intent intent) {
        // Event subtypes other than Announce, LiveEvent and RecordedEvent cause no navigation at
        // all.
        if (event instanceof SportItem.Event.Announce) {
            NavigationHelper.navigate(navigator, "SPORT_ANNOUNCE_STUB", replace, false, i, null, intent, new Object[]{event});
        } else if ((event instanceof SportItem.Event.LiveEvent) || (event instanceof SportItem.Event.RecordedEvent)) {
            FromBlock fromBlock = FromBlock.SPORT_ANNOUNCE_STUB;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromBlock, "fromBlock");
            // The player receives only the content id and a fixed origin block, not the whole
            // event object.
            NavigationHelper.navigate(navigator, "PLAY_CONTENT", replace, false, i, null, intent,
                    new Object[]{new SportPlayerData.Event(fromBlock, event.getContentId())});
        }
    }

    public final void handleError(Throwable throwable, DeepLinkCallback deepLinkCallback, Navigator navigator) {
        SportEventDeepLinkError sportEventDeepLinkError;
        // The error is reported through the callback only when one was passed; no navigation
        // happens in that case.
        if (deepLinkCallback != null) {
            // Server (5xx) and connection failures can be retried; anything else leads to the sport section.
            boolean isServerError = false;
            if (throwable instanceof HttpException) {
                int code = ((HttpException) throwable).code();
                // For example, 503 sets the flag, while 404 and 600 do not, so a 404 ends in the
                // move-to-sport error.
                isServerError = 500 <= code && code < 600;
            }
            if (isServerError || (throwable instanceof SocketTimeoutException) || (throwable instanceof ConnectException)
                    || (throwable instanceof SocketException) || (throwable instanceof UnknownHostException)) {
                // The retry title and button text come from resources, so the texts follow the
                // device locale.
                sportEventDeepLinkError = new SportEventDeepLinkError(this.resources.getString(R.string.error_server_unavailable_title), this.resources.getString(R.string.button_title_retry), SportEventDeepLinkError.Action.Retry);
            } else {
                sportEventDeepLinkError = new SportEventDeepLinkError(this.resources.getString(R.string.error_unknown_title), this.resources.getString(R.string.sport_event_deeplink_navigate_to_sport), SportEventDeepLinkError.Action.MoveToSport);
            }
            deepLinkCallback.onResult(sportEventDeepLinkError);
        }
        // With no callback the error is not shown. Instead the navigator goes to HOME with replace
        // set, index 0 and no intent.
        if (deepLinkCallback == null) {
            NavigationHelper.navigate(navigator, "HOME", true, false, 0, null, null, new Object[0]);
        }
    }
}
