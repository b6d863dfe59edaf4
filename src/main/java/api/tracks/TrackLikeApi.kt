/*
 * Declares Retrofit calls that add or remove a user's like or dislike on a track. Each returns an
 * unexecuted Call wrapping Unit in ApiResponse, and the user id always fills {currentUserId}.
 */
package api.tracks

import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId
import network.ApiResponse
import pp.c_2
import pp.e_2
import pp.o_2
import pp.s_2
import retrofit2.Call

internal interface TrackLikeApi {
    @o_2("users/{currentUserId}/likes/tracks/{trackId}/remove")
    fun removeLike(
        @s_2("currentUserId") userId: String,
        @s_2("trackId") misaLixId: String
    ): Call<ApiResponse<Unit>>

    @o_2("users/{currentUserId}/dislikes/tracks/{trackId}/remove")
    fun removeDislike(
        @s_2("currentUserId") userId: String,
        @s_2("trackId") misaLixId: String
    ): Call<ApiResponse<Unit>>

    /**
     * Unlike the remove calls, the add calls send the track id as a MisaLixAlbumId bound to
     * "track-id" rather than as a path segment.
     */
    @e_2
    @o_2("users/{currentUserId}/likes/tracks/add")
    fun addLike(
        @s_2("currentUserId") userId: String,
        @c_2("track-id") misaLixId: MisaLixAlbumId
    ): Call<ApiResponse<Unit>>

    @e_2
    @o_2("users/{currentUserId}/dislikes/tracks/add")
    fun addDislike(
        @s_2("currentUserId") userId: String,
        @c_2("track-id") misaLixId: MisaLixAlbumId
    ): Call<ApiResponse<Unit>>
}
