/*
 * Runs APK downloads as an Android foreground service driven by start and stop intents. The
 * companion start method sends an ACTION_START intent with url and app_id extras. onStartCommand
 * then posts a progress notification, moves the service to the foreground and hands the url to the
 * controller's downloader, whose completion callback calls stop. ACTION_STOP calls stop, cancels
 * the download and removes that notification. All state lives in the controller created in
 * onCreate, which must run before any command is handled.
 */
package com.yandex.updater.lib.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import controller.ApkDownloadServiceController

class ApkDownloadService : Service() {

    private lateinit var controller: ApkDownloadServiceController

    override fun onCreate() {
        controller = ApkDownloadServiceController(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        with(controller) {
            // A null intent is ignored and changes no state.
            if (intent == null) return@with
            val action = intent.action ?: error("No action")

            // A command with the same action as the previous one is dropped, so START, START, STOP
            // begins only one download, while START, STOP, START begins two.
            if (action == lastAction) return@with
            lastAction = action
            when (action) {
                "ACTION_START" -> {
                    val url = intent.getStringExtra("url") ?: error("No url")
                    val appId = intent.getStringExtra("app_id") ?: error("No appId")
                    val chain = variantHolder
                    // Shows an indeterminate bar (max 100, progress 0) until the downloader
                    // reports real progress; id 1293418 is cleared and the bar is posted as
                    // 1293417, the same id used for the foreground notification and for the
                    // downloader's updates.
                    chain.createDownloadNotification()
                        .setProgress(100, 0, true)
                        .build().let {
                            with(NotificationManagerCompat.from(chain.first as Context)) {
                                cancel(1293418)
                                notify(1293417, it)
                            }
                            // A service started with startForegroundService must call
                            // startForeground soon after, or the system stops it with an error.
                            service.startForeground(1293417, it)
                        }

                    downloader.startDownload(url, appId) { stop() }
                }
                "ACTION_STOP" -> {
                    // Cancels the notification posted under the same id by the start branch.
                    stop()
                    downloader.stopDownload()
                    with(NotificationManagerCompat.from(variantHolder.first as Context)) {
                        cancel(1293417)
                    }
                }
            }
        }
        // The system will not recreate the service with this intent if it is killed.
        return START_NOT_STICKY
    }

    /**
     * Binding is not supported; the service is controlled only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {

        @WorkerThread
        fun start(context: Context, url: String, appId: String) {
            val intent = Intent(context, ApkDownloadService::class.java)
            intent.action = "ACTION_START"
            intent.putExtra("url", url)
            intent.putExtra("app_id", appId)
            // Uses startForegroundService where the platform requires it and plain startService on
            // older versions.
            ContextCompat.startForegroundService(context, intent)
        }
    }
}
