package com.yandex.passport.internal.analytics

import com.yandex.passport.analytics.PassportEvents.EventName
import util.Checks

/**
 * Steps of the sign-in flows that are reported apart from the screens, each under the "domik."
 * prefix and the name of its flow.
 */
object AnalyticsEvents {

    class Registration(event: String) : EventName(Checks.concat("domik.registration.", event)) {
        companion object {
            @JvmField
            val successPhonishAuth = Registration("success_phonish_auth")
            @JvmField
            val successNeoPhonishReg = Registration("success_neophonish_reg")
        }
    }

    class AnalyticsEvent(event: String) : EventName(Checks.concat("domik.relogin.", event)) {
        companion object {
            @JvmField
            val smsSendingSuccess = AnalyticsEvent("sms_sending_success")
        }
    }

    class RegSuggestionEvent(event: String) : EventName(Checks.concat("domik.reg_suggestion.", event)) {
        companion object {
            @JvmField
            val suggestionSelected = RegSuggestionEvent("suggestion_selected")
            @JvmField
            val notMyAccount = RegSuggestionEvent("not_my_account")
            @JvmField
            val smsSent = RegSuggestionEvent("sms_sent")
            @JvmField
            val successNeoPhonishAuth = RegSuggestionEvent("success_neophonish_auth")
        }
    }

    class RegResultEvent(event: String) : EventName(Checks.concat("domik.reg_result.", event)) {
        companion object {
            @JvmField
            val successNeoPhonishReg = RegResultEvent("success_neophonish_reg")
        }
    }

    class StatusEvent(event: String) : EventName(Checks.concat("domik.status.", event)) {
        companion object {
            @JvmField
            val username = StatusEvent("username")
            @JvmField
            val smsSent = StatusEvent("sms_sent")
        }
    }
}
