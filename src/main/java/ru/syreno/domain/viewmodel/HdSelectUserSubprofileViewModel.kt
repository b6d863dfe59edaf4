/*
 * Saves the chosen subprofile and then opens the home screen. Profile analytics is switched on
 * when the view model is built. selectSubprofile first writes the subprofile id to the active
 * subprofile holder and to the event tracker. It then hands the held launch intent, the deep link
 * handler, the gift action and the communication ids to openHomeWithDefaults.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import home.openHomeWithDefaults
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.ActionListener
import app.android.res.Navigator
import purchase.SubprofileListSupplier
import app.reporting.EventTracker
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.analytics.ProfileAnalytics
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import app.state2.ResourceState
import subscription.ActiveSubprofileHolder
import subscription.SubscriptionSource
import user.UserProfile2

class HdSelectUserSubprofileViewModel(
    val giftAction: GiftAction?,
    val actionAndCommunicationId: ActionAndCommunicationId?,
    val userRepository: SubscriptionSource,
    val getUserSubprofilesInteractor: SubprofileListSupplier,
    val activeUserSubprofileRepository: ActiveSubprofileHolder,
    val selectUserSubprofileHandler: ActionListener,
    val errorMetadata: EventTracker,
    val profileAnalytics: ProfileAnalytics,
    val initialDeepLinkProvider: IntentHolder,
    val deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator)  {

    val subprofiles = MutableLiveData<ResourceState<Pair<UserProfile2, List<UserSubprofile>>>>()


    init {
        // Runs once per instance, before any subprofile can be selected.
        profileAnalytics.trackEnabled(true)
    }

    fun selectSubprofile(subprofile: UserSubprofile?) {
        // A null subprofile passes a null id to both the holder and the tracker.
        activeUserSubprofileRepository.setTimestamp(subprofile?.id)
        errorMetadata.setSubprofileId(subprofile?.id)

        // With no navigator the id is still saved, but no navigation happens.
        val navigator = navigator ?: return
        navigator.openHomeWithDefaults(
            intent = initialDeepLinkProvider.intent,
            deepLinkHandler = deepLinkHandler,
            giftAction = giftAction,
            deeplinkData = actionAndCommunicationId
        )
    }

}
