/*
 * Starts the registration controller's task for each track, passing null and false as the other
 * arguments.
 */
package com.yandex.passport.ui.domik.callbacks

import com.yandex.passport.internal.ui.domik.RegTrack

class TrackSender(private val viewModel: PersonalInfoViewModel) : Function1<RegTrack, Unit> {
    override fun invoke(it: RegTrack) {
        viewModel.registrationController.startTask(it, null, false)
    }
}
