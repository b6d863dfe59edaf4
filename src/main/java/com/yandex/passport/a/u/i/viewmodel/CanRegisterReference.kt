/*
 * Callback form of the view model's handleCanRegister; the track is passed on unchanged.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.ui.domik.AuthTrack

class CanRegisterReference(private val viewModel: DomikViewModel) : ((AuthTrack) -> Unit) {
    override fun invoke(authTrack: AuthTrack) {
        viewModel.handleCanRegister(authTrack)
    }
}
