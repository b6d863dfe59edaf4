package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.internal.network.model.SuggestedAccounts.SuggestedAccount
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.RegTrack

/**
 * Signs in to the suggested account: the login comes from the default subtitle, the properties
 * from the invoked track.
 */
class AccountAvatarAction(private val router: RegSuggestionViewModel,
                          private val suggestedAccount: SuggestedAccount,
                          private val regTrack: RegTrack
): (RegTrack) -> Unit {
    override fun invoke(it: RegTrack) {
        router.identifierViewModel.startLogin(
            AuthTrack.create(it.properties)
                .withLogin(suggestedAccount.getDefaultSubtitle())
                .withAvatarUrl(suggestedAccount.avatarUrl)
        )
    }
}
