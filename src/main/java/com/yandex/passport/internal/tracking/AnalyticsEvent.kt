/*
 * Defines the analytics event names for phonish sign-in and registration as shared constants. Each
 * name is made by passing a fixed group prefix and the step's suffix to Checks.concat, and the
 * result goes to EventName.
 */
package com.yandex.passport.internal.tracking

import com.yandex.passport.analytics.PassportEvents.EventName
import util.Checks

/**
 * Steps of the phonish flow, where the account is found or made by the phone number.
 */
object AnalyticsEvent {

    class PhonishFlow(event: String) : EventName(Checks.concat("domik.phonish.", event)) {
        companion object {
            @JvmField
            val suggestionRequested = PhonishFlow("suggestion_requested")
            @JvmField
            val smsSent = PhonishFlow("sms_sent")
            @JvmField
            val successNeoPhonishAuth = PhonishFlow("success_neophonish_auth")
            @JvmField
            val successPhonishAuth = PhonishFlow("success_phonish_auth")
        }
    }

    class Registration(event: String) : EventName(Checks.concat("domik.phonish_reg.", event)) {
        companion object {
            @JvmField
            val successNeoPhonishReg = Registration("success_neophonish_reg")
        }
    }
}
