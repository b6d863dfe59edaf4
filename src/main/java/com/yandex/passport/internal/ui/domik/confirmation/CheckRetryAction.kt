/*
 * Adapts a no-argument callback so that invoking it calls checkRetry on the fragment.
 */
package com.yandex.passport.internal.ui.domik.confirmation

internal class CheckRetryAction(private val fragment: FragmentHostBase) : () -> Unit {

    override fun invoke() {
        fragment.checkRetry()
    }
}
