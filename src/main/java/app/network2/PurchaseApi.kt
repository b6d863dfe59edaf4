/*
 * Declares Retrofit endpoints for film purchases: create an order from a JSON body, read an
 * order's metadata by id, delete an order, and send a Google in-app payment for verification.
 */
package app.network2

import billing.purchase.FilmPurchaseOrderResponse
import billing.purchase.FilmPurchaseOrderStatus
import billing.purchase.GoogleInAppVerifyRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import ru.syreno.billing.api.FilmPurchaseRequest
import ru.syreno.billing.api.VerifyResponse

interface PurchaseApi {

    /**
     * The request body is sent as JSON, as the explicit Content-Type header states.
     */
    @POST("purchases")
    @Headers("Content-Type: application/json")
    fun createPurchase(@Body purchaseOrderRequest: FilmPurchaseRequest?): fk.o_2<FilmPurchaseOrderResponse?>

    /**
     * The purchaseId fills the path segment, so "abc" requests "purchases/abc/metadata".
     */
    @GET("purchases/{purchaseId}/metadata")
    fun getPurchaseMetadata(@Path("purchaseId") purchaseId: String?): fk.j_2<FilmPurchaseOrderStatus?>?

    @DELETE("purchases/{purchaseId}")
    @Headers("Content-Type: application/json")
    fun cancelPurchase(@Path("purchaseId") purchaseId: String?): fk.o_2<Response<ResponseBody?>?>?

    @POST("payments/in-app/verify/google")
    fun verifyGooglePayment(@Body paymentRequest: GoogleInAppVerifyRequest?): fk.o_2<VerifyResponse?>?
}
