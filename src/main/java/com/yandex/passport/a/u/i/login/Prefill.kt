package com.yandex.passport.a.u.i.login

import android.os.Bundle

/**
 * The credentials the login screen is filled with: from Smart Lock, posted through
 * CommonViewModel.uiStateLiveData, or read back from the screen's arguments. An empty one tells
 * the screen that nothing came.
 */
data class Prefill(
    val username: String?,
    val password: String?,
    val avatarUrl: String?,
    val isAutoLogin: Boolean
) {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(KEY_USERNAME, username)
        bundle.putString(KEY_PASSWORD, password)
        bundle.putString(KEY_AVATAR_URL, avatarUrl)
        bundle.putBoolean(KEY_AUTO_LOGIN, isAutoLogin)
        return bundle
    }

    companion object {
        private const val KEY_USERNAME = "prefill-username"
        private const val KEY_PASSWORD = "prefill-password"
        private const val KEY_AVATAR_URL = "prefill-avatar-url"
        private const val KEY_AUTO_LOGIN = "prefill-auto-login"

        @JvmStatic
        fun empty() = Prefill(null, null, null, false)

        /**
         * Null when the bundle holds no prefill written by toBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): Prefill? {
            if (!bundle.containsKey(KEY_USERNAME)) {
                return null
            }
            return Prefill(
                bundle.getString(KEY_USERNAME),
                bundle.getString(KEY_PASSWORD),
                bundle.getString(KEY_AVATAR_URL),
                bundle.getBoolean(KEY_AUTO_LOGIN)
            )
        }
    }
}
