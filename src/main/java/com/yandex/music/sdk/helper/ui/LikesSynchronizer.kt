/*
 * Keeps a main-thread timer that logs the current user out once a timeout has passed since the
 * last user update. register connects to the SDK with sdkListener on the first call and only
 * counts later calls. unregister undoes this once the count drops to zero. When the SDK reports
 * its state, startTracking attaches userListener, and each user update resets lastUpdateMs and
 * re-posts expiryCheck through scheduleSync. onStart and the last unregister detach the listener
 * and cancel the timer.
 */
package com.yandex.music.sdk.helper.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.state.AppComponents
import app.state.PlaybackStateListener
import com.yandex.music.sdk.MusicSdkImpl
import com.yandex.music.sdk.engine.frontend.user.HostUserControl
import registry.ListenerRegistry
import host.HostControls
import java.util.Calendar
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import music.user.MusicUserApi
import music.user.User2
import music.user.UserObserver

internal class LikesSynchronizer {

    /**
     * Created on first use and bound to the main looper, so expiryCheck always runs on the main
     * thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val lock: ReentrantLock = ReentrantLock()
    /**
     * Starts at construction time; startTracking and user updates reset it, and the deadline is
     * measured from it.
     */
    private var lastUpdateMs: Long = Calendar.getInstance().timeInMillis
    private var userControl: MusicUserApi? = null
    private var refCount: Int = 0

    /**
     * Setting a different value reschedules the timer for the current user at once; setting the
     * same value changes nothing.
     */
    private var timeoutMs: Long by object : ObservableProperty<Long>(0L) {

        override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
            if (oldValue != newValue) {
                scheduleSync(userControl?.currentUser)
            }
        }
    }

    private val userListener = object : UserObserver {
        override fun onUserMetaChanged(user: User2) {
            lastUpdateMs = Calendar.getInstance().timeInMillis
            scheduleSync(user)
        }

        override fun onUserChanged(user: User2?) {
            // A null user keeps the old timestamp, and scheduleSync then only cancels the timer.
            if (user != null) {
                lastUpdateMs = Calendar.getInstance().timeInMillis
            }

            scheduleSync(user)
        }
    }

    private val sdkListener = object : PlaybackStateListener {
        override fun onStateChanged(musicSdkApi: AppComponents) {
            startTracking(musicSdkApi as HostControls)
        }

        override fun onStart() {
            stopTracking()
        }
    }

    // Runs once the sync timeout has passed since the last user update
    private val expiryCheck = Runnable {
        userControl?.logout()
    }

    private fun scheduleSync(user: User2?) {
        // Cancelling first keeps at most one check pending, and a null or logged-out user leaves
        // none.
        handler.removeCallbacks(expiryCheck)

        user ?: return

        if (!user.isLoggedIn) {
            return
        }

        // Example: lastUpdateMs 1000, timeoutMs 5000 and now 4000 give a 2000 ms delay; if now is
        // already 7000, the negative delay is clamped to 0 and the check runs on the next loop.
        val updateDeadline = lastUpdateMs + timeoutMs
        val currentTimeMs = Calendar.getInstance().timeInMillis
        handler.postDelayed(expiryCheck, (updateDeadline - currentTimeMs).coerceAtLeast(0L))
    }

    private fun startTracking(hostControls: HostControls) {
        lastUpdateMs = Calendar.getInstance().timeInMillis
        val userControl: HostUserControl = hostControls.userControl
        userControl.addUserListener(userListener)

        scheduleSync(userControl.currentUser)

        this.userControl = userControl
    }

    private fun stopTracking() {
        handler.removeCallbacks(expiryCheck)
        userControl?.removeUserListener(userListener)
        this.userControl = null
    }

    fun unregister() {
        lock.withLock {
            refCount--
            if (refCount <= 0) {
                stopTracking()
                ListenerRegistry.instance.unregister(sdkListener)
            }
        }
    }

    fun register(context: Context, timeoutMs: Long) {
        lock.withLock {
            this.timeoutMs = timeoutMs
            refCount++

            if (refCount > 1) {
                // already bind
                return
            }

            ListenerRegistry.instance.run {
                MusicSdkImpl.connect(context, sdkListener)
            }
        }
    }

}
