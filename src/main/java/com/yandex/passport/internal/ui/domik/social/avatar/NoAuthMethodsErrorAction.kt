/*
 * When invoked, posts a fixed "no auth methods" EventError to the view model's events.
 */
package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.ui.common.EventError

class NoAuthMethodsErrorAction(private val router: RegSuggestionViewModel): () -> Unit {
    override fun invoke() {
        router.events.postValue(EventError("no auth methods"))
    }
}
