/*
 * Decides whether the app is in the foreground by registering activity lifecycle callbacks on the
 * application and counting started activities by component name. start() seeds that state from the
 * process importance reported by ActivityManager. It is guarded by lock and the registered flag,
 * so repeated calls do nothing. When a stop empties the started list outside a configuration
 * change, isForeground turns off and the current importance goes to listeners. A later resume
 * turns it back on and sends a visibility event. isForeground is volatile so reads from other
 * threads see the latest value.
 */
package com.yandex.music.sdk.helper.foreground.core

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import collections.ListenerList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// Tracks started activities and notifies listeners when the app enters or leaves the foreground
internal class ForegroundDetector(val application: Application) : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onVisibilityChanged(visible: Boolean)

        fun onImportanceChanged(importance: Importance)
    }

    val listeners = ListenerList<Listener>()

    val lock = ReentrantLock()

    val handler = Handler()

    /**
     * Starts true and is cleared either by start() when the process is already UI or by the first
     * resume, which is then the only resume that posts onVisibilityChanged(true) through handler.
     */
    private val foregroundPending = AtomicBoolean(true)

    @Volatile
    var isForeground = false

    /**
     * Holds one entry per started activity instance, so duplicates are allowed: two started
     * instances of the same component give two entries, and the list is empty only once both have
     * stopped.
     */
    val startedActivities: MutableList<ComponentName> = mutableListOf()
    var registered = false

    /**
     * Uses the top activity of the first app task on API 23 and above and falls back to
     * getRunningTasks(1) below that; returns null when the service is missing or no task exists.
     */
    private fun Application.findTopActivity(): ComponentName? {
        val am = getSystemService(Application.ACTIVITY_SERVICE) as? ActivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am?.appTasks?.firstOrNull()?.taskInfo?.topActivity
        } else {
            @Suppress("DEPRECATION")
            am?.getRunningTasks(1)?.firstOrNull()?.topActivity
        }
    }

    /**
     * Lower importance numbers mean more important, so a value at or below IMPORTANCE_FOREGROUND
     * maps to UI and one at or below IMPORTANCE_PERCEPTIBLE maps to PERCEPTIBLE; a missing service
     * or process entry counts as IMPORTANCE_GONE and ends as BACKGROUND.
     */
    private fun getImportance(context: Context): Importance {
        val myPid = Process.myPid()
        val am = context.getSystemService(Application.ACTIVITY_SERVICE) as? ActivityManager
        val processInfo = am?.runningAppProcesses?.firstOrNull { it.pid == myPid }
        val importance = processInfo?.importance ?: RunningAppProcessInfo.IMPORTANCE_GONE
        return when {
            importance <= RunningAppProcessInfo.IMPORTANCE_FOREGROUND -> Importance.UI
            importance <= RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE -> Importance.PERCEPTIBLE
            else -> Importance.BACKGROUND
        }
    }

    fun start() {
        lock.withLock {
            if (registered) return
            registered = true
            application.registerActivityLifecycleCallbacks(this)
            // Activities started before registration produce no onActivityStarted, so the current
            // top activity is added here to stand for them and let its later stop empty the list.
            isForeground = getImportance(application) == Importance.UI
            if (isForeground) {
                foregroundPending.set(false)
                application.findTopActivity()?.let { startedActivities.add(it) }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) { }
    override fun onActivityStarted(activity: Activity) {
        startedActivities.add(activity.componentName)
    }

    override fun onActivityDestroyed(activity: Activity) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityStopped(activity: Activity) {
        // Removes one entry for this component, so each started instance of the same activity
        // is dropped by its own stop.
        startedActivities.remove(activity.componentName)

        // Returns when already in background, when other activities are still started, or when the
        // stop is part of a configuration change, since the recreated activity starts again.
        if (!isForeground || (startedActivities.isNotEmpty() || activity.isChangingConfigurations)) return
        isForeground = false

        lock.withLock {
            // Drops anything still queued on handler, including a visibility callback posted by
            // onActivityResumed that has not run yet.
            handler.removeCallbacksAndMessages(null)
            val importance = getImportance(application)
            listeners.notify { onImportanceChanged(importance) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
    override fun onActivityResumed(activity: Activity) {
        if (isForeground) {
            return
        }
        isForeground = true

        lock.withLock {
            when {
                // compareAndSet lets only one resume take this branch, and its callback is posted
                // to handler rather than run inline.
                foregroundPending.compareAndSet(true, false) -> listeners.notify { handler.post { onVisibilityChanged(true) } }
                else -> listeners.notify { onVisibilityChanged(false) }
            }
        }
    }

    /**
     * Ordered from most to least important, matching the thresholds checked in getImportance.
     */
    enum class Importance {
        UI,
        PERCEPTIBLE,
        BACKGROUND
    }
}
