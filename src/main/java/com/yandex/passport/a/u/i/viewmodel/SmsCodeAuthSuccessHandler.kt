/*
 * Forwards an auth track with its phone confirmation result to the view model's onAuthSmsSent,
 * keeping the argument order.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.AuthTrack

class SmsCodeAuthSuccessHandler(private val viewModel: DomikViewModel)
    : (AuthTrack, PhoneConfirmationResult) -> Unit {
    override fun invoke(track: AuthTrack, confirmed: PhoneConfirmationResult) {
        viewModel.onAuthSmsSent(track, confirmed)
    }
}
