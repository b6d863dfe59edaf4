/*
 * Shared entry point for URI-based deep link handlers. handle pulls the data URI out of the
 * incoming Intent and passes it, with every other argument, to the subclass's handleUri, whose
 * boolean becomes the result. An Intent with no data URI yields false, and handleUri is not
 * called.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import logging.Logger2;

import app.android.res.Navigator;

public abstract class BaseDeepLinkHandler implements DeepLinkHandler {
    @Override // deeplink.DeepLinkHandler
    public boolean handle(Navigator navigator, boolean navigationFlag, int navigationCode, Intent deepLink, DeepLinkCallback callback) {
        Boolean handled;
        Boolean result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Uri data = deepLink.getData();
        // A null data URI is the only case that skips handleUri, so subclasses always receive a
        // non-null uri.
        if (data == null) {
            handled = null;
        } else {
            handled = Boolean.valueOf(handleUri(navigator, navigationFlag, navigationCode, deepLink, data, callback));
        }
        if (handled == null) {
            xz.a_2.a.d("Invalid deeplink: uri is not found!");
            result = Boolean.FALSE;
        } else {
            result = handled;
        }
        if (!result.booleanValue()) {
            return false;
        }
        return true;
    }

    public abstract boolean handleUri(Navigator navigator, boolean navigationFlag, int navigationCode, Intent intent, Uri uri, DeepLinkCallback deepLinkCallback);
}
