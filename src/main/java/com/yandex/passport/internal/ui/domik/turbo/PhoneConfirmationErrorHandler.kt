/*
 * When invoked, posts an error to the view model's errorLiveData, built from an
 * IllegalStateException; the RegTrack argument is ignored.
 */
package com.yandex.passport.internal.ui.domik.turbo

import com.yandex.passport.internal.ui.domik.RegTrack

class PhoneConfirmationErrorHandler(
    private val viewModel: DomikTurboAuthStep
) : Function1<RegTrack, Unit > {

    override fun invoke(it: RegTrack) {
        viewModel.errorLiveData.postValue(
            viewModel.errors
                .toEventError(IllegalStateException("onPhoneConfirmationRequired in turboAuth")))
    }

}
