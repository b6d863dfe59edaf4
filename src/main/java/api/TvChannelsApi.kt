/*
 * Declares the TV channel endpoints: marking a channel watched, listing channels and categories,
 * fetching the start channel, and reading a channel's program schedule. Every call carries the API
 * version and a serviceId.
 */
package api

import app.tv.model.TvCategoriesModel
import app.tv.model.TvChannel
import app.tv.model.TvChannelsModel
import app.tv.model.TvProgramsModel
import io.reactivex.Observable
import okhttp3.ResponseBody
import http.EndpointPath
import http.GET
import http.Path
import http.Query
import retrofit2.Response

interface TvChannelsApi {
    /**
     * The path placeholder is named contentId but is filled from the channelId argument, and the
     * endpoint is marked with EndpointPath rather than GET.
     */
    @EndpointPath("v{apiVer}/tv/channels/{contentId}/save-watched")
    fun markChannelWatched(
        @Path("apiVer") apiVer: Int,
        @Path("contentId") channelId: String,
        @Query("serviceId") serviceId: Int
    ): Observable<Response<ResponseBody>>

    /**
     * categoryId may be null, and the schedule length is given in seconds; three hours is 10800.
     */
    @GET("v{apiVer}/tv/channels")
    fun getChannels(
        @Path("apiVer") apiVer: Int,
        @Query("serviceId") serviceId: Int,
        @Query("categoryId") categoryId: Int?,
        @Query("scheduleDuration") scheduleDurationSeconds: Int,
        @Query("withStartChannel") withStartChannel: Boolean,
        @Query("withUnavailableChannels") withUnavailableChannels: Boolean
    ): Observable<Response<TvChannelsModel>>

    @GET("v{apiVer}/tv/channels/start-channel")
    fun getStartChannel(
        @Path("apiVer") apiVer: Int,
        @Query("serviceId") serviceId: Int
    ): Observable<Response<TvChannel>>

    @GET("v{apiVer}/tv/channels/categories")
    fun getChannelCategories(
        @Path("apiVer") apiVer: Int,
        @Query("serviceId") serviceId: Int,
        @Query("withUnavailableChannels") withUnavailableChannels: Boolean
    ): Observable<Response<TvCategoriesModel>>

    /**
     * The past and future schedule lengths here are Long seconds, while getChannels takes an Int.
     */
    @GET("v{apiVer}/tv/channels/{contentId}/programs")
    fun getChannelPrograms(
        @Path("apiVer") apiVer: Int,
        @Path("contentId") channelId: String,
        @Query("pastScheduleDuration") pastScheduleDurationSeconds: Long,
        @Query("scheduleDuration") scheduleDurationSeconds: Long,
        @Query("serviceId") serviceId: Int
    ): Observable<Response<TvProgramsModel>>
}
