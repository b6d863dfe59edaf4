/*
 * Adds a logout button after the base profile screen's buttons. Clicking it navigates to the
 * logout screen and passes the current profile's avatar to it.
 */
package ru.syreno.tv.hd.presentation.user

import app.animation.ButtonItem
import app.content.UserAvatar
import app.navigation2.LogoutArgs
import app.navigation2.LogoutScreen
import ru.syreno.domain.viewmodel.UserProfileData
import ru.syreno.zeasn.tv.R
import user.Wallet

class HdUserProfileFragment : BaseHdUserProfileFragment() {

    override fun buildButtons(
        wallet: Wallet?,
        updaterButtonType: UserProfileData.UpdaterButtonType
    ): List<ButtonItem.ButtonBuilder> = super.buildButtons(wallet, updaterButtonType).toMutableList().apply {
        this += ButtonItem.ButtonBuilder(null).apply {
            textRes = R.string.profile_buttons_logout
            setOnClick {
                with(viewModel) {
                    val args = LogoutArgs(
                        liveData.value?.content?.userProfile?.avatarUrl?.let { UserAvatar(it) }
                    )
                    directions.appRouter.navigateTo(LogoutScreen(args))
                }
            }
        }
    }
}
