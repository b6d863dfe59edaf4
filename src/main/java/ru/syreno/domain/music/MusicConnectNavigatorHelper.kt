/*
 * Ties the music SDK to the current activity, which is held weakly and assigned from outside.
 * showMusicPage opens the home screen on the music page when that activity passes the gate.
 * refreshRestrictions connects to the SDK and restricts content unless the activity is eligible.
 * When the tracked activity is destroyed, the reference is dropped and restrictions are
 * recomputed.
 */
package ru.syreno.domain.music

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.yandex.music.sdk.MusicSdkImpl
import java.lang.ref.WeakReference
import app.music.content.ActivityGate
import app.music.content.SdkLifecycleListener
import app.android.res.NavigatorImpl
import player2.ActivityLauncher
import ru.syreno.domain.presentation.PageType

internal class MusicConnectNavigatorHelper(
    @JvmField val navigator: ActivityLauncher,
    @JvmField val musicChecker: ActivityGate,
) {
    /**
     * Weak so this helper does not keep a destroyed activity alive.
     */
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    fun showMusicPage(): Boolean {
        // Returns false when no activity is held, it has been collected, or isEnabled rejects it.
        val activity = activityRef?.get()?.takeIf(musicChecker::isEnabled) ?: return false
        NavigatorImpl(navigator, activity).navigate(
            "HOME",
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP,
            args = *arrayOf<Any>(PageType.MUSIC),
        )
        return true
    }

    fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity clears the reference; destroying any other activity changes
        // nothing.
        if (activityRef?.get() == activity) {
            activityRef = null
            refreshRestrictions(activity.applicationContext)
        }
    }

    fun refreshRestrictions(context: Context) {
        // Uses the application context so the SDK connection holds no activity.
        val proposedContext = context.applicationContext
        MusicSdkImpl.connect(proposedContext, SdkLifecycleListener {
            val activity = activityRef?.get()
            // Without an attached activity nothing is restricted
            val isAllowed = activity == null || musicChecker.isEligible(activity)
            it.contentControl.restrictions().setRestricted(!isAllowed)
        })
    }
}
