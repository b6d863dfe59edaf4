/*
 * Declares the music service calls made through Retrofit: lyrics, a user's playlist, an artist's
 * paged tracks and brief info, an album with its tracks, infinite-feed batches, and a lookup of
 * tracks by id. Each returns a retrofit2 Call over an ApiResponse of a response model, so nothing
 * is sent until the caller executes or enqueues it.
 */
package app.api

import responses.AlbumWithTracks
import responses.ArtistBriefInfo
import responses.ArtistTracksPage
import responses.CollectionWrapper
import responses.InfiniteFeedResponse
import responses.LyricsResponse
import responses.Tracks
import network.ApiResponse
import pp.c_2
import pp.e_2
import pp.f_2
import pp.o_2
import pp.s_2
import pp.t_2
import retrofit2.Call

interface MusicApi {

    /**
     * Path braces match the s_2 names; durationMs may be null, while the timestamp and sign come
     * from the caller.
     */
    @f_2("tracks/{trackId}/lyrics?format=LRC")
    fun getLyrics(
        @s_2("trackId") trackId: String,
        @t_2("durationMs") durationMs: Long?,
        @t_2("timeStamp") timeStamp: Long,
        @t_2("sign") sign: String
    ): Call<ApiResponse<LyricsResponse>>

    @f_2("users/{owner-uid}/playlists/{kind}?rich-tracks=true")
    fun getPlaylist(
        @s_2("owner-uid") ownerUid: String,
        @s_2("kind") kind: String
    ): Call<ApiResponse<CollectionWrapper>>

    /**
     * Paging is driven entirely by the caller's page and page-size values.
     */
    @f_2("artists/{artistId}/tracks")
    fun getArtistTracks(
        @s_2("artistId") artistId: String,
        @t_2("page") page: Int,
        @t_2("page-size") pageSize: Int
    ): Call<ApiResponse<ArtistTracksPage>>

    @f_2("infinite-feed")
    fun getInfiniteFeed(
        @t_2("batchNumber") batchNumber: Int,
        @t_2("landingType") landingType: String,
        @t_2("supportedBlocks") supportedBlocks: String
    ): Call<ApiResponse<InfiniteFeedResponse>>

    @f_2("artists/{artistId}/brief-info")
    fun getArtistBriefInfo(
        @s_2("artistId") artistId: String
    ): Call<ApiResponse<ArtistBriefInfo>>

    @f_2("albums/{albumId}/with-tracks")
    fun getAlbumWithTracks(
        @s_2("albumId") albumId: String
    ): Call<ApiResponse<AlbumWithTracks>>

    @e_2
    @o_2("tracks")
    fun postTracks(@c_2("trackIds") trackIds: List<String>): Call<ApiResponse<Tracks>>
}
