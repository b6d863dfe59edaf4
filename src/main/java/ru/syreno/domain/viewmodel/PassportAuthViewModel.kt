/*
 * Adds a passport UID lookup to the shared passport authorization flow. Every other dependency,
 * including the schedulers and the navigator, goes straight to BasePassportAuthViewModel; this
 * class keeps only the UidProvider. The schedulers default to main and io, and the navigator
 * defaults to null. The shown code does one thing of its own: loginWithPassport, which resolves a
 * PassportUid through that provider.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import androidx.annotation.WorkerThread
import app.android.res.Navigator
import app.content.ContentData
import film.playback.ItemMapper
import app.loaders.LoginHandler
import app.loaders.SubscriptionBalanceLoader
import app.passport.AccountRepository
import app.passport.UidHolder
import app.passport.UidProvider
import app.reporting.EventTracker
import com.yandex.passport.api.PassportUid
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.selection2.ValueHolder
import purchase.ContentMetadataFetcher
import purchase.NotificationModelSupplier
import ru.syreno.data.interactor.CreateUserProfileInteractor
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import ru.syreno.domain.stat.UserStat
import subscription.SubscriptionSource

class PassportAuthViewModel(
    giftAction: GiftAction?,
    giftParams: ActionAndCommunicationId?,
    passportHelper: AccountRepository,
    passportUidProvider: UidProvider?,
    deviceTokenPreference: ValueHolder<String?>,
    dtDeauthorizationShownPreference: ValueHolder<Boolean?>,
    authTokenPreference: ValueHolder<String?>,
    authRepository: UidHolder,
    userRepository: SubscriptionSource,
    bindDeviceInteractor: ContentMetadataFetcher,
    createUserProfileInteractor: CreateUserProfileInteractor,
    updateExpsInteractor: SubscriptionBalanceLoader,
    getNotificationInteractor: NotificationModelSupplier,
    loginHandler: LoginHandler,
    itemMapper: ItemMapper<*>?,
    authStat: UserStat,
    errorMetadata: EventTracker,
    initialDeepLinkProvider: IntentHolder,
    deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BasePassportAuthViewModel(
    giftAction,
    giftParams,
    passportHelper,
    deviceTokenPreference,
    dtDeauthorizationShownPreference,
    authTokenPreference,
    authRepository,
    userRepository,
    bindDeviceInteractor,
    createUserProfileInteractor,
    updateExpsInteractor,
    getNotificationInteractor,
    loginHandler,
    itemMapper,
    authStat,
    errorMetadata,
    initialDeepLinkProvider,
    deepLinkHandler,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Kept here because the base constructor takes no UidProvider. It is nullable, and when it is
     * absent every login attempt returns null.
     */
    val passportUidProvider: UidProvider? = passportUidProvider

    /**
     * The annotation declares that callers must invoke this off the main thread.
     */
    @WorkerThread
    override fun loginWithPassport(context: Context): PassportUid? {
        // The result is null both when no provider was given and when fetchUid yields null, so a
        // caller cannot tell those two cases apart from the return value.
        return passportUidProvider?.fetchUid(context)
    }
}
