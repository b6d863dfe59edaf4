/*
 * Wraps a DomikViewModel as a function value that passes each track and its error on to the view
 * model's error handling via accessHandleError.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.AuthTrack

class AuthErrorReference(private val viewModel: DomikViewModel) : ((AuthTrack, EventError) -> Unit) {
    override fun invoke(authTrack: AuthTrack, eventError: EventError) {
        DomikViewModel.accessHandleError(viewModel, authTrack, eventError)
    }
}
