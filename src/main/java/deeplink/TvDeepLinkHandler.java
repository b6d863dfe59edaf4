/*
 * Handles deep links with scheme kpatv and authority tv by navigating to the TV screen or to a
 * single channel. It then records the visit in both the stat tracker and the analytics tracker.
 * The optional channel_id query parameter picks the route: when it is absent, "TV" opens with
 * default player data; when it is present, "TV_CHANNEL" opens with player data built from that id.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import app.analytics.DeepLinkAnalytics;
import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.utils.SecurityUtilsKt;

import java.util.Collection;
import java.util.List;

import ru.syreno.domain.evgen.DeepLinkDestination;
import ru.syreno.domain.model.playerdata.ChannelPlayerData;
import ru.syreno.domain.stat.DeepLinkStat;

public final class TvDeepLinkHandler extends BaseDeepLinkHandler {
    /**
     * The single pattern this handler claims; getSchemes returns this list as is.
     */
    public static final List<SchemeAndAuthority> supportedPatterns = SecurityUtilsKt.listOf(new SchemeAndAuthority("kpatv", "tv"));
    public final DeepLinkStat stat;
    public final DeepLinkAnalytics destinationRouter;

    public TvDeepLinkHandler(DeepLinkStat stat, DeepLinkAnalytics destinationRouter) {
        this.stat = stat;
        this.destinationRouter = destinationRouter;
    }

    @Override
    public Collection<SchemeAndAuthority> getSchemes() {
        return supportedPatterns;
    }

    @Override
    public boolean handleUri(Navigator navigator, boolean bringToFront, int replaceCount, Intent deepLink, Uri uri, DeepLinkCallback callback) {
        String channelId = uri.getQueryParameter("channel_id");
        if (channelId == null) {
            // No channel given: open the TV screen itself
            NavigationHelper.navigate(navigator, "TV", bringToFront, false, replaceCount, null, deepLink, new Object[]{ChannelPlayerData.CREATOR.createDefault()});
            stat.trackTv(uri);
            destinationRouter.trackNavigated(DeepLinkDestination.TV, uri);
        } else {
            NavigationHelper.navigate(navigator, "TV_CHANNEL", bringToFront, false, replaceCount, null, deepLink, new Object[]{ChannelPlayerData.CREATOR.create(channelId)});
            stat.trackTvChannel(channelId, uri);
            destinationRouter.trackNavigated(DeepLinkDestination.TV_CHANNEL, uri);
        }
        // Both branches return true, so every URI routed here counts as handled.
        return true;
    }
}
