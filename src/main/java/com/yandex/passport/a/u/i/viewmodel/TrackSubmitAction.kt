/*
 * Submits the track by starting the view model's authTrackProcessor task with null as second
 * argument and true as third.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.ui.domik.AuthTrack

class TrackSubmitAction (private val viewModel: DomikViewModel) : (AuthTrack) -> Unit {

    override fun invoke(track: AuthTrack) {
        viewModel.authTrackProcessor.startTask(track, null, true)
    }
}
