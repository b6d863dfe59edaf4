/*
 * Callback for suggested accounts. It reports suggestionRequested and then lets the view model's
 * regRouter route the track with those suggestions. It passes the social step, the phonish step's
 * authorizeSelectedUid, and a lambda that posts a "no auth methods" error.
 */
package com.yandex.passport.internal.ui.domik.turbo

import com.yandex.passport.internal.analytics.TurboEvent
import com.yandex.passport.internal.network.model.SuggestedAccounts
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.RegTrack

class SuggestionsHandler(
    private val viewModel: DomikTurboAuthStep
) : Function2<RegTrack, SuggestedAccounts, Unit > {

    override fun invoke(regTrack: RegTrack, accountSuggestions: SuggestedAccounts) {
        viewModel.statefulReporter
            .reportEvent(TurboEvent.Auth.suggestionRequested)
        // The reference to authorizeSelectedUid is bound to the phonishStep object that exists at
        // the moment of this call.
        viewModel.regRouter.routeRegTrack(
            regTrack,
            accountSuggestions,
            viewModel.socialStep,
            viewModel.phonishStep::authorizeSelectedUid,
            { viewModel.errorLiveData.postValue(EventError("no auth methods")) },
            false
        )
    }

}
