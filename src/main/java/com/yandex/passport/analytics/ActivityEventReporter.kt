/*
 * Turns moments in the social browser activity's life and launch details into analytics events
 * sent through AppAnalyticsTracker. Each public method picks an event from the event factory and
 * pairs it with string parameters, mostly the activity's task id. It then passes them to track,
 * which builds the map handed to trackEvent. Apart from the tracker the class keeps no state, so
 * calls may come in any order.
 */
package com.yandex.passport.analytics

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import com.yandex.passport.analytics.PassportEvents as AnalyticsEvents

class ActivityEventReporter(private val tracker: AppAnalyticsTracker) {

    fun reportStarted(activity: Activity) {
        track(
            AnalyticsEvents.EventFactory.socialBrowserStarted(),
            Pair("task_id", activity.taskId.toString())
        )
    }

    fun reportResumed(activity: Activity) {
        track(
            AnalyticsEvents.EventFactory.socialBrowserResumed(),
            Pair("task_id", activity.taskId.toString())
        )
    }

    fun reportPaused(activity: Activity) {
        track(
            AnalyticsEvents.EventFactory.socialBrowserPaused(),
            Pair("task_id", activity.taskId.toString())
        )
    }

    fun reportStopped(activity: Activity) {
        track(
            AnalyticsEvents.EventFactory.socialBrowserStopped(),
            Pair("task_id", activity.taskId.toString())
        )
    }

    /**
     * The whole stack trace text from Log.getStackTraceString is sent as the "error" value, so
     * this parameter can be long.
     */
    fun reportActivityNotFound(e: ActivityNotFoundException) {
        track(
            AnalyticsEvents.EventFactory.socialBrowserTargetNotFound(),
            Pair("error", Log.getStackTraceString(e))
        )
    }

    /**
     * A null package name is still reported, as the literal text "null", so the key is always
     * present.
     */
    fun reportTargetPackage(activity: Activity, packageName: String?) {
        track(
            AnalyticsEvents.EventFactory.socialBrowserTargetPackage(),
            Pair("target_package_name", packageName ?: "null"),
            Pair("task_id", activity.taskId.toString())
        )
    }

    fun reportFinished(activity: Activity) {
        track(
            AnalyticsEvents.EventFactory.socialBrowserFinished(),
            Pair("task_id", activity.taskId.toString())
        )
    }

    /**
     * Flags go out as the raw bitmask in decimal; for example, FLAG_ACTIVITY_NEW_TASK alone gives
     * "268435456".
     */
    fun reportIntentFlags(activity: Activity, intent: Intent) {
        track(
            AnalyticsEvents.EventFactory.socialBrowserIntentFlags(),
            Pair("flags", intent.flags.toString()),
            Pair("task_id", activity.taskId.toString())
        )
    }

    /**
     * The pairs are spread into a new mutable map on each call; if a key repeated, the later pair
     * would win.
     */
    private fun track(eventName: AnalyticsEvents.EventName, vararg params: Pair<String, String>) {
        tracker.trackEvent(eventName, mutableMapOf(*params))
    }

    companion object

}
