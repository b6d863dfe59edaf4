package deeplink

import android.content.Intent
import android.net.Uri
import app.android.res.Navigator

/**
 * A handler that a seasons link is offered to before the default handling; true means it took the
 * link.
 */
interface FragmentHostBase {
    fun handle(uri: Uri, navigator: Navigator, deepLink: Intent): Boolean
}
