package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.internal.network.model.SuggestedAccounts.SuggestedAccount
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.RegTrack

/**
 * The login comes from the default subtitle. Properties come from the invoked track, but
 * authOptions come from the constructor's regTrack, and the two may differ.
 */
class AccountAvatarAction(private val router: RegSuggestionViewModel,
                          private val suggestedAccount: SuggestedAccount,
                          private val regTrack: RegTrack
): (RegTrack) -> Unit {
    override fun invoke(it: RegTrack) {
        router.identifierViewModel.authInteraction.startAuth(
            AuthTrack.create(it.properties)
                .withLogin(suggestedAccount.getDefaultSubtitle())
                .withAvatarUrl(suggestedAccount.avatarUrl),
            regTrack.authOptions
        )
    }
}
