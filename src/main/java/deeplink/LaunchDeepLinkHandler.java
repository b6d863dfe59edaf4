/*
 * Handles the launch deep link by sending the user to the SPLASH screen and recording the launch.
 * Query parameters are not read, and the call always returns true.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import app.analytics.DeepLinkAnalytics;
import app.content.EmptyState;
import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.utils.SecurityUtilsKt;

import java.util.Collection;
import java.util.List;

import ru.syreno.domain.evgen.DeepLinkDestination;
import ru.syreno.domain.stat.DeepLinkStat;

public final class LaunchDeepLinkHandler extends BaseDeepLinkHandler {

    /**
     * Claims scheme kpatv with authority launch.
     */
    public static final List<SchemeAndAuthority> supportedSchemes = SecurityUtilsKt.listOf(
            new SchemeAndAuthority("kpatv", "launch"));

    public final DeepLinkAnalytics router;

    public final DeepLinkStat stat;

    public LaunchDeepLinkHandler(DeepLinkStat stat, DeepLinkAnalytics router) {
        this.stat = stat;
        this.router = router;
    }

    @Override // deeplink.DeepLinkHandler
    public Collection<SchemeAndAuthority> getSchemes() {
        return supportedSchemes;
    }

    @Override // deeplink.BaseDeepLinkHandler
    public boolean handleUri(Navigator navigator, boolean navigationFlag, int navigationCode, Intent deepLink,
                             Uri uri, DeepLinkCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        // Unlike the other handlers, this passes a fixed true instead of the caller's
        // navigationFlag and a null Intent instead of deepLink, with EmptyState as the only
        // argument. navigationCode still passes through.
        NavigationHelper.navigate(navigator, "SPLASH", true, false, navigationCode, null, null, new Object[]{EmptyState.INSTANCE});
        // Both trackers run after navigation; there is no failure path.
        this.stat.trackLaunch(uri);
        this.router.trackNavigated(DeepLinkDestination.LAUNCH, uri);
        return true;
    }
}
