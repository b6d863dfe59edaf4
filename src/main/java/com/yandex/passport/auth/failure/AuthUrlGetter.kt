/*
 * Returns the "auth_url_param" argument on each call, and throws IllegalStateException when the
 * arguments or that value are missing.
 */
package com.yandex.passport.auth.failure

class AuthUrlGetter(private val fragment: SsoFragment) : () -> String {
    override fun invoke(): String = fragment.arguments?.getString("auth_url_param") ?: throw IllegalStateException("auth url is missing")
}
