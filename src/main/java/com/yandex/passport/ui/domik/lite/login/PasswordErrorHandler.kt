/*
 * Maps any exception from the password step to an error event and posts it on the view model's
 * events; the track is unused.
 */
package com.yandex.passport.ui.domik.lite.login

import com.yandex.passport.internal.ui.domik.LiteTrack

class PasswordErrorHandler(
    private val viewModel: LoginLiteViewModel,
) : (LiteTrack, Exception) -> Unit {

    override operator fun invoke(track: LiteTrack, e: Exception) {
        viewModel.events.postValue(viewModel.errors.toEventError(e))
    }

}
