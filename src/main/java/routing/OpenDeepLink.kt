package routing

import android.content.Intent
import app.android.res.Navigator
import app.content2.ContentUtils
import deeplink.DeepLinkHandler

/**
 * Reopens [intent] through [deepLinkHandler]; with no intent, or one the handler does not take,
 * home opens instead.
 */
fun Navigator.openDeepLink(intent: Intent?, deepLinkHandler: DeepLinkHandler) =
    ContentUtils.openHome(this, intent, deepLinkHandler, null, null, null)
