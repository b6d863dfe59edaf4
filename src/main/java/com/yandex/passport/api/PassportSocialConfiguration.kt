package com.yandex.passport.api

/**
 * Social network or mail provider that a login goes through.
 */
enum class PassportSocialConfiguration {
    SOCIAL_VKONTAKTE,
    SOCIAL_FACEBOOK,
    SOCIAL_TWITTER,
    SOCIAL_ODNOKLASSNIKI,
    SOCIAL_MAILRU,
    SOCIAL_GOOGLE,
    MAILISH_OTHER
}
