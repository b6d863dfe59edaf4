package com.yandex.plus.pay.network

import billing.dto.AccountStatusResponse
import billing.dto.SettingsResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The billing backend's endpoints.
 */
internal interface BillingApi {

    /** Hands a store purchase to the backend, which answers with the account's state and the order it made of it. */
    @FormUrlEncoded
    @POST("billing/store-purchases")
    fun submitPurchase(
        @Field("purchase-data") purchaseData: String,
        @Field("data-signature") signature: String,
    ): Call<AccountStatusResponse>

    /** The products the service offers by card, by the store and by the operator, at the given url. */
    @GET
    fun getSettings(
        @Url url: String,
        @Query("installationId") installationId: String?,
    ): Call<SettingsResponse>
}
