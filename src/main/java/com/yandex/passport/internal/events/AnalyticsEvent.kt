/*
 * Named analytics events for the lite registration screens, each a companion constant built once
 * from a screen prefix and a step text.
 */
package com.yandex.passport.internal.events

import com.yandex.passport.analytics.PassportEvents.EventName
import util.Checks

/**
 * Steps of the lite registration screens with the phone and with the password.
 */
object AnalyticsEvent {

    class LiteRegPhone(event: String) : EventName(Checks.concat("domik.lite_reg_phone.", event)) {
        companion object {
            @JvmField
            val smsSent = LiteRegPhone("sms_sent")
            @JvmField
            val phoneConfirmed = LiteRegPhone("phone_confirmed")
            @JvmField
            val regSuccess = LiteRegPhone("reg_success")
        }
    }

    class LiteRegPassword(event: String) : EventName(Checks.concat("domik.lite_reg_password.", event)) {
        companion object {
            @JvmField
            val regSuccess = LiteRegPassword("reg_success")
        }
    }
}
