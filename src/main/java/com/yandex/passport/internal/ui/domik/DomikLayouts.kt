package com.yandex.passport.internal.ui.domik

import com.yandex.passport.R

/**
 * The layouts of the sign-in screens. This client has one design, so each screen has one layout.
 */
object DomikLayouts {

    val chooseLoginLayoutId = R.layout.passport_fragment_domik_registration_login

    val passwordCreationLayoutId = R.layout.passport_fragment_domik_registration_password

    val accountIntroLayoutId = R.layout.passport_fragment_domik_authentication_lite_intro

    val appLinkLandingLayoutId = R.layout.passport_fragment_domik_authentication_lite_app_link_landing

    val messageSentLayoutId = R.layout.passport_fragment_domik_authentication_lite_message_sent

    val registrationLayoutId = R.layout.passport_fragment_domik_identification_lite

    val legalLayoutId = R.layout.passport_fragment_neo_phonish_legal

    /** The screen that only shows progress while the browser takes over. */
    val progressLayoutId = R.layout.passport_fragment_domik_progress
}
