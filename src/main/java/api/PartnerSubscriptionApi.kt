/*
 * Declares one endpoint that sends a BindPartnerRequest as the request body and hands back the
 * raw, unparsed response body.
 */
package api

import io.reactivex.Observable
import okhttp3.ResponseBody
import http.EndpointPath
import http.Path
import http.RequestBody2
import request.BindPartnerRequest
import retrofit2.Response

interface PartnerSubscriptionApi {
    /**
     * The endpoint is marked with EndpointPath rather than GET.
     */
    @EndpointPath("v{apiVer}/bind-partner-subscription-to-ya-account")
    fun bindSubscription(
        @Path("apiVer") apiVer: Int,
        @RequestBody2 request: BindPartnerRequest
    ): Observable<Response<ResponseBody>>
}
