/*
 * Declares one unversioned endpoint that fetches experiment data as a raw body and identifies the
 * client by two optional headers and two required query values.
 */
package api

import io.reactivex.Observable
import okhttp3.ResponseBody
import http.GET
import http.Header
import http.Query
import retrofit2.Response

interface TvExperimentApi {
    /**
     * Both header values are nullable, while uuid and deviceid must always be given.
     */
    @GET("android-tv-exp")
    fun getTvExperiment(
        @Header("X-Yandex-Puid") passportUid: Long?,
        @Header("X-Yandex-Cuid") customUid: String?,
        @Query("uuid") metricaUuid: String,
        @Query("deviceid") metricaDeviceId: String,
    ): Observable<Response<ResponseBody>>
}
