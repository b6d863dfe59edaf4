package com.yandex.passport.ui.domik.lite.auth

import com.yandex.passport.internal.events.AnalyticsEvent
import com.yandex.passport.internal.ui.domik.LiteTrack

class PhoneConfirmedHandler(
    private val viewModel: AuthLiteViewModel,
) : (LiteTrack) -> Unit {

    override operator fun invoke(track: LiteTrack) {
        viewModel.statefulReporter.reportEvent(AnalyticsEvent.LiteRegPhone.phoneConfirmed)
        // This callback gets only the track; the router goes on with the model's registration
        // interaction.
        viewModel.liteRegRouter.onPhoneConfirmed(track, viewModel.registerLiteInteraction)
    }
}
