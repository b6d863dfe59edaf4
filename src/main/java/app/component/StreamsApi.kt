/*
 * Declares a Retrofit endpoint that fetches the stream manifest for one piece of content and
 * parses it into a ContentManifest. The device's vendor, model, OS and media capabilities travel
 * as request headers, and the API version and content id fill the path.
 */
package app.component

import app.content4.ContentManifest
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamsApi {

    /**
     * The API version fills the "v{apiVer}" segment, so apiVer 5 gives
     * "v5/hd/content/{contentId}/streams". Retrofit skips a header whose value is null, so a null
     * userSubprofileId sends no sub-profile header.
     */
    @GET("v{apiVer}/hd/content/{contentId}/streams")
    fun fetchStreams(@Path("apiVer") apiVer: Int,
                     @Path("contentId") contentId: String,
                     @Query("serviceId") serviceId: Int,
                     @Header("X-Device-Vendor") vendor: String,
                     @Header("X-Device-Model") model: String,
                     @Header("X-Device-Os") os: String,
                     @Header("X-Device-Os-Version") osVersion: String,
                     @Header("X-Device-Video-Formats") videoFormats: String,
                     @Header("X-Device-Dynamic-Ranges") hdrModes: String,
                     @Header("X-Device-Video-Codecs") videoCodecs: String,
                     @Header("X-Device-Audio-Codecs") audioCodecs: String,
                     @Header("X-Device-Id") deviceId: String,
                     @Header("X-User-Sub-Profile") userSubprofileId: Long?): Call<ContentManifest>
}
