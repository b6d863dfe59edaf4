package com.yandex.passport.internal.ui.domik.turbo.neophonish

import com.yandex.passport.internal.ui.domik.RegTrack

/**
 * Passes each RegTrack unchanged to NeoPhonishStep.processTrack, which confirms its phone.
 */
internal class RegTrackHandler(private val viewModel: NeoPhonishStep) : (RegTrack) -> Unit {
    override fun invoke(track: RegTrack) {
        viewModel.processTrack(track)
    }
}
