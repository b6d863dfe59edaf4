/*
 * Fills a builder for the SMS code call; the track id is its only field and no header is set.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class SmsCodeRequest(val trackId: String) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/mobile/auth/sms_code/")
        formBuilder.addField("track_id", trackId)
    }
}
