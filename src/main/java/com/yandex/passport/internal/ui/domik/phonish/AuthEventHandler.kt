/*
 * Forwards each EventError to the view model by posting it to errorCodeEvent.
 */
package com.yandex.passport.internal.ui.domik.phonish

import com.yandex.passport.ui.common.EventError

internal class AuthEventHandler(private val viewModel: PhoneConfirmStep) : (EventError) -> Unit {

    override fun invoke(event: EventError) {
        viewModel.errorCodeEvent.postValue(event)
    }
}
