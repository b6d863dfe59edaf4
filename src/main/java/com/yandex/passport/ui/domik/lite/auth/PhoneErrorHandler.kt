/*
 * Maps any exception from the phone step to an error event and posts it on the view model's
 * events; the track is unused.
 */
package com.yandex.passport.ui.domik.lite.auth

import com.yandex.passport.internal.ui.domik.LiteTrack

class PhoneErrorHandler(
    private val viewModel: AuthLiteViewModel,
) : (LiteTrack, Exception) -> Unit {

    override operator fun invoke(track: LiteTrack, e: Exception) {
        viewModel.events.postValue(viewModel.errors.toEventError(e))
    }

}
