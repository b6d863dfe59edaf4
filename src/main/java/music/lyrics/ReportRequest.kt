package music.lyrics

/** The body of a lyrics report: one entry for each shown lyrics. */
data class ReportRequest(val result: List<ReportEntry>) {

    data class ReportEntry(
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
