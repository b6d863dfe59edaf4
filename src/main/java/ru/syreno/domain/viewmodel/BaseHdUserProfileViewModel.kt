/*
 * Builds the profile screen's data and drives the app updater controls. loadProfile zips four
 * streams (purchase items, subscription state, the wallet repository's content and the update
 * loader) into one UserProfileData through ProfileDataCombiner, and ProfileSubscriptionConsumer
 * sees each subscription state on the way. getUpdaterButtonType turns the updater's action type
 * into a button type behind a feature flag, and checkUpdate reuses it. showUpdaterNotification
 * maps the same type to a notification without consulting the flag. Subprofile errors go to
 * analytics before the base class handles them.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.featureflags.RedesignFilmographyFlagHolder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.functions.Functions
import app.livedata.ValueTrackingLiveData
import app.navigation.SearchNavigator
import notification2.NotificationManager2
import notification2.showNotification
import presentation.ProfileDataCombiner
import presentation.ProfileSubscriptionConsumer
import film.playback.ItemMapper
import ru.syreno.data.model.updater.UpdateInfo
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.domain.analytics.ProfileAnalytics
import ru.syreno.domain.notification.Notification
import ru.syreno.domain.stat.ContentStat
import ru.syreno.zeasn.tv.R
import app.android.res.Navigator
import subscription.SubscriptionSource
import purchase.callback.PaymentCompletionListener
import app.loaders.AppUpdateLoader
import user.Subscription2 as SubscriptionPurchase
import user.UserSubscriptionDetails
import content.source.ContentSource

abstract class BaseHdUserProfileViewModel constructor(
    userRepository: SubscriptionSource,
    walletRepository: ContentSource,
    subscriptionPurchasePostprocessor: ItemMapper<SubscriptionPurchase>?,
    profileStat: ContentStat,
    directions: SearchNavigator,
    val profilePromocodeTracker: PaymentCompletionListener,
    val profileAnalytics: ProfileAnalytics,
    val appUpdateInteractor: AppUpdateLoader,
    val yandexUpdateFlag: RedesignFilmographyFlagHolder,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    val notificationManager: NotificationManager2
) : BaseUserProfileViewModel<UserProfileData>(
    userRepository,
    walletRepository,
    subscriptionPurchasePostprocessor,
    profileStat,
    directions,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Read once when the view model is created, so observers get the notification manager's own
     * LiveData object.
     */
    val notifications: LiveData<Notification> = notificationManager.notifications

    val updatePurchaseSubject: ValueTrackingLiveData<Unit> = ValueTrackingLiveData()

    val updaterButtonType: MutableLiveData<UserProfileData.UpdaterButtonType> = MutableLiveData()

    /**
     * Tracking runs first, whatever showError says, and the flag and extra arguments reach the
     * base handler unchanged.
     */
    override fun onSubprofileError(error: Throwable, showError: Boolean, vararg additionalArgs: Any?) {
        profileAnalytics.trackError(error)
        super.onSubprofileError(error, showError, *additionalArgs)
    }

    override fun loadProfile(): Observable<UserProfileData> {
        val purchasedItems = userRepository.purchaseItems
        // doOnNext runs the consumer, given this view model, for every subscription state before
        // zip pairs it; inside run, this is the stream, hence the labelled reference.
        val subscriptionItems = userRepository.subscriptionItemsState.run {
            doOnNext(ProfileSubscriptionConsumer(this@BaseHdUserProfileViewModel))
        }
        // Zip pairs the n-th item of each source, so a profile is built only once all four have
        // emitted: if purchases emit twice and the update loader once, one profile comes out. Only
        // the subscription stream is wrapped with onNotAuthErrorReturnItem, so an error from any
        // other source ends the whole stream, and completion of any source completes it.
        return Observable.zip(
            purchasedItems,
            subscriptionItems
                .onNotAuthErrorReturnItem(UserSubscriptionDetails.empty),
            walletRepository.observeContent(),
            appUpdateInteractor(),
            ProfileDataCombiner(this@BaseHdUserProfileViewModel)
        )
    }

    // Each loaded subscription goes to the subscription purchase postprocessor.
    fun postprocessSubscription(subscription: SubscriptionPurchase) = subscriptionPurchasePostprocessor?.invoke(subscription)

    /**
     * The receiver must be a UserProfileData, since any other type makes the cast throw
     * ClassCastException; as a member extension it is reachable only in this view model's scope.
     */
    fun Any.getUserId(): Long {
        return (this as UserProfileData).userProfile.id
    }

    /**
     * With the flag off the button is UNSUPPORTED whatever the type is. The three UPDATE_* types
     * give INSTALL. Anything else, HOLD included, gives CHECK.
     */
    // Asks the updater again; true when the answer offers an update to install.
    fun checkUpdate(): Observable<Boolean> =
        appUpdateInteractor().map { getUpdaterButtonType(it.actionType) == UserProfileData.UpdaterButtonType.INSTALL }

    /**
     * The flag is invoked on every call and checked first, so with it off every type yields
     * UNSUPPORTED and checkUpdate emits false; with it on, UPDATE_GENTLE gives INSTALL and
     * checkUpdate emits true.
     */
    fun getUpdaterButtonType(type: UpdateInfo.ActionType): UserProfileData.UpdaterButtonType = when {
        !yandexUpdateFlag.invoke() -> UserProfileData.UpdaterButtonType.UNSUPPORTED
        type == UpdateInfo.ActionType.UPDATE_FORCED || type == UpdateInfo.ActionType.UPDATE_REGULAR || type == UpdateInfo.ActionType.UPDATE_GENTLE -> UserProfileData.UpdaterButtonType.INSTALL
        else -> UserProfileData.UpdaterButtonType.CHECK
    }

    /**
     * HOLD gets the check icon and the current-version text, the three UPDATE_* types share the
     * sync icon and the new-version text, and any other type shows nothing; every notification
     * carries the same tag.
     */
    fun showUpdaterNotification(actionType: UpdateInfo.ActionType) {
        when (actionType) {
            UpdateInfo.ActionType.HOLD -> notificationManager.showNotification(
                R.drawable.ui_kit_ic_check,
                R.string.updater_using_actual_version,
                tag = NOTIFICATION_UPDATER_TAG
            )
            UpdateInfo.ActionType.UPDATE_FORCED -> notificationManager.showNotification(
                R.drawable.ui_kit_ic_sync,
                R.string.updater_available_new_version,
                tag = NOTIFICATION_UPDATER_TAG
            )
            UpdateInfo.ActionType.UPDATE_REGULAR -> notificationManager.showNotification(
                R.drawable.ui_kit_ic_sync,
                R.string.updater_available_new_version,
                tag = NOTIFICATION_UPDATER_TAG
            )
            UpdateInfo.ActionType.UPDATE_GENTLE -> notificationManager.showNotification(
                R.drawable.ui_kit_ic_sync,
                R.string.updater_available_new_version,
                tag = NOTIFICATION_UPDATER_TAG
            )
            else -> Unit
        }
    }

    private companion object {
        private const val NOTIFICATION_UPDATER_TAG = "NOTIFICATION_UPDATER_TAG"
    }
}
