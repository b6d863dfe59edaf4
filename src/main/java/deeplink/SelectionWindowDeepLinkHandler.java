/*
 * Opens the SELECTION_WINDOW screen for the selectionWindowId query parameter, recording the
 * window and its analytics destination. A missing id instead records a reason and an error and
 * returns false.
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
import ru.syreno.domain.model.SelectionWindowInfo;
import ru.syreno.domain.stat.DeepLinkStat;

public final class SelectionWindowDeepLinkHandler extends BaseDeepLinkHandler {

    public static final List<SchemeAndAuthority> supportedSchemes = SecurityUtilsKt.listOf(
            new SchemeAndAuthority("kpatv", "selectionwindow"));

    public final DeepLinkAnalytics router;

    public final DeepLinkStat stat;

    public SelectionWindowDeepLinkHandler(DeepLinkStat stat, DeepLinkAnalytics router) {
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
        // Three states: null means the parameter was missing and TRUE means navigation happened;
        // the missing case is turned into FALSE below.
        Boolean handled;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        // An empty id counts as present, so it navigates like any other value.
        String queryParameter = uri.getQueryParameter("selectionWindowId");
        if (queryParameter == null) {
            handled = null;
        } else {
            // Passes the incoming Intent and the caller's flag and code; SelectionWindowInfo holds
            // only the id, with two null fields.
            NavigationHelper.navigate(navigator, "SELECTION_WINDOW", navigationFlag, false, navigationCode, null, deepLink, new Object[]{new SelectionWindowInfo(queryParameter, null, null)});
            this.stat.trackSelectionWindow(queryParameter, uri);
            this.router.trackNavigated(DeepLinkDestination.SELECTION_WINDOW, uri);
            handled = Boolean.TRUE;
        }
        // Reached with null only when nothing was navigated, so error tracking never follows a
        // successful navigation.
        if (handled == null) {
            this.stat.trackSelectionWindowWithReason(uri, "Param \"selectionWindowId\" is not found");
            this.router.trackError(uri);
            handled = Boolean.FALSE;
        }
        // The return value equals handled: true after navigation, false after the
        // missing-parameter path.
        if (!handled.booleanValue()) {
            return false;
        }
        return true;
    }
}
