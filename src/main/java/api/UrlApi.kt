/*
 * Declares a generic fetch that passes a full address as the url query value and returns the raw
 * response body.
 */
package api

import io.reactivex.Observable
import okhttp3.ResponseBody
import http.GET
import http.Query
import retrofit2.Response

interface UrlApi {
    @GET("--")
    fun fetch(@Query("url") url: String): Observable<Response<ResponseBody>>
}
