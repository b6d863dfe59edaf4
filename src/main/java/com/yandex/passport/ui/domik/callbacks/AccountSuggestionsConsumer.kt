/*
 * Takes suggested accounts for a registration track and reports that suggestions were requested.
 * It then passes them to the router with the view model's relogin controller, an authorize
 * callback bound to its auth controller, and a callback that posts an error.
 */
package com.yandex.passport.ui.domik.callbacks

import com.yandex.passport.internal.tracking.AnalyticsEvent
import com.yandex.passport.internal.network.model.SuggestedAccounts
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.RegistrationRouter

class AccountSuggestionsConsumer(
        val viewModel: PersonalInfoViewModel,
        private val reporter: DomikStatefulReporter,
        private val smsRouter: RegistrationRouter
) : Function2<RegTrack, SuggestedAccounts, Unit> {
    override fun invoke(regTrack: RegTrack, accountSuggestions: SuggestedAccounts) {
        reporter.reportEvent(AnalyticsEvent.PhonishFlow.suggestionRequested)
        // viewModel stays public because NoAuthMethodsAction, which is given this consumer, reads
        // viewModel.events through it.
        smsRouter.routeRegTrack(regTrack, accountSuggestions, viewModel.reloginController, AuthorizeFunctionReference(viewModel.authController), NoAuthMethodsAction(this), true)
    }
}
