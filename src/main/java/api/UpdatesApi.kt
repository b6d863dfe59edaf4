/*
 * Declares the update check, which sends the target id, the current version code, the CPU
 * architecture and the SDK level.
 */
package api

import io.reactivex.Observable
import http.GET
import http.Path
import http.Query
import retrofit2.Response
import ru.syreno.data.model.updater.UpdateInfo

interface UpdatesApi {

    /**
     * The version is fixed at v1, unlike the other interfaces, which take it as a parameter.
     */
    @GET("v1/updates/android/{targetId}/check/{currentVersionCode}")
    fun checkUpdate(
        @Path("targetId") targetId: String,
        @Path("currentVersionCode") currentVersionCode: Int,
        @Query("architecture") architecture: String,
        @Query("sdk_version") sdkVersion: Int
    ): Observable<Response<UpdateInfo>>
}
