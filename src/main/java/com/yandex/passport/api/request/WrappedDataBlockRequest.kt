/*
 * Wraps a multipart block. It first calls PassportRequestBuilder.addDeviceId with the base request
 * and the MultipartRequestBuilder, then invokes the wrapped block on that same builder.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.MultipartRequestBuilder

internal class WrappedDataBlockRequest(
    private val baseRequest: PassportRequestBuilder,
    private val block: Function1<MultipartRequestBuilder, Unit>
) : Function1<MultipartRequestBuilder, Unit> {

    override fun invoke(builder: MultipartRequestBuilder) {
        PassportRequestBuilder.addDeviceId(baseRequest, builder)
        block(builder)
    }
}
