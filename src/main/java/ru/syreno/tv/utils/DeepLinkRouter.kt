/*
 * Routes a screen route string to an Activity launch. Each creator passed to the constructor is
 * asked in order, and the first non-null StartParams supplies the destination class, extra flags
 * and args. The launch intent carries the deep link plus the merged args. The calling activity may
 * be finished and its fragment back stack popped first, and a route no creator knows throws
 * IllegalStateException.
 */
package ru.syreno.tv.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import player2.ActivityLauncher

open class DeepLinkRouter(
    private vararg val startParamsCreators: (String) -> StartParams?
) : ActivityLauncher {

    override fun start(
        activity: Activity,
        screenRoute: String,
        finishBeforeRouting: Boolean,
        popPreviousScreen: Boolean,
        newActivityFlags: Int,
        requestCode: Int?,
        deepLink: Intent?,
        vararg args: Any?
    ) {
        // Null when the activity is not a FragmentActivity, in which case popPreviousScreen has no
        // effect.
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
        // The first creator that knows the route decides the destination
        startParamsCreators
            .asSequence()
            .mapNotNull { it(screenRoute) }
            .firstOrNull()
            ?.let { startParams ->
                if (finishBeforeRouting) {
                    // Finishing does not stop this method, so the new activity is still launched
                    // afterwards.
                    activity.finish()
                }
                if (popPreviousScreen) {
                    fragmentManager?.popBackStack()
                }
                // Caller args come first, then the route's args; a null or empty list from the
                // route adds nothing.
                val allArgs = args.toList().plus(startParams.args?.takeIf { it.isNotEmpty() } ?: emptyList())
                val clazz = startParams.destinationClass
                // Caller flags and route flags are merged by bitwise OR, so neither side can clear
                // the other's bits.
                val flags = newActivityFlags or startParams.flags
                Intent(activity, clazz).apply {
                    setFlags(flags)
                    putExtra("DEEP_LINK_EXTRA", deepLink)
                }.let { attachArgs(it, clazz, allArgs.toList()) }
                    .let { intent ->
                        requestCode?.let { activity.startActivityForResult(intent, it) }
                            ?: activity.startActivity(intent)
                    }
            }
            ?: error("Routing for screen $screenRoute is not implemented!")
    }
}
