package app.android.res

import android.content.Intent

/**
 * Opens the app's screens by their route names ("HOME", "FILM_DETAILS", ...) from the screen that
 * holds it. [replace] finishes the current screen first, [clearStack] pops its top fragment,
 * [flags] are added to the new activity's intent, a [requestCode] starts it for a result, and
 * [intent] is the deep link it was opened for.
 */
interface Navigator : core.Router {
    fun navigate(
        screen: String,
        replace: Boolean = false,
        clearStack: Boolean = false,
        flags: Int = 0,
        requestCode: Int? = null,
        intent: Intent? = null,
        vararg args: Any?
    )

    // The screen steps back as on the BACK key.
    override fun back()

    // The screen closes.
    fun close()

    // The view models' form: the deep link, if any, goes to the new screen as its intent.
    override fun navigateTo(screen: String, flags: Int, deepLink: String?) =
        navigate(screen, flags = flags, intent = deepLink?.let { Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it)) })
}

// The form the start's view models call: with [deepLinkRecover] the new screen replaces the current
// one and takes on the deep link [intent] it was opened for.
fun Navigator.navigate(screen: String, deepLinkRecover: Boolean, intent: Intent? = null, vararg args: Any?) =
    navigate(screen, deepLinkRecover, false, 0, null, intent, *args)
