/*
 * Two-argument function object run on registration success. It first reports the regSuccess event
 * to the view model's stateful reporter, then asks liteRegRouter to finish registration with the
 * track and the result.
 */
package com.yandex.passport.domik.lite

import com.yandex.passport.internal.analytics.Events
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LiteTrack
import kotlin.jvm.internal.Lambda

internal class OnSuccessLambda(private val viewModel: LiteRegistrationViewModel) : Lambda<Unit>(2), (LiteTrack, DomikResult) -> Unit {
    override fun invoke(track: LiteTrack, domikResult: DomikResult) {
        viewModel.statefulReporter.reportEvent(Events.Registration.regSuccess)
        viewModel.liteRegRouter.finishRegistration(track, domikResult)
    }
}
