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
            val accountNotFound = AnalyticsEvent("account_not_found")
            @JvmField
            val password = AnalyticsEvent("password")
            @JvmField
            val liteRegistration = AnalyticsEvent("lite_registration")
            @JvmField
            val error = AnalyticsEvent("error")
            @JvmField
            val magicLinkSent = AnalyticsEvent("magic_link_sent")
            @JvmField
            val smsSendingSuccess = AnalyticsEvent("sms_sending_success")
            @JvmField
            val phoneConfirmed = AnalyticsEvent("phone_confirmed")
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

    class AuthEvent(event: String) : EventName(Checks.concat("domik.auth.", event)) {
        companion object {
            @JvmField
            val authSuccess = AuthEvent("auth_success")
            @JvmField
            val captchaRequired = AuthEvent("captcha_required")
            @JvmField
            val password = AuthEvent("password")
            @JvmField
            val passwordWithError = AuthEvent("password_with_error")
            @JvmField
            val liteRegistration = AuthEvent("lite_registration")
            @JvmField
            val magicLinkSent = AuthEvent("magic_link_sent")
        }
    }

    class ScreenEvent(event: String) : EventName(Checks.concat("domik.lite_reg.", event)) {
        companion object {
            @JvmField
            val usernameInput = ScreenEvent("username_input")
        }
    }

    class RegEvent(event: String) : EventName(Checks.concat("domik.reg.", event)) {
        companion object {
            @JvmField
            val regSuccess = RegEvent("reg_success")
        }
    }

    class SocialRegEvent(event: String) : EventName(Checks.concat("domik.social_reg.", event)) {
        companion object {
            @JvmField
            val regSuccess = SocialRegEvent("reg_success")
        }
    }

    class SocialRegCredentialsEvent(event: String) : EventName(Checks.concat("domik.social_reg_credentials.", event)) {
        companion object {
            @JvmField
            val skip = SocialRegCredentialsEvent("skip")
            @JvmField
            val regSuccess = SocialRegCredentialsEvent("reg_success")
        }
    }

    class SocialRegPhoneEvent(event: String) : EventName(Checks.concat("domik.social_reg_phone.", event)) {
        companion object {
            @JvmField
            val skip = SocialRegPhoneEvent("skip")
        }
    }

    class SocialRegSmsEvent(event: String) : EventName(Checks.concat("domik.social_reg_sms.", event)) {
        companion object {
            @JvmField
            val skip = SocialRegSmsEvent("skip")
            @JvmField
            val phoneConfirmed = SocialRegSmsEvent("phone_confirmed")
        }
    }

    class SmsEvent(event: String) : EventName(Checks.concat("domik.sms.", event)) {
        companion object {
            @JvmField
            val smsSendingSuccess = SmsEvent("sms_sending_success")
        }
    }

    class AuthResultEvent(event: String) : EventName(Checks.concat("domik.auth_result.", event)) {
        companion object {
            @JvmField
            val totpRequired = AuthResultEvent("totp_required")
            @JvmField
            val authSuccess = AuthResultEvent("auth_success")
            @JvmField
            val regRequired = AuthResultEvent("reg_required")
        }
    }

    class MagicLinkEvent(event: String) : EventName(Checks.concat("domik.magic_link.", event)) {
        companion object {
            @JvmField
            val magicLinkSent = MagicLinkEvent("magic_link_sent")
        }
    }

    class PhoneNumberEvent(event: String) : EventName(Checks.concat("domik.bind_phone_number.", event)) {
        companion object {
            @JvmField
            val phoneConfirmed = PhoneNumberEvent("phone_confirmed")
            @JvmField
            val relogin = PhoneNumberEvent("relogin")
            @JvmField
            val smsSent = PhoneNumberEvent("sms_sent")
        }
    }

    class PhoneSmsEvent(event: String) : EventName(Checks.concat("domik.bind_phone_sms.", event)) {
        companion object {
            @JvmField
            val phoneConfirmed = PhoneSmsEvent("phone_confirmed")
            @JvmField
            val relogin = PhoneSmsEvent("relogin")
            @JvmField
            val successBind = PhoneSmsEvent("success_bind")
        }
    }

    class RegAnalyticsEvent(event: String) : EventName(Checks.concat("domik.registration.", event)) {
        companion object {
            @JvmField
            val regSuccess = RegAnalyticsEvent("reg_success")
        }
    }

    class DomikEvents(event: String) : EventName(Checks.concat("domik.login.", event)) {
        companion object {
            @JvmField
            val authSuccess = DomikEvents("auth_success")
            @JvmField
            val totpRequired = DomikEvents("totp_required")
            @JvmField
            val phone = DomikEvents("phone")
            @JvmField
            val restoreLogin = DomikEvents("restore_login")
            @JvmField
            val registration = DomikEvents("registration")
            @JvmField
            val social = DomikEvents("social")
            @JvmField
            val otherAccount = DomikEvents("other_account")
        }
        class Event(event: String) : EventName(Checks.concat("domik.reg_router.", event)) {
            companion object {
                @JvmField
                val loginChosen = Event("login_chosen")
            }
        }
    }

    object ReporterEvents {
        class Event(event: String) : EventName(Checks.concat("domik.phonish.", event)) {
            companion object {
                @JvmField
                val phoneIsConfirmed = Event("phone_is_confirmed")
                @JvmField
                val authSuccessBySms = Event("auth_success_by_sms")
            }
        }
    }

    class SocialRegUsernameEvent(event: String) : EventName(Checks.concat("domik.social_reg_username.", event)) {
        companion object {
            @JvmField
            val login = SocialRegUsernameEvent("login")
            @JvmField
            val skip = SocialRegUsernameEvent("skip")
        }
    }

    class LinkEvent(event: String) : EventName(Checks.concat("domik.magic_link.", event)) {
        companion object {
            @JvmField
            val magicLinkReceived = LinkEvent("magic_link_received")
        }
    }

    class FlowEvent(event: String) : EventName(Checks.concat("domik.turbo_auth.", event)) {
        companion object {
            @JvmField
            val authSmsSendingSuccess = FlowEvent("auth_sms_sending_success")
            @JvmField
            val regSmsSendingSuccess = FlowEvent("reg_sms_sending_success")
            @JvmField
            val magicLinkSent = FlowEvent("magic_link_sent")
            @JvmField
            val registration = FlowEvent("registration")
            @JvmField
            val liteRegistration = FlowEvent("lite_registration")
            @JvmField
            val password = FlowEvent("password")
        }
    }
}
