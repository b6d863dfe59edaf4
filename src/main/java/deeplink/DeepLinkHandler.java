/*
 * Deep link handler contract: getSchemes lists the scheme/authority pairs it covers, and handle
 * returns whether the link was acted on.
 */
package deeplink;

import android.content.Intent;

import app.android.res.Navigator;

import java.util.Collection;

public interface DeepLinkHandler {
    Collection<SchemeAndAuthority> getSchemes();

    boolean handle(Navigator navigator, boolean navigationFlag, int navigationCode, Intent deepLink, DeepLinkCallback callback);
}
