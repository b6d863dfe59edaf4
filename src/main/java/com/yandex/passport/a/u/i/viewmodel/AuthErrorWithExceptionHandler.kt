/*
 * Turns any Throwable into an error code with the view model's errors mapper, then hands the track
 * and that code to the shared error handling.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.ui.domik.LiteTrack

class AuthErrorWithExceptionHandler(private val viewModel: DomikViewModel) : (LiteTrack, Throwable) -> Unit {
    override fun invoke(magicLinkTrack: LiteTrack, throwable: Throwable) {
        DomikViewModel.accessHandleError(viewModel, magicLinkTrack, viewModel.errors.exceptionToErrorCode(throwable))
    }
}
