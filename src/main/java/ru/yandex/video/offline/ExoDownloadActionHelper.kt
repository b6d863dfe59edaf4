/*
 * Forwards download commands to an ExoPlayer DownloadService by posting each one to the main
 * thread. A companion function then sends the matching service intent: add a request, set a stop
 * reason, or remove by id. Every send passes true for the foreground flag.
 */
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
     * Bound to the main looper, so the sends run on the main thread whichever thread calls these
     * methods, in the order they were posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun start(downloadRequest: DownloadRequest) {
        // Adds the request with stop reason 0, which leaves it free to download at once.
        handler.post { b(this, downloadRequest) }
    }

    override fun resume(id: String) {
        handler.post { runResume(this, id) }
    }

    override fun pause(id: String) {
        handler.post { runPause(this, id) }
    }

    override fun remove(id: String) {
        handler.post { runRemove(this, id) }
    }

    companion object {
        // The bodies of the posted actions, which the tree's runnables call as statics.
        @JvmStatic
        fun b(helper: ExoDownloadActionHelper, downloadRequest: DownloadRequest) =
            DownloadService.sendAddDownload(helper.context, helper.service, downloadRequest, 0, true)

        /**
         * Setting the stop reason back to 0 clears a pause, so the download can continue.
         */
        @JvmStatic
        fun runResume(helper: ExoDownloadActionHelper, id: String) =
            DownloadService.sendSetStopReason(helper.context, helper.service, id, 0, true)

        /**
         * Any nonzero stop reason halts the download; Int.MAX_VALUE is the value used here.
         */
        @JvmStatic
        fun runPause(helper: ExoDownloadActionHelper, id: String) =
            DownloadService.sendSetStopReason(helper.context, helper.service, id, Int.MAX_VALUE, true)

        // The service removes the download under this content id.
        @JvmStatic
        fun runRemove(helper: ExoDownloadActionHelper, id: String) =
            DownloadService.sendRemoveDownload(helper.context, helper.service, id, true)
    }
}
