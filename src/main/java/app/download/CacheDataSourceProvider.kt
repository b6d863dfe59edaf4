package app.download

import app.catalog.model.MisaLixInfoResponse
import network.ApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The catalog's download info of a track: the codecs and the links that its media is read from. */
interface CacheDataSourceProvider {

    @GET("tracks/{trackId}/download-info")
    fun getDownloadInfo(@Path("trackId") trackId: String, @Query("direct") direct: Boolean): Call<ApiResponse<MisaLixInfoResponse>>

    @GET("tracks/{trackId}/download-info?preview=true")
    fun getPreviewDownloadInfo(@Path("trackId") trackId: String, @Query("direct") direct: Boolean): Call<ApiResponse<MisaLixInfoResponse>>
}
