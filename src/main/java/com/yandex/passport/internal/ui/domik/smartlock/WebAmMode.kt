package com.yandex.passport.internal.ui.domik.smartlock

/**
 * What the web sign-in page is opened for, as the login properties ask; analytics shows [value].
 */
enum class WebAmMode(val value: String) {
    Auth("auth"),
    Relogin("relogin"),
    PhoneConfirm("phone_confirm"),
    Turbo("turbo"),
    Registration("registration"),
    Phonish("phonish");

    override fun toString() = value
}
