/*
 * Wraps a form block. It first calls PassportRequestBuilder.addDeviceId with the base request and
 * the FormRequestBuilder, then invokes the wrapped block with that same builder.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class WrappedHeaderBlockRequest(
    private val baseRequest: PassportRequestBuilder,
    private val block: Function1<FormRequestBuilder, Unit>
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        PassportRequestBuilder.addDeviceId(baseRequest, builder)
        block(builder)
    }
}
