/*
 * Fills a form request for the country suggestion endpoint, and the track id is its only field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class CountrySuggestRequest(
    private val trackId: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/suggest/country/")
        block.addField("track_id", trackId)
    }
}
