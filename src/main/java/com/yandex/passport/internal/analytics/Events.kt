package com.yandex.passport.internal.analytics

import com.yandex.passport.analytics.PassportEvents.EventName
import util.Checks

/**
 * Steps of the lite registration by magic link.
 */
object Events {

    class Registration(event: String) : EventName(Checks.concat("domik.lite_reg.", event)) {
        companion object {
            @JvmField
            val regSuccess = Registration("reg_success")
        }
    }
}
