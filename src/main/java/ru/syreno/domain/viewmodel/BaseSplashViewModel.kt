/*
 * Adds the splash screen's gift and communication lookup on top of the startup flow, which
 * receives every other dependency. The observeGiftAction override reads the active subprofile,
 * hands it to the internal overload, and turns a failure into a triple of nulls. The overload zips
 * the gift source with the communication source into one triple of gift action, gift error and
 * communication, reporting communication errors to analytics on the way.
 */
package ru.syreno.domain.viewmodel

import app.analytics.CommunicationAnalytics
import config2.InvalidatableConfigSource
import configsource.ConfigRepository
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import app.navigation.HomeNavigator
import app.featureflags.SubscriptionToggle
import app.gift.GiftActionSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import app.error.ValueHolder
import app.loaders.AppUpdateLoader
import app.loaders.GetCommunicationInteractor
import app.loaders.ProfileSubscriptionLoader
import app.loaders.SubscriptionBalanceLoader
import app.android.res.DeauthorizeFlow
import app.android.res.Named
import app.android.res.Navigator
import app.android.res.ShowSelectUserSubprofileRule
import app.android.res.WelcomeNavigator
import app.passport.AccountRepository
import app.passport.ContextPredicate
import app.passport.LabelsApplier
import app.playback3.PlayerListener
import preferences.Preference
import purchase.ContentMetadataFetcher
import purchase.NotificationModelSupplier
import app.reporting.EventTracker
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.utils.FirebaseInstallationIdProvider
import ru.syreno.data.utils.defaultIfEmpty
import ru.syreno.data.utils.onErrorReturnFrom
import ru.syreno.data.utils.toResult
import ru.syreno.domain.communication.Communication
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.stat.OfferStat
import ru.syreno.domain.stat.UserStat
import subscription.SubscriptionSource
import utm.MutableUtmProvider

/**
 * Arguments reach BaseStartupViewModel by position in an order that differs from this
 * constructor's: directions comes before appUpdateInteractor, initialDeepLinkProvider before
 * deepLinkHandler, and a null follows welcomeNavigator, so any change to either signature must be
 * matched here. The five gift-related dependencies are kept in this class and not passed on.
 */
abstract class BaseSplashViewModel(
    fromDeepLink: Boolean,
    delaySec: Long,
    timeoutSec: Long,
    deviceTokenPreference: Preference<String>,
    dtDeauthorizationShownPreference: Preference<Boolean>,
    authTokenPreference: Preference<String>,
    yandexSslTrustManagerPreference: Preference<Boolean>,
    yandexDnsFallbackPreference: Preference<Boolean>,
    passportHelper: AccountRepository,
    userRepository: SubscriptionSource,
    configRepository: ConfigRepository,
    utmsRepository: MutableUtmProvider,
    val giftProvider: GiftActionSource,
    bindDeviceInteractor: ContentMetadataFetcher,
    getNotificationInteractor: NotificationModelSupplier,
    getSelectUserSubprofileDataInteractor: ProfileSubscriptionLoader,
    showSelectUserSubprofileRule: ShowSelectUserSubprofileRule,
    updateExpsInteractor: SubscriptionBalanceLoader,
    internal val evgenCommunicationAnalytics: CommunicationAnalytics,
    private val getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    val getCommunicationInteractor: GetCommunicationInteractor,
    authChecker: ContextPredicate,
    logoutScheduler: LabelsApplier,
    logoutHandler: () -> Unit,
    logoutHelper: DeauthorizeFlow,
    authStat: UserStat,
    errorMetadata: EventTracker,
    val splashPageStat: OfferStat,
    welcomeNavigator: WelcomeNavigator,
    firebaseDelegate: PlayerListener,
    firebaseInstallationIdProvider: FirebaseInstallationIdProvider,
    configProvider: InvalidatableConfigSource,
    dtDeauthorizationFlag: SubscriptionToggle,
    appUpdateInteractor: AppUpdateLoader,
    distributionProvider: Named,
    deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
    directions: HomeNavigator,
    initialDeepLinkProvider: IntentHolder
) : BaseStartupViewModel(
    fromDeepLink, delaySec,
    timeoutSec, deviceTokenPreference,
    dtDeauthorizationShownPreference, authTokenPreference,
    yandexSslTrustManagerPreference, yandexDnsFallbackPreference,
    passportHelper, userRepository, configRepository, utmsRepository,
    bindDeviceInteractor, getNotificationInteractor, getSelectUserSubprofileDataInteractor,
    showSelectUserSubprofileRule, updateExpsInteractor,
    authChecker, logoutScheduler, logoutHandler, logoutHelper,
    authStat, errorMetadata, welcomeNavigator, null,
    firebaseDelegate, firebaseInstallationIdProvider, configProvider,
    dtDeauthorizationFlag, directions, appUpdateInteractor,
    distributionProvider, initialDeepLinkProvider, deepLinkHandler,
    mainThreadScheduler, workThreadScheduler, navigator
) {

    // A gift lookup starts for each emitted subprofile; an error from the subprofile source or
    // from the lookup is replaced with three nulls, so this stream yields a triple instead of an
    // error.
    override fun observeGiftAction() = getActiveUserSubprofileInteractor.invoke()
        .flatMap { profileId -> observeGiftAction(profileId, getCommunicationInteractor, evgenCommunicationAnalytics, splashPageStat, giftProvider) }
        .onErrorReturnFrom { Triple<GiftAction?, Throwable?, Communication?>(null, null, null) }

    // An active subprofile skips the gift and communication requests and gives three nulls. A
    // communication error is reported and leaves the gift on its own.
    internal fun observeGiftAction(
        profileId: ValueHolder<*>,
        getCommunicationInteractor: GetCommunicationInteractor,
        evgenCommunicationAnalytics: CommunicationAnalytics,
        splashPageStat: OfferStat,
        giftProvider: GiftActionSource
    ): Observable<Triple<GiftAction?, Throwable?, Communication?>> = if (profileId.value != null) {
        Observable.just(Triple(null, null, null))
    } else {
        // zip emits only when both sides have an item, so the communication side gets a default
        // when it completes empty and an empty holder after an error, leaving communication null
        // rather than holding back the gift. The gift pair is split into action and error; the
        // overload reads only its arguments, not the instance's fields.
        Observable.zip(giftProvider(),
            getCommunicationInteractor().doOnError { evgenCommunicationAnalytics.trackError(it, null) }.toResult().defaultIfEmpty().onErrorReturnFrom { ValueHolder() },
            BiFunction { (giftAction, giftError), communication -> Triple(giftAction, giftError, communication.value) })
    }
}
