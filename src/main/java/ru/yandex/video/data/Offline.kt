package ru.yandex.video.data

/**
 * The player's offline model: a download of a stream and the tracks it keeps.
 */
object Offline {

    enum class DownloadState {
        Queued, Stopped, Downloading, Completed, Failed, Removing, Restarting
    }

    /** A track of the manifest, by period, group and index. */
    data class TrackKey(val periodIndex: Int, val groupIndex: Int, val trackIndex: Int)

    data class DownloadItem(
        val id: String,
        val mimeType: String,
        val manifestUrl: String,
        val state: DownloadState,
        val contentLength: Long,
        val bytesDownloaded: Long,
        val percentDownloaded: Float,
        val startTimeMs: Long,
        val updateTimeMs: Long,
        val trackKey: List<TrackKey>
    )
}
