/*
 * Declares the endpoint that sends a single QosEvent as a JSON body.
 */
package api

import okhttp3.ResponseBody
import http.EndpointPath
import http.Headers
import http.Path
import http.RequestBody2
import qos.QosEvent
import retrofit2.Call

/**
 * The method returns a Call, not an Observable, so the caller must execute it or enqueue it.
 */
interface QosApi {
    @Headers("Content-Type: application/json")
    @EndpointPath("v{API_VER}/qos")
    fun sendQosEvent(
        @Path("API_VER") apiVer: Int,
        @RequestBody2 qosEvent: QosEvent
    ): Call<ResponseBody>
}
