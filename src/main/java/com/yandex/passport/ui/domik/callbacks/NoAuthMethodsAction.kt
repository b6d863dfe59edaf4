/*
 * Posts a "no auth methods" error event to the view model, reached through the suggestions
 * consumer.
 */
package com.yandex.passport.ui.domik.callbacks

import com.yandex.passport.ui.common.EventError

class NoAuthMethodsAction(private val viewModel: AccountSuggestionsConsumer) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModel.events.postValue(EventError("no auth methods"))
    }
}
