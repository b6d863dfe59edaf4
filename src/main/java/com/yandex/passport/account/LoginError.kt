package com.yandex.passport.account

import android.os.Bundle

/**
 * Error text of the login flow that can be passed in a Bundle.
 */
data class LoginError(val errorText: String) {

    fun toBundle(): Bundle? {
        val bundle = Bundle()
        // Stored under this fixed key, so whoever reads the text from the Bundle must use the same
        // key.
        bundle.putString("passport-login-error-text", errorText)
        return bundle
    }

    companion object {

        fun create(
            errorText: String
        ): LoginError {
            return LoginError(errorText)
        }
    }
}
