/*
 * Opens a selection screen from a selection deep link identified by the selectionId query
 * parameter. A missing id records a reason and an error and returns false. Otherwise the SELECTION
 * screen opens with a SelectionInfo for that id, and the selection plus its analytics destination
 * are recorded before returning true.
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
import ru.syreno.domain.model.SelectionInfo;
import ru.syreno.domain.stat.DeepLinkStat;

public final class SelectionDeepLinkHandler extends BaseDeepLinkHandler {

    public static final List<SchemeAndAuthority> supportedSchemes = SecurityUtilsKt.listOf(
            new SchemeAndAuthority("kpatv", "selection"));

    public final DeepLinkAnalytics router;

    public final DeepLinkStat stat;

    public SelectionDeepLinkHandler(DeepLinkStat stat, DeepLinkAnalytics router) {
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
        String queryParameter = uri.getQueryParameter("selectionId");
        // Only absence fails; an empty selectionId still navigates.
        if (queryParameter == null) {
            this.stat.trackSelectionWithReason(uri, "Param \"selectionId\" is not found");
            this.router.trackError(uri);
            return false;
        }
        // The incoming Intent and the caller's navigationFlag and navigationCode pass through.
        // SelectionInfo gets the id, the fixed string home and true, alongside null fields.
        NavigationHelper.navigate(navigator, "SELECTION", navigationFlag, false, navigationCode, null, deepLink, new Object[]{new SelectionInfo(queryParameter, "home", null, null, null, true, null, null)});
        // Tracking follows navigation, so it is recorded only for links that navigated.
        this.stat.trackSelection(queryParameter, uri);
        this.router.trackNavigated(DeepLinkDestination.SELECTION, uri);
        return true;
    }
}
