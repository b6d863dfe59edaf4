/*
 * Reuses the startup flow of BaseStartupViewModel for deep link routing. It accepts the same
 * startup dependencies and forwards them positionally. It overrides two hooks: navigation to the
 * main screen does nothing, and no gift action stream is supplied. All preference, account,
 * config, update and tracking work belongs to the base class.
 */
package ru.syreno.domain.viewmodel

import app.passport.AccountRepository
import app.passport.ContextPredicate
import app.passport.LabelsApplier
import config2.InvalidatableConfigSource
import configsource.ConfigRepository
import app.android.res.DeauthorizeFlow
import app.android.res.Named
import app.android.res.Navigator
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import dagger.Lazy as DeviceInfoProvider
import app.featureflags.SubscriptionToggle
import app.playback3.PlayerListener
import purchase.ContentMetadataFetcher
import purchase.NotificationModelSupplier
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.loaders.AppUpdateLoader
import app.loaders.SubscriptionBalanceLoader
import app.reporting.EventTracker
import app.navigation.HomeNavigator
import preferences.Preference
import ru.syreno.data.utils.FirebaseInstallationIdProvider
import ru.syreno.domain.communication.Communication
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.stat.UserStat
import subscription.SubscriptionSource
import utm.MutableUtmProvider

/**
 * The super call is positional, so each argument's place must match the base constructor, not this
 * parameter list. It passes true and 0L ahead of timeout, and null in three slots that have no
 * parameter here: two right after getNotificationInteractor and one right after errorMetadata.
 * directions is passed between dtDeauthorizationFlag and appUpdateInteractor, even though it is
 * the last parameter here. Parameters of this constructor can be reordered freely. Reordering the
 * super arguments, however, can hand values to the wrong slot without a compile error whenever
 * types match, as with the several Preference<Boolean> or Preference<String> arguments.
 */
class DeepLinkRouterViewModel(timeout: Long,
                              deviceTokenPreference: Preference<String>,
                              dtDeauthorizationShownPreference: Preference<Boolean>,
                              authTokenPreference: Preference<String>,
                              yandexSslTrustManagerPreference: Preference<Boolean>,
                              yandexDnsFallbackPreference: Preference<Boolean>,
                              passportHelper: AccountRepository,
                              userRepository: SubscriptionSource,
                              configRepository: ConfigRepository,
                              utmsRepository: MutableUtmProvider,
                              bindDeviceInteractor: ContentMetadataFetcher,
                              getNotificationInteractor: NotificationModelSupplier,
                              updateExpsInteractor: SubscriptionBalanceLoader,
                              authChecker: ContextPredicate,
                              logoutScheduler: LabelsApplier,
                              logoutHandler: () -> Unit,
                              logoutHelper: DeauthorizeFlow,
                              authStat: UserStat,
                              errorMetadata: EventTracker,
                              firebaseDelegate: PlayerListener,
                              firebaseInstallationIdProvider: FirebaseInstallationIdProvider,
                              configProvider: InvalidatableConfigSource,
                              dtDeauthorizationFlag: SubscriptionToggle,
                              appUpdateInteractor: AppUpdateLoader,
                              distributionProvider: Named,
                              initialDeepLinkProvider: IntentHolder,
                              deepLinkHandler: DeepLinkHandler,
                              deviceInfoProvider: DeviceInfoProvider<Any>?,
                              mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
                              workThreadScheduler: Scheduler = Schedulers.io(),
                              navigator: Navigator? = null,
                              directions: HomeNavigator
) : BaseStartupViewModel(
    true,
    0L,
    timeout,
    deviceTokenPreference,
    dtDeauthorizationShownPreference,
    authTokenPreference,
    yandexSslTrustManagerPreference,
    yandexDnsFallbackPreference,
    passportHelper,
    userRepository,
    configRepository,
    utmsRepository,
    bindDeviceInteractor,
    getNotificationInteractor,
    null,
    null,
    updateExpsInteractor,
    authChecker,
    logoutScheduler,
    logoutHandler,
    logoutHelper,
    authStat,
    errorMetadata,
    null,
    deviceInfoProvider,
    firebaseDelegate,
    firebaseInstallationIdProvider,
    configProvider,
    dtDeauthorizationFlag,
    directions,
    appUpdateInteractor,
    distributionProvider,
    initialDeepLinkProvider,
    deepLinkHandler,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {
    // An empty body means that any call the base flow makes here leaves the current screen in
    // place.
    override fun navigateToMain() {
        // have nowhere to navigate
    }

    // Returns null instead of a stream, so this class offers no gift action, error or
    // communication triple.
    override fun observeGiftAction(): Observable<Triple<GiftAction?, Throwable?, Communication?>>? = null
}
