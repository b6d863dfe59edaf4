package presentation

import app.error.ValueHolder
import io.reactivex.functions.Function4
import ru.syreno.data.model.updater.UpdateInfo
import ru.syreno.domain.viewmodel.BaseHdUserProfileViewModel
import ru.syreno.domain.viewmodel.UserProfileData
import user.UserProfile2
import user.UserSubscriptionDetails
import user.Wallet

/**
 * Combines the profile, the subscription, the wallet (which may be absent) and the update info
 * into the profile screen's data; the update info picks the updater button.
 */
class ProfileDataCombiner(
    private val viewModel: BaseHdUserProfileViewModel
) : Function4<UserProfile2, UserSubscriptionDetails, ValueHolder<Wallet>, UpdateInfo, UserProfileData> {

    override fun apply(
        userProfile: UserProfile2,
        subscription: UserSubscriptionDetails,
        wallet: ValueHolder<Wallet>,
        updateInfo: UpdateInfo
    ): UserProfileData = UserProfileData(
        userProfile,
        subscription,
        wallet.value,
        viewModel.getUpdaterButtonType(updateInfo.actionType)
    )
}
