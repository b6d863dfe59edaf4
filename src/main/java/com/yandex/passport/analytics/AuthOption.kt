package com.yandex.passport.analytics

/**
 * How a sign-in screen was passed ([AuthOptionType]); its text is what the screen's success event
 * reports.
 */
interface AuthOption
