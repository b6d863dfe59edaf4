/*
 * Adds device and app identification headers to each outgoing OkHttp request. Fixed values come
 * from the constructor, but the provider lambdas are invoked on every intercept, so the device id,
 * store, request id and instance id are read per request. All headers go through
 * RequestHeaders.addHeader with one shared builder reference, and the request is rebuilt only if
 * that reference ends up set.
 */
package app.error

import headers.RequestHeaders
import kotlin.jvm.internal.Ref
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.syreno.shared.common.provider.ApplicationStoreType

class DeviceHeadersInterceptor(
        private val userAgent: String,
        private val deviceVendor: String?,
        private val deviceModel: String?,
        private val platform: String,
        private val osVersion: String,
        private val appVersion: String,
        private val deviceIdProvider: () -> String,
        private val applicationStoreProvider: () -> ApplicationStoreType?,
        private val requestIdProvider: (() -> String)?,
        private val firebaseIidProvider: (() -> String)?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Builder for the modified request, stays empty if nothing was changed
        val builderRef = Ref.ObjectRef<Request.Builder?>()
        // Every call gets the original request, not a partly built one; changes build up only in
        // builderRef.
        RequestHeaders.addHeader(request, builderRef, "User-Agent", userAgent)
        RequestHeaders.addHeader(request, builderRef, "X-Device-Vendor", deviceVendor)
        RequestHeaders.addHeader(request, builderRef, "X-Device-Model", deviceModel)
        RequestHeaders.addHeader(request, builderRef, "X-Device-Os", platform)
        RequestHeaders.addHeader(request, builderRef, "X-Device-Os-Version", osVersion)
        RequestHeaders.addHeader(request, builderRef, "X-Device-App-Version", appVersion)
        RequestHeaders.addHeader(request, builderRef, "X-Device-Id", deviceIdProvider.invoke())
        // The store header is left out entirely when the provider returns null; otherwise the
        // type's value string is sent.
        applicationStoreProvider.invoke()?.let {
            RequestHeaders.addHeader(request, builderRef, "X-Application-Store", it.value)
        }

        // These two headers exist only when their providers were passed in; a null provider leaves
        // the header out rather than sending an empty one.
        requestIdProvider?.let { RequestHeaders.addHeader(request, builderRef, "X-Request-Id", it()) }
        firebaseIidProvider?.let { RequestHeaders.addHeader(request, builderRef, "X-Firebase-IId", it()) }
        builderRef.element?.build()?.let { request = it }

        return chain.proceed(request)
    }
}
