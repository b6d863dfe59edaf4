/*
 * When invoked, authorizes the suggested account through the login view model, using the track and
 * the account's uid captured at construction.
 */
package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.internal.network.model.SuggestedAccounts.SuggestedAccount
import com.yandex.passport.internal.ui.domik.RegTrack

class UidSelectedAction(private val router: RegSuggestionViewModel, private val regTrack: RegTrack,
                        private val suggestedAccount: SuggestedAccount
): () -> Unit {
    override fun invoke() {
        router.loginViewModel.authorizeSelectedUid(regTrack, suggestedAccount.uid)
    }
}
