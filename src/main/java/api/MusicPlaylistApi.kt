/*
 * Declares the endpoints that add a track to a playlist, remove it, and report whether a track is
 * in it, each keyed by track id.
 */
package api

import app.deepdive.DeepdiveIsTrackInPlaylistModel
import io.reactivex.Observable
import http.EndpointPath
import http.GET
import http.Path
import http.Query
import retrofit2.Response

interface MusicPlaylistApi {
    /**
     * Add and remove return Response<Void>, so the caller sees only the status and headers, never
     * a parsed body.
     */
    @EndpointPath("v{apiVer}/music/kp-playlist/add")
    fun addTrack(
        @Path("apiVer") apiVer: Int,
        @Query("trackId") trackId: String
    ): Observable<Response<Void>>

    @EndpointPath("v{apiVer}/music/kp-playlist/remove")
    fun removeTrack(
        @Path("apiVer") apiVer: Int,
        @Query("trackId") trackId: String
    ): Observable<Response<Void>>

    /**
     * Unlike add and remove, this endpoint is marked with GET and parses its body into
     * DeepdiveIsTrackInPlaylistModel.
     */
    @GET("v{apiVer}/music/kp-playlist/status")
    fun getPlaylistStatus(
        @Path("apiVer") apiVer: Int,
        @Query("trackId") trackId: String
    ): Observable<Response<DeepdiveIsTrackInPlaylistModel>>
}
