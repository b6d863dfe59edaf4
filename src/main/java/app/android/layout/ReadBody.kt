@file:JvmName("ReadBody")

package app.android.layout

import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Reads the error body of a response as text. A body can be read only once, so the response comes
 * back rebuilt around a copy of it, together with the text (null when there is no error body).
 */
fun readBody(response: Response<*>): Pair<Response<*>, String?> {
    val errorBody = response.errorBody() ?: return response to null
    val contentType = errorBody.contentType()
    val text = errorBody.string()
    val rebuilt = Response.error<Any>(text.toResponseBody(contentType), response.raw())
    return rebuilt to text
}
