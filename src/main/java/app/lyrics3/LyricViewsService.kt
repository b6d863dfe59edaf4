package app.lyrics3

import music.lyrics.LyricsReportResult
import music.lyrics.ReportRequest
import network.ApiResponse
import pp.a_2
import pp.o_2
import retrofit2.Call

interface LyricViewsService {

    @o_2("lyric-views")
    fun fetchLyricViews(@a_2 request: ReportRequest): Call<ApiResponse<LyricsReportResult>>
}
