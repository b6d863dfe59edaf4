package headers

import kotlin.jvm.internal.Ref
import okhttp3.Request

object RequestHeaders {

    /**
     * Sets [name] to [value] on a copy of [request]; the copy's builder is made on the first header
     * that has a value and kept in [builderRef]. A null value, or a header the request already has,
     * leaves the request as it is.
     */
    @JvmStatic
    fun addHeader(request: Request, builderRef: Ref.ObjectRef<Request.Builder?>, name: String, value: String?) {
        if (value == null || request.header(name) != null) return
        val builder = builderRef.element ?: request.newBuilder().also { builderRef.element = it }
        builder.header(name, value)
    }
}
