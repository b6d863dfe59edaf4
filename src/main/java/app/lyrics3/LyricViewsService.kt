package app.lyrics3

import music.lyrics.LyricsReportResult
import music.lyrics.ReportRequest
import network.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Sends the views and clicks of shown lyrics. */
interface LyricViewsService {

    @POST("lyric-views")
    fun fetchLyricViews(@Body request: ReportRequest): Call<ApiResponse<LyricsReportResult>>
}
