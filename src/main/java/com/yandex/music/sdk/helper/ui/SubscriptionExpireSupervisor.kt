/*
 * Logs the user out around the time their subscription is expected to end, using a timer on the
 * main looper. When the SDK reports its state, startTracking stores the host user control,
 * attaches userListener and schedules expiryCheck for the current user. Each user change
 * reschedules the check. release decrements a reference count; at zero or below it cancels the
 * timer, detaches the listener and unregisters sdkListener.
 */
package com.yandex.music.sdk.helper.ui

import android.os.Handler
import android.os.Looper
import app.state.AppComponents
import app.state.PlaybackStateListener
import com.yandex.music.sdk.engine.frontend.user.HostUserControl
import registry.ListenerRegistry
import host.HostControls
import java.util.Calendar
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import music.user.MusicUserApi
import music.user.User2
import music.user.UserObserver

/**
 * Fifteen minutes: the shortest delay calcDelayLeft returns, and the delay used when no end time
 * is known.
 */
private const val SUPERVISION_TIMEOUT_MS: Long = 15 * 60 * 1000

internal class SubscriptionExpireSupervisor {

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val lock: ReentrantLock = ReentrantLock()
    var userControl: MusicUserApi? = null
    private var refCount: Int = 0

    private val userListener = object : UserObserver {
        override fun onUserChanged(user: User2?) {
            scheduleSync(user)
        }
    }

    private val sdkListener = object : PlaybackStateListener {
        // The cast throws ClassCastException if the components are not HostControls.
        override fun onStateChanged(musicSdkApi: AppComponents) {
            startTracking(musicSdkApi as HostControls)
        }

        override fun onStart() {
            stop()
        }
    }

    // Runs when the subscription is expected to have expired
    private val expiryCheck = Runnable {
        userControl?.logout()
    }

    fun scheduleSync(user: User2?) {
        handler.removeCallbacks(expiryCheck)

        // A null user or one without a subscription leaves no check pending, since the old one was
        // cancelled above.
        if (user != null && user.hasSubscription) {
            handler.postDelayed(expiryCheck, calcDelayLeft(user.subscriptionEnd?.time))
        }
    }

    private fun calcDelayLeft(subscriptionEndTimeMs: Long?): Long {
        // Example: an end 5 minutes away still gives 15 minutes, an end 40 minutes away gives 40
        // minutes, and a null end gives 15 minutes.
        val limitedDelay = subscriptionEndTimeMs?.run {
            subscriptionEndTimeMs - Calendar.getInstance().timeInMillis
        }?.coerceAtLeast(SUPERVISION_TIMEOUT_MS) ?: SUPERVISION_TIMEOUT_MS

        return limitedDelay
    }

    private fun startTracking(hostControls: HostControls) {
        val userControl: HostUserControl = hostControls.userControl
        this.userControl = userControl

        userControl.addUserListener(userListener)
        scheduleSync(userControl.currentUser)
    }

    private fun stop() {
        handler.removeCallbacks(expiryCheck)
        userControl?.removeUserListener(userListener)
        this.userControl = null
    }

    fun release() {
        lock.withLock {
            refCount--
            if (refCount <= 0) {
                stop()
                ListenerRegistry.instance.unregister(sdkListener)
            }
        }
    }
}
