package app.experiments.loader

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import ru.yandex.video.data.StartFromCacheInfo
import ru.yandex.video.player.MediaSourceListener
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.utils.ObserverDispatcher

/**
 * Stand-in for the player library's start tracker (the library is not in the tree). It times the
 * first manifest, video and audio loads of a source, counts the bytes that came from a cache and
 * from the network, and at the first rendered frame posts the start report on the player's looper.
 */
class DownloadTask(
    private val observers: ObserverDispatcher<PlayerDelegate.Observer>,
    looper: Looper
) : AnalyticsListener, TransferListener, MediaSourceListener {

    val handler = Handler(looper)

    @Volatile
    var pendingStartInfo: StartFromCacheInfo? = null
    var manifestLoad: Long? = null
    var videoLoad: Long? = null
    var audioLoad: Long? = null
    var videoTransfer: Long? = null
    var audioTransfer: Long? = null

    @Volatile
    private var bytesFromCache = 0L

    @Volatile
    private var bytesFromNetwork = 0L

    fun resetLoadTimings() {
        bytesFromCache = 0L
        bytesFromNetwork = 0L
    }

    fun getStartFromCacheInfo(): StartFromCacheInfo? = pendingStartInfo

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        when {
            mediaLoadData.dataType == C.DATA_TYPE_MANIFEST ->
                if (manifestLoad == null) manifestLoad = loadEventInfo.loadDurationMs
            mediaLoadData.trackType == C.TRACK_TYPE_VIDEO -> if (videoLoad == null) {
                videoLoad = loadEventInfo.loadDurationMs
                videoTransfer = loadEventInfo.bytesLoaded
            }
            mediaLoadData.trackType == C.TRACK_TYPE_AUDIO -> if (audioLoad == null) {
                audioLoad = loadEventInfo.loadDurationMs
                audioTransfer = loadEventInfo.bytesLoaded
            }
        }
    }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        if (pendingStartInfo != null) return
        handler.post {
            pendingStartInfo = StartFromCacheInfo(
                manifestLoad ?: -1, videoLoad ?: -1, audioLoad ?: -1, bytesFromCache, bytesFromNetwork
            )
        }
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        if (isNetwork) bytesFromNetwork += bytesTransferred else bytesFromCache += bytesTransferred
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) = Unit
}
