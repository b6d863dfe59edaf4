/*
 * Starts the registration track it is given on the view model's regTrack, passing null as the
 * second argument.
 */
package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.internal.ui.domik.RegTrack

class CompleteRegTrackAction(private val router: RegSuggestionViewModel): (RegTrack) -> Unit {
    override fun invoke(regTrack: RegTrack) {
        router.regTrack.start(regTrack, null)
    }
}
