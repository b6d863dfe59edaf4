/*
 * Fills a FormRequestBuilder for the generic validate path with the type, a value that may be
 * null, and the analytics map through addQueryParameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class TypedRequest(
    private val type: String,
    private val analyticalData: Map<String, String>,
    private val value: String?
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/validate/")
        builder.addField("type", type)
        builder.addField("value", value)
        builder.addQueryParameters(analyticalData)
    }
}
