/*
 * Groups the profile, subscription, optional wallet and updater button state shown together, with
 * data-class equality and copying.
 */
package ru.syreno.domain.viewmodel

import user.Subscription2
import user.UserProfile2
import user.Wallet

data class UserProfileData(

    val userProfile: UserProfile2,

    val userSubscriptionHolder: Subscription2,

    val wallet: Wallet?,

    val updaterButtonType: UpdaterButtonType
) {

    enum class UpdaterButtonType {
        UNSUPPORTED,
        CHECK,
        LOADING,
        INSTALL
    }
}
