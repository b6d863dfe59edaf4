package com.yandex.passport.internal.ui.domik

import com.yandex.passport.R

/**
 * The layouts of the sign-in screens. This client has one design, so each screen has one layout.
 */
object DomikLayouts {

    val chooseLoginLayoutId = R.layout.passport_fragment_domik_registration_login

    /** The password (or one-time password) of a known account, and the other ways to sign in. */
    val passwordLayoutId = R.layout.passport_fragment_domik_authentication_password

    val passwordCreationLayoutId = R.layout.passport_fragment_domik_registration_password

    val accountIntroLayoutId = R.layout.passport_fragment_domik_authentication_lite_intro

    val appLinkLandingLayoutId = R.layout.passport_fragment_domik_authentication_lite_app_link_landing

    val messageSentLayoutId = R.layout.passport_fragment_domik_authentication_lite_message_sent

    val registrationLayoutId = R.layout.passport_fragment_domik_identification_lite

    /** The login form: the login or phone, and the social and registration ways in. */
    val identificationLayoutId = R.layout.passport_fragment_domik_identification

    val legalLayoutId = R.layout.passport_fragment_neo_phonish_legal

    /** The characters of the picture the server asks for before the password is checked again. */
    val captchaLayoutId = R.layout.passport_fragment_domik_authentication_captcha

    /** The one-time password of an account with two-factor sign-in. */
    val totpLayoutId = R.layout.passport_fragment_domik_authentication_totp

    /** The code sent by SMS to the phone being registered. */
    val smsCodeLayoutId = R.layout.passport_fragment_domik_registration_sms_code

    /** The screen that only shows progress while the browser takes over. */
    val progressLayoutId = R.layout.passport_fragment_domik_progress

    /** The list of the accounts on the device to sign in with. */
    val accountSelectorLayoutId = R.layout.passport_fragment_domik_account_selector

    /** The accounts the server suggests for a number being registered. */
    val suggestionsLayoutId = R.layout.passport_fragment_domik_account_suggestions

    /**
     * The layouts hold each screen's own buttons, skip included, so no screen needs an options
     * menu.
     */
    val isEnabled = true
}
