/*
 * Declares three backend calls, for account status and for a user's liked and disliked tracks,
 * each returned as an unexecuted Retrofit Call of ApiResponse.
 */
package auth

import network.ApiResponse
import pp.f_2
import pp.s_2
import response.AccountInfoResponse
import response.LikesResponse
import retrofit2.Call

interface AuthorizerApi {

    @f_2("account/status")
    fun account(): Call<ApiResponse<AccountInfoResponse>>

    @f_2("users/{uid}/likes/tracks")
    fun fetchLikes(@s_2("uid") uid: String): Call<ApiResponse<LikesResponse>>

    @f_2("users/{uid}/dislikes/tracks")
    fun fetchDislikes(@s_2("uid") uid: String): Call<ApiResponse<LikesResponse>>
}
