/*
 * Retrofit declaration of a POST to the plays endpoint that sends the client's current time as the
 * client-now query parameter and the plays as a BulkPlays body.
 */
package com.yandex.music.sdk.playaudio

import network.ApiResponse
import retrofit2.http.Body as RequestBody2
import retrofit2.http.POST as EndpointPath
import retrofit2.http.Query as QueryParam
import retrofit2.Call

interface PlaysApi {

    @EndpointPath("plays")
    fun postPlays(@QueryParam("client-now") iso8601clientNow: String, @RequestBody2 plays: BulkPlays): Call<ApiResponse<String>>

}
