/*
 * Exposes the user's profile and wallet balance as separate ResourceState streams, each loaded on
 * demand. loadBalance can invalidate the wallet repository before observing its content, and it
 * posts only the balance field, not the whole wallet value.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import content.source.ContentSource
import app.android.res.Navigator
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syreno.data.model.PriceDetails
import app.state2.ResourceState
import state.postSuccess
import subscription.SubscriptionSource
import user.UserProfile2

class UserProfileAndBalanceViewModel(
    val userRepository: SubscriptionSource,
    val walletRepository: ContentSource,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    var userProfileLiveData = MutableLiveData<ResourceState<UserProfile2>>()
    var balanceLiveData = MutableLiveData<ResourceState<PriceDetails?>>()

    fun loadUserProfile() {
        load(userRepository.getPurchaseItems(), userProfileLiveData)
    }

    fun loadBalance(reloadData: Boolean = false) {
        if (reloadData) {
            // Called before observeContent below, so the invalidation happens before this load
            // subscribes.
            walletRepository.invalidate()
        }
        loadAndPostWithHandlers(
            walletRepository.observeContent(),
            balanceLiveData,
            {
                // A null holder value posts a success with a null balance, which the nullable
                // PriceDetails type allows.
                balanceLiveData.postSuccess(it.value?.balance)
            }
        )
    }
}
