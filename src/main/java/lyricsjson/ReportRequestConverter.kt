/*
 * Builds the request body for a lyrics report. Each entry's nine fields become one JSON object,
 * and the whole array is wrapped in an outer object sent as application/json.
 */
package lyricsjson

import music.lyrics.ReportRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter

/**
 * Writes a lyrics report as a JSON body: one object for each entry under "result".
 */
class ReportRequestConverter : Converter<ReportRequest, RequestBody> {

    override fun convert(value: ReportRequest): RequestBody {
        val entries = JSONArray()
        // org.json drops a key put with null, so a null albumId or fromPlaylistId is absent rather
        // than null. An empty list gives {"result":[]}.
        value.result.forEach { entry ->
            entries.put(
                JSONObject()
                    .put("reportId", entry.reportId)
                    .put("trackId", entry.trackId)
                    .put("lyricId", entry.lyricId)
                    .put("externalLyricId", entry.externalLyricId)
                    .put("majorId", entry.majorId)
                    .put("type", entry.type)
                    .put("albumId", entry.albumId)
                    .put("fromPlaylistId", entry.fromPlaylistId)
                    .put("click", entry.click)
            )
        }
        // The body is the compact string form of the object.
        return JSONObject().put("result", entries).toString().toRequestBody("application/json".toMediaType())
    }
}
