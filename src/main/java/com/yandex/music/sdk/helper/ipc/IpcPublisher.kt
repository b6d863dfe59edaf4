/*
 * Sends and receives named events between processes through ContentResolver change notifications
 * on ForegroundProvider event URIs. notifyChanged adds this process's pid to each event URI.
 * subscribe keeps one listener per event name and registers the single shared observer, which is
 * given this publisher. Authority errors are reported as failed assertions and analytics events,
 * remote errors are logged, and none is rethrown.
 */
package com.yandex.music.sdk.helper.ipc

import android.content.ContentResolver
import android.os.RemoteException
import assertions.FailedAssertions
import com.yandex.music.sdk.helper.analytics.MusicSdkHelperEvent
import com.yandex.music.sdk.helper.foreground.core.ForegroundProvider
import com.yandex.music.shared.utils.assertions.FailedAssertionException

internal class IpcPublisher(private val resolver: ContentResolver) {
    /**
     * One observer serves every subscription, so unsubscribeAll removes all of them with a single
     * unregister call.
     */
    private val observer by lazy {
        PublisherObserver(this)
    }
    /**
     * A later subscribe for the same event replaces the earlier listener.
     */
    val listeners = hashMapOf<String, (String) -> Unit>()

    fun notifyChanged(event: String) {
        try {
            resolver.notifyChange(ForegroundProvider.ipcEventOf(event, PROCESS_PID to pid), null)
        } catch (iae: IllegalArgumentException) {
            FailedAssertions.report(FailedAssertionException("ContentProvider authority error", iae))
            MusicSdkHelperEvent.reportContentProviderIssue(IPC_EVENT, iae)
        } catch (re: RemoteException) {
            xz.a_2.a.s(re, "ContentProvider remote error")
        }
    }

    fun subscribe(event: String, listener: (String) -> Unit) {
        listeners[event] = listener
        try {
            // Registered on every call; the listener is stored before this, so it stays in the map
            // even when registration fails.
            resolver.registerContentObserver(ForegroundProvider.ipcEventOf(event), false, observer)
        } catch (iae: IllegalArgumentException) {
            FailedAssertions.report(FailedAssertionException("ContentProvider authority error", iae))
            MusicSdkHelperEvent.reportContentProviderIssue(IPC_EVENT, iae)
        } catch (re: RemoteException) {
            xz.a_2.a.s(re, "ContentProvider remote error")
        }
    }

    fun unsubscribeAll() {
        if (listeners.isNotEmpty()) {
            try {
                resolver.unregisterContentObserver(observer)
            } catch (iae: IllegalArgumentException) {
                FailedAssertions.report(FailedAssertionException("ContentProvider authority error", iae))
                MusicSdkHelperEvent.reportContentProviderIssue(IPC_EVENT, iae)
            } catch (re: RemoteException) {
                xz.a_2.a.s(re, "ContentProvider remote error")
            }
            // Cleared even when unregistering failed.
            listeners.clear()
        }
    }

    companion object {
        private const val PROCESS_PID = "pid"
        private const val IPC_EVENT = "ipc_event"
        private val pid = android.os.Process.myPid()
    }
}
