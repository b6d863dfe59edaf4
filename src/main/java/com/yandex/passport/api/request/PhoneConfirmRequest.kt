/*
 * Fills a FormRequestBuilder for the phone confirm-submit path. It sends the track id, the number,
 * the display language, the country, the package name, the confirm method and whether the phone is
 * to be primary.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder
import com.yandex.passport.internal.parcel.ConfirmMethod

internal class PhoneConfirmRequest(
    private val primary: Boolean,
    private val trackId: String,
    private val phoneNumber: String?,
    private val language: String,
    private val country: String?,
    private val packageName: String,
    private val confirmMethod: ConfirmMethod
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/phone/confirm/submit/")
        builder.addField("track_id", trackId)
        // Without a number the server confirms the one the track already holds.
        builder.addField("number", phoneNumber)
        builder.addField("display_language", language)
        builder.addField("country", country)
        builder.addField("gps_package_name", packageName)
        // The confirm method goes out as its value property.
        builder.addField("confirm_method", confirmMethod.value)
        // The flag is sent as the text "true" or "false" that toString gives.
        builder.addField("is_primary", primary.toString())
    }
}
