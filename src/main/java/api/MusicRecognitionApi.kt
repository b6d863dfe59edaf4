/*
 * Declares one endpoint that returns a music recognition result for a uuid, in the language given
 * by langCode.
 */
package api

import app.deepdive.MusicRecognitionModel
import io.reactivex.Observable
import http.GET
import http.Path
import http.Query
import retrofit2.Response

interface MusicRecognitionApi {
    /**
     * The uuid goes into the path itself, while the language travels as a query parameter.
     */
    @GET("v{apiVer}/recognition/music/{uuid}")
    fun recognizeMusic(
        @Path("apiVer") apiVer: Int,
        @Path("uuid") uuid: String,
        @Query("langCode") langCode: String,
    ): Observable<Response<MusicRecognitionModel>>
}
