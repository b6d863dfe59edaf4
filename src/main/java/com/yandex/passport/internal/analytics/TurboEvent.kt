package com.yandex.passport.internal.analytics

import com.yandex.passport.analytics.PassportEvents.EventName
import util.Checks

/**
 * Steps of the turbo auth flow, which signs in or registers with the data the host app gives.
 */
object TurboEvent {

    class Auth(event: String) : EventName(Checks.concat("domik.turbo_auth.", event)) {
        companion object {
            @JvmField
            val suggestionRequested = Auth("suggestion_requested")
            @JvmField
            val successNeoPhonishAuth = Auth("success_neophonish_auth")
        }
    }

    class Reg(event: String) : EventName(Checks.concat("domik.turbo_reg.", event)) {
        companion object {
            @JvmField
            val successNeoPhonishReg = Reg("success_neophonish_reg")
        }
    }
}
