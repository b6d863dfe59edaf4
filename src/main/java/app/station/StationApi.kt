/*
 * Declares Retrofit endpoints for station info and the station dashboard. Each method returns an
 * unexecuted Call whose body wraps the DTO in ApiResponse.
 */
package app.station

import network.ApiResponse
import app.rotor.dto.RotorDashboardDto
import app.rotor.dto.RotorDashboardRowDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StationApi {
    @GET("station/{stationId}/info")
    fun getStationInfo(@Path("stationId") stationId: String?): Call<ApiResponse<List<RotorDashboardRowDto>>>

    /**
     * A null limit makes Retrofit leave the query parameter out of the request.
     */
    @GET("stations/dashboard")
    fun getDashboard(@Query("limit") limit: Int?): Call<ApiResponse<RotorDashboardDto>>
}
