package com.yandex.passport.core.ui.helper

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Looks at the apps installed on the device to decide what the sign-in screens may offer.
 */
object AppsChecker {

    /**
     * The offer to finish signing in in the browser is left out when no installed app can open a
     * web page.
     */
    @JvmStatic
    fun isCheckboxSuppressed(packageManager: PackageManager): Boolean =
        packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("https://")), 0).isEmpty()
}
