/*
 * Treats instant password sign-in as an error by mapping a new RuntimeException to an error code
 * and sending it, with the track, to the error handling.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.ui.domik.AuthTrack

class InstantPasswordAuthErrorAction(private val viewModel: DomikViewModel): (AuthTrack) -> Unit {
    override fun invoke(track: AuthTrack) {
        DomikViewModel.accessHandleError(viewModel, 
                track,
                viewModel.errors.exceptionToErrorCode(RuntimeException(
                        "instant auth by a password not possible"
                ))
        )
    }
}
