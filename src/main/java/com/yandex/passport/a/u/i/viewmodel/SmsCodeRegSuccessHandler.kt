/*
 * Registration counterpart of the auth SMS handler: the track and phone confirmation result go to
 * the view model's onRegSmsSent.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.RegTrack

class SmsCodeRegSuccessHandler(private val viewModel: DomikViewModel)  :
    (RegTrack, PhoneConfirmationResult) -> Unit{
    override fun invoke(track: RegTrack, confirmed: PhoneConfirmationResult) {
        viewModel.onRegSmsSent(track, confirmed)
    }
}
