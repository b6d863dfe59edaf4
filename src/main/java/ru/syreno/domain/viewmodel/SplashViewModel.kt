/*
 * Runs the splash screen, handing all of its dependencies to BaseSplashViewModel and adding two
 * behaviours of its own. On construction it reports a session-start analytics event carrying a
 * fixed app icon and the payment method read from the billing config. Its override of
 * navigateToMain sends the user to the subprofile selection screen and carries the intent that
 * launched the app. Every other splash step is left to the base class, including token and
 * preference handling, auth checks, config and deep links.
 */
package ru.syreno.domain.viewmodel

import app.analytics.AnalyticsSettings
import app.analytics.CommunicationAnalytics

import app.featureflags.SubscriptionToggle as DtDeauthorizationFlag

import app.gift.GiftActionSource

import io.reactivex.Scheduler

import app.loaders.AppUpdateLoader as AppUpdateInteractor
import app.loaders.GetCommunicationInteractor
import app.loaders.ProfileSubscriptionLoader
import app.loaders.SubscriptionBalanceLoader as UpdateExpsInteractor

import purchase.ContentMetadataFetcher as BindDeviceInteractor
import purchase.NotificationModelSupplier

import app.android.res.DeauthorizeFlow
import app.android.res.Named as DistributionProvider
import app.android.res.Navigator
import app.android.res.ShowSelectUserSubprofileRule
import app.android.res.WelcomeNavigator
import app.android.res.navigate

import preferences.Preference

import app.reporting.EventTracker

import app.navigation.HomeNavigator

import subscription.SubscriptionSource as UserRepository

import utm.MutableUtmProvider as UtmsRepository

import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.utils.FirebaseInstallationIdProvider
import ru.syreno.domain.stat.UserStat as AuthStat
import ru.syreno.domain.stat.OfferStat

import app.playback3.PlayerListener as FirebaseDelegate

import app.passport.AccountRepository
import app.passport.ContextPredicate as AuthChecker
import app.passport.LabelsApplier

import config2.InvalidatableConfigSource as ConfigProvider

import configsource.ConfigRepository

import deeplink.DeepLinkHandler
import deeplink.IntentHolder

/**
 * Most constructor parameters are plain parameters, not properties, so navigateToMain reaches
 * navigator and initialDeepLinkProvider through members inherited from the base class. The base
 * call is positional, so its argument order has to match the base signature rather than this
 * constructor. That order differs from the order here: initialDeepLinkProvider goes last, and
 * evgenCommunicationAnalytics comes before getActiveUserSubprofileInteractor.
 */
class SplashViewModel(
    initialDeepLinkProvider: IntentHolder,
    evgenBaseEventsAnalytics: AnalyticsSettings,
    isFromDeepLink: Boolean,
    splashMinDuration: Long,
    splashMaxDuration: Long,
    deviceTokenPreference: Preference<String>,
    dtDeauthorizationShownPreference: Preference<Boolean>,
    authTokenPreference: Preference<String>,
    yandexSslTrustManagerPreference: Preference<Boolean>,
    yandexDnsFallbackPreference: Preference<Boolean>,
    passportHelper: AccountRepository,
    userRepository: UserRepository,
    configRepository: ConfigRepository,
    utmsRepository: UtmsRepository,
    giftProvider: GiftActionSource,
    bindDeviceInteractor: BindDeviceInteractor,
    getNotificationInteractor: NotificationModelSupplier,
    getSelectUserSubprofileDataInteractor: ProfileSubscriptionLoader,
    showSelectUserSubprofileRule: ShowSelectUserSubprofileRule,
    updateExpsInteractor: UpdateExpsInteractor,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getCommunicationInteractor: GetCommunicationInteractor,
    evgenCommunicationAnalytics: CommunicationAnalytics,
    authChecker: AuthChecker,
    logoutScheduler: LabelsApplier,
    logoutHandler: () -> Unit,
    logoutHelper: DeauthorizeFlow,
    authStat: AuthStat,
    errorMetadata: EventTracker,
    offerStat: OfferStat,
    welcomeNavigator: WelcomeNavigator,
    firebaseDelegate: FirebaseDelegate,
    firebaseInstallationIdProvider: FirebaseInstallationIdProvider,
    configProvider: ConfigProvider,
    dtDeauthorizationFlag: DtDeauthorizationFlag,
    appUpdateInteractor: AppUpdateInteractor,
    distributionProvider: DistributionProvider,
    deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null,
    directions: HomeNavigator
) : BaseSplashViewModel(
    isFromDeepLink,
    splashMinDuration,
    splashMaxDuration,
    deviceTokenPreference,
    dtDeauthorizationShownPreference,
    authTokenPreference,
    yandexSslTrustManagerPreference,
    yandexDnsFallbackPreference,
    passportHelper,
    userRepository,
    configRepository,
    utmsRepository,
    giftProvider,
    bindDeviceInteractor,
    getNotificationInteractor,
    getSelectUserSubprofileDataInteractor,
    showSelectUserSubprofileRule,
    updateExpsInteractor,
    evgenCommunicationAnalytics,
    getActiveUserSubprofileInteractor,
    getCommunicationInteractor,
    authChecker,
    logoutScheduler,
    logoutHandler,
    logoutHelper,
    authStat,
    errorMetadata,
    offerStat,
    welcomeNavigator,
    firebaseDelegate,
    firebaseInstallationIdProvider,
    configProvider,
    dtDeauthorizationFlag,
    appUpdateInteractor,
    distributionProvider,
    deepLinkHandler,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    directions,
    initialDeepLinkProvider
) {


    init {
        // The choice turns on billingConfig.isInApp(). True reports
        // EvgenAnalytics.paymentMethod.Inapp and false reports Native, so every session start
        // reports exactly one of the two.
        val paymentMethod =
            if (evgenBaseEventsAnalytics.billingConfig.isInApp()) {
                EvgenAnalytics.paymentMethod.Inapp
            } else {
                EvgenAnalytics.paymentMethod.Native
            }
        // Reports the start of the TV session with the app icon and the payment method
        val analytics = evgenBaseEventsAnalytics.analytics
        // The icon is constant, so every session-start event from this view model reports Zhuk as
        // its icon.
        val icon = EvgenAnalytics.AppIconName.Zhuk
        // A LinkedHashMap keeps insertion order, so the event parameters come out as icon,
        // paymentMethod, _meta.
        val params = LinkedHashMap<String, Any>()
        params["icon"] = icon.eventValue
        params["paymentMethod"] = paymentMethod.eventValue
        // The _meta value is built by the analytics object itself from an empty extra-parameter
        // map, so no custom meta fields are added.
        params["_meta"] = analytics.buildMeta(2, HashMap<String, Any>())
        // This runs once per view model instance, because it sits in init, so recreating the view
        // model reports a new session start.
        analytics.trackEvent("Application.NativeTVSession.Started", params)
    }


    // When navigator is null the safe call skips navigation entirely and nothing else happens.
    // deepLinkRecover = true and the initial intent are passed along so the deep link that opened
    // the app is not lost on the way to the main flow.
    override fun navigateToMain() {
        navigator?.navigate(
            "SELECT_USER_SUBPROFILE",
            deepLinkRecover = true,
            intent = initialDeepLinkProvider.intent
        )

    }
}
