package app.android.res

import android.app.Activity
import android.content.Intent
import player2.ActivityLauncher

/**
 * The navigator of one activity: routes go to the router, which starts their screens from it.
 */
class NavigatorImpl(private val router: ActivityLauncher, private val activity: Activity) : Navigator {

    override fun navigate(
        screen: String,
        replace: Boolean,
        clearStack: Boolean,
        flags: Int,
        requestCode: Int?,
        intent: Intent?,
        vararg args: Any?
    ) = router.start(activity, screen, replace, clearStack, flags, requestCode, intent, *args)

    override fun back() = activity.onBackPressed()

    override fun close() = activity.finish()
}
