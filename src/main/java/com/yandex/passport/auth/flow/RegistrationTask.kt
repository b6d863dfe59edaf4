package com.yandex.passport.auth.flow

import com.yandex.passport.internal.ui.domik.BaseTrack
import java.util.concurrent.Callable

/**
 * Asks the sign-in server whether the login may be taken in the track. The answer is the
 * server's validation error, or null when the login is free.
 */
internal class RegistrationTask(
    private val viewModel: LoginValidationViewModel,
    private val track: BaseTrack,
    private val login: String
) : Callable<String?> {

    override fun call(): String? = viewModel.clientChooser.getBackendClient(track.requireEnvironment())
        .requestMagicLink(track.requireTrackId(), login)
}
