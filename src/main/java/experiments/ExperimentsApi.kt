/*
 * Declares one Retrofit call to account/experiments/details that yields an ApiResponse of
 * ExperimentsResponse.
 */
package experiments

import network.ApiResponse
import pp.f_2
import retrofit2.Call

internal interface ExperimentsApi {

    @f_2("account/experiments/details")
    fun fetchDetails(): Call<ApiResponse<ExperimentsResponse>>
}
