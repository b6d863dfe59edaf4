package com.yandex.passport.internal.ui.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Opening pages in the browser, and the return url by which a sign-in done there comes back to the
 * app.
 */
object BrowserUtils {

    private const val RETURN_PATH = "/auth/finish"

    @JvmStatic
    fun canHandleUrl(packageManager: PackageManager, url: String): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(packageManager) != null

    /**
     * The package of the browser that opens https pages by default, if there is one.
     */
    @JvmStatic
    fun getBrowserPackage(context: Context): String? =
        context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://")), PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.packageName

    @JvmStatic
    fun isBrowserAvailable(context: Context): Boolean = canHandleUrl(context.packageManager, "https://")

    /**
     * The page opens in the given browser when one is named; with noHistory it leaves no entry
     * behind once the sign-in returns to the app.
     */
    @JvmStatic
    @JvmOverloads
    fun createBrowserIntent(context: Context, uri: Uri, browserPackage: String? = null, noHistory: Boolean = false): Intent {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (browserPackage != null) {
            intent.setPackage(browserPackage)
        }
        if (noHistory) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(createBrowserIntent(activity, Uri.parse(url)))
    }

    /**
     * The url the browser is sent back to: the app's own scheme, so only this app receives it.
     */
    @JvmStatic
    fun buildAuthUri(context: Context): Uri = Uri.Builder()
        .scheme(context.packageName + ".passport")
        .authority("browser")
        .path(RETURN_PATH)
        .build()

    @JvmStatic
    fun getRedirectUrl(context: Context): String = buildAuthUri(context).toString()

    @JvmStatic
    fun isValidUri(context: Context, uri: Uri): Boolean {
        val expected = buildAuthUri(context)
        return expected.scheme == uri.scheme && expected.authority == uri.authority && expected.path == uri.path
    }
}
