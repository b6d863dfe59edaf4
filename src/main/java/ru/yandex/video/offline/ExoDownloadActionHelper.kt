package ru.yandex.video.offline

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService

class ExoDownloadActionHelper(
        private val context: Context,
        private val service: Class<out DownloadService>
) : DownloadActionHelper {

    /**
     * Every action is posted to the main thread, so callers on any thread reach the service in
     * call order.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun start(downloadRequest: DownloadRequest) {
        handler.post {
            DownloadService.startService(context,
                    DownloadService.getIntent(context, service, "com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD", true)
                            .putExtra("download_request", downloadRequest)
                            .putExtra("stop_reason", 0),
                    true
            )
        }
    }

    override fun resume(id: String) {
        handler.post {
            DownloadService.sendSetStopReason(context, service, id, 0, true)
        }
    }

    override fun pause(id: String) {
        handler.post {
            // Any nonzero stop reason keeps the download stopped until resume sets it back to 0.
            DownloadService.sendSetStopReason(context, service, id, Int.MAX_VALUE, true)
        }
    }

    override fun remove(id: String) {
        handler.post {
            // The action string and extra key must match what the service handles.
            DownloadService.startService(context,
                    DownloadService.getIntent(
                            context, service,
                            "com.google.android.exoplayer.downloadService.action.REMOVE_DOWNLOAD", true
                    )
                            .putExtra("content_id", id),
                    true
            )
        }
    }
}
