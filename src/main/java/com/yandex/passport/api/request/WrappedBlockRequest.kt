/*
 * Wraps a RequestBuilder block. It first calls PassportRequestBuilder.addDeviceId with the base
 * request and the builder, then runs the wrapped block on that same builder.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.RequestBuilder

internal class WrappedBlockRequest(
    private val baseRequest: PassportRequestBuilder,
    private val block: Function1<RequestBuilder, Unit>
) : Function1<RequestBuilder, Unit> {

    override fun invoke(builder: RequestBuilder) {
        PassportRequestBuilder.addDeviceId(baseRequest, builder)
        block(builder)
    }
}
