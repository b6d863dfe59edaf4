/*
 * Wraps a fragment's resetPassword as a no-argument function to be invoked later.
 */
package com.yandex.passport.ui.domik.password

internal class ResetPasswordLambda(private val fragment: DomikPageFragment<*, *>) : Function0<Unit> {
    override fun invoke() {
        fragment.resetPassword()
    }
}
