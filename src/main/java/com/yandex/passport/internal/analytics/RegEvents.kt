package com.yandex.passport.internal.analytics

import com.yandex.passport.analytics.PassportEvents.EventName
import util.Checks

/**
 * Steps of the lite registration screens: the one with the phone and the one with the user name.
 */
object RegEvents {

    class LiteRegEvent(event: String) : EventName(Checks.concat("domik.lite_reg_phone.", event)) {
        companion object {
            @JvmField
            val regSuccess = LiteRegEvent("reg_success")
        }
    }

    class UsernameRegEvent(event: String) : EventName(Checks.concat("domik.lite_reg_username.", event)) {
        companion object {
            @JvmField
            val regSuccess = UsernameRegEvent("reg_success")
        }
    }
}
