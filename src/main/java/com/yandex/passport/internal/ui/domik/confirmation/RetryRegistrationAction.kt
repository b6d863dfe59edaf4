/*
 * On retry, notifies the controller first, then has the view model send the SMS code for the
 * current track.
 */
package com.yandex.passport.internal.ui.domik.confirmation

internal class RetryRegistrationAction(private val fragment: FragmentHostBase) : () -> Unit {

    override fun invoke() {
        fragment.getController().onRetry()
        fragment.getViewModel().sendSmsCode(fragment.getCurrentTrack())
    }
}
