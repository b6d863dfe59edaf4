package com.yandex.passport.api

/** Animations of the SDK's screens, as resource ids. */
interface PassportAnimationTheme {
    val openEnterAnimation: Int
    val openExitAnimation: Int
    val closeEnterAnimation: Int
    val closeExitAnimation: Int
}

/** The account whose phone is to be bound. */
interface PassportBindPhoneProperties {
    val uid: PassportUid
}

/** The social account to finish a registration for, and the message shown meanwhile. */
interface PassportSocialRegistrationProperties {
    val uid: PassportUid?
    val message: String?
}

/** What the login screens show. */
interface PassportVisualProperties {
    val isBackButtonHidden: Boolean
    val isSkipButtonShown: Boolean
    val isSocialAuthorizationEnabled: Boolean
    val isChoosingAnotherAccountOnReloginButtonHidden: Boolean
    val isPreferPhonishAuth: Boolean
    val deleteAccountMessage: String?
}

/** What the login field of the sign-in form asks for. */
enum class PassportIdentifierHintVariant {
    LOGIN_OR_PHONE,
    LOGIN,
    PHONE_NUMBER
}

/** The phone or email a turbo app signs in with. */
interface PassportTurboAuthParams {
    val phoneNumber: String?
    val email: String?
}

/** Settings of the sign-in web page. */
interface PassportWebAmProperties {
    fun ignoreDarkThemeFallback(): Boolean
    fun ignoreExperimentSettingsFallback(): Boolean
    fun ignoreUnsupportedLanguageFallback(): Boolean
    fun ignoreWebViewCrashFallback(): Boolean
    /** The page's fall back to the native screens ends the sign-in instead. */
    fun ignoreBackToNativeFallback(): Boolean
}
