package music.lyrics

/**
 * A lyrics report as it is sent: one entry for each report under "result".
 */
class ReportRequest(val result: List<ReportEntry>) {

    class ReportEntry(
        val reportId: String,
        val trackId: Int,
        val lyricId: Int,
        val externalLyricId: String,
        val majorId: Int,
        val type: String,
        val albumId: String?,
        val fromPlaylistId: String?,
        val click: Int
    )
}
