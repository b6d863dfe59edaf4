package com.yandex.passport.account.util

import android.os.Build

/**
 * Headers that every request of the SDK carries.
 */
object Headers {

    /**
     * The library and the system it runs on.
     */
    @JvmField
    val USER_AGENT_HEADER_VALUE = "passport-sdk (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
