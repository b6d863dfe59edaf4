/*
 * Drives app startup. initStartup resets cached repositories and sends analytics events, then
 * takes one of three paths: it deauthorizes a stored device token, sends the user to
 * authorization, or loads startup data into startupState. loadStartupInfo zips the gift,
 * notification, purchase, subprofile and update streams into a StartupInfo paired with an optional
 * auth error. The success handler in initStartup then picks a forced update, the auth error, or
 * posting the content. handleStartupInfo routes a StartupInfo to an alert, gift, communication,
 * welcome, subprofile selection or home screen, and subclasses supply navigateToMain and
 * observeGiftAction.
 */
package ru.syreno.domain.viewmodel

import app.passport.AccountRepository
import app.passport.ContextPredicate
import app.passport.LabelsApplier
import app.playback3.PlayerListener
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import configsource.ConfigRepository
import app.android.res.CompletionObserver
import app.android.res.DeauthorizeFlow
import app.android.res.Named
import app.android.res.Navigator
import app.android.res.ShowSelectUserSubprofileRule
import app.android.res.WelcomeNavigator
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import app.content.DtDeauthorize
import app.reporting.EventTracker
import io.reactivex.Observable
import io.reactivex.Scheduler
import gifts.asValidGiftAction
import home.openHomeWithDefaults
import purchase.ContentMetadataFetcher
import purchase.NotificationModelSupplier
import app.loaders.AppUpdateLoader
import app.loaders.ProfileSubscriptionLoader
import app.loaders.SubscriptionBalanceLoader
import dagger.Lazy as PartnerBindingNavigatorProvider
import ui.selection2.ValueHolder
import config2.InvalidatableConfigSource
import app.navigation.HomeNavigator
import app.callbacks2.DeeplinkErrorController
import app.callbacks2.StartupInfo
import app.featureflags.DnsFallbackFlag
import app.featureflags.SslTrustManagerFlag
import app.utils2.getBoolean
import io.reactivex.functions.Function5
import ru.syreno.data.model.updater.UpdateInfo
import ru.syreno.data.utils.timeoutWithError
import java.util.concurrent.TimeUnit
import app.state2.ResourceState
import state.postContent
import state.postError
import app.featureflags.SubscriptionToggle
import subscription.SubscriptionSource
import utm.MutableUtmProvider
import ru.syreno.data.exception.AuthRequiredException
import ru.syreno.data.interactor.DevicesLimitExceededException
import ru.syreno.data.utils.FirebaseInstallationIdProvider
import ru.syreno.data.utils.fromSupplier
import ru.syreno.domain.communication.Communication
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.UserId
import ru.syreno.domain.stat.UserStat
import kotlin.Triple

/**
 * timeoutSec bounds each startup source in loadStartupInfo. The token and flag preferences are
 * read to choose the startup path and written as it runs.
 */
abstract class BaseStartupViewModel(
    val fromDeepLink: Boolean,
    delaySec: Long,
    val timeoutSec: Long,
    val deviceTokenPreference: ValueHolder<String?>,
    val dtDeauthorizationShownPreference: ValueHolder<Boolean>,
    val authTokenPreference: ValueHolder<String?>,
    val yandexSslTrustManagerPreference: ValueHolder<Boolean>,
    val yandexDnsFallbackPreference: ValueHolder<Boolean>,

    val passportHelper: AccountRepository,
    val userRepository: SubscriptionSource,
    val configRepository: ConfigRepository,
    val utmsRepository: MutableUtmProvider,
    val bindDeviceInteractor: ContentMetadataFetcher,
    val getNotificationInteractor: NotificationModelSupplier,
    val getSelectUserSubprofileDataInteractor: ProfileSubscriptionLoader?,
    val showSelectUserSubprofileRule: ShowSelectUserSubprofileRule?,
    val updateExpsInteractor: SubscriptionBalanceLoader,
    val authChecker: ContextPredicate,

    val logoutScheduler: LabelsApplier,
    val logoutHandler: () -> Unit,
    val logoutHelper: DeauthorizeFlow,
    val authStat: UserStat,
    val errorMetadata: EventTracker,
    val welcomeNavigator: WelcomeNavigator?,
    val partnerBindingNavigatorProvider: PartnerBindingNavigatorProvider<Any>?,
    val firebaseDelegate: PlayerListener,

    val firebaseInstallationIdProvider: FirebaseInstallationIdProvider,

    val configProvider: InvalidatableConfigSource,
    val dtDeauthorizationFlag: SubscriptionToggle,
    directions: HomeNavigator,
    val appUpdateInteractor: AppUpdateLoader,
    val distributionProvider: Named,

    val initialDeepLinkProvider: IntentHolder,
    val deepLinkHandler: DeepLinkHandler,

    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    // On a deep link error, falls back to opening home with the initial deep link intent
    val errorHandler: DeeplinkErrorController by lazy { DeeplinkErrorController({ this.navigator }, {
        // The fallback refers to errorHandler itself. The reference is resolved only when the
        // lambda runs, not when it is created.
        this.navigator?.openHomeWithDefaults(initialDeepLinkProvider.getIntent(), deepLinkHandler, errorHandler = errorHandler)
    }) }

    // Receives content or an error only from the loading branch of initStartup. The other two
    // branches leave it untouched.
    val startupState = MutableLiveData<ResourceState<StartupInfo>>()

    // Reading errorHandler here forces the lazy controller to be created while the view model is
    // being constructed.
    val deeplinkErrorState: LiveData<DeeplinkErrorState> = errorHandler.errorState

    // Whenever the base class handles the error, the stat user is reset by reporting no user.
    override fun handleError(error: Throwable, showDefaultError: Boolean, vararg additionalArgs: Any?): Boolean {
        val handled = super.handleError(error, showDefaultError, *additionalArgs)
        if (handled) {
            authStat.reportUser(null)
        }
        return handled
    }

    public override fun onNewHomeData(newHomeData: Array<Any?>) {
        super.onNewHomeData(newHomeData)
    }

    // The cache invalidations and events run first, ahead of any subscription started further
    // down.
    fun initStartup(context: Context) {
        userRepository.invalidate()
        configRepository.invalidate()
        configProvider.invalidate()
        firebaseInstallationIdProvider.invoke()
        firebaseDelegate.sendEvent(
            "distribution",
            distributionProvider.getName().takeUnless { it.isEmpty() } ?: "playStore"
        )
        firebaseDelegate.sendEvent("flavor", "ztv")
        firebaseDelegate.seekTo(0)

        // A deep-link launch keeps the existing UTM data. Only a plain launch resets it.
        if (!fromDeepLink) utmsRepository.invalidate()

        // Branch order matters. With the flag on and a stored device token, deauthorization runs
        // and then marks the notice as shown. On a later initStartup, if the first condition no
        // longer holds and the shown flag is true, the user goes straight to authorization. Only
        // when neither applies is startup data loaded.
        when {
            // A device token is still stored: log out of it and remember that the logout info was shown
            dtDeauthorizationFlag.invoke() && deviceTokenPreference.getItem() != null -> {
                this@BaseStartupViewModel.logoutHelper.deauthorize(DeauthorizeFlow.Args(DtDeauthorize(true)))
                    .subscribeInBackground(CompletionObserver {
                        dtDeauthorizationShownPreference.accept(true)
                    })
            }
            dtDeauthorizationShownPreference.getItem() == true -> {
                navigateToAuthorize()
            }
            else -> {
                // The asynchronous chain captures the application context rather than the Context
                // passed in.
                val appContext = context.applicationContext
                // fromSupplier delays the auth check until subscription, and its Boolean result
                // decides in loadStartupInfo whether the logout job runs.
                loadAndPostWithHandlers(
                    fromSupplier { authChecker(appContext) }.flatMap { loadStartupInfo(appContext, it) },
                    startupState,
                    onSuccess@{ pair ->
                        val info = pair.first
                        val authError: AuthRequiredException? = pair.second
                        when {
                            // A forced update wins over every other outcome, including a pending
                            // auth error.
                            info.yandexUpdateAvailable -> {
                                navigator?.navigate("FORCE_UPDATE", true, intent = initialDeepLinkProvider.getIntent())
                            }
                            // Nothing to show without authorization
                            info.giftAction?.asValidGiftAction() == null && info.communication == null && authError != null -> {
                                handleError(authError, showDefaultError = true)
                            }
                            else -> {
                                val uid = passportHelper.getUid()
                                // The experiments update runs with the account uid, or null when
                                // no account exists. Its result is not used, and the info is
                                // posted right after it is started.
                                updateExpsInteractor.invoke(uid?.value).subscribeToMain()
                                startupState.postContent(info)
                            }
                        }
                    },
                    onError@{ error ->
                        if (error is DevicesLimitExceededException) {
                            // The devices screen takes over only when a navigator exists. With a
                            // null navigator the limit error falls through and is posted to
                            // startupState like any other error.
                            navigator?.let {
                                it.navigate(
                                    "DEVICES",
                                    true,
                                    intent = initialDeepLinkProvider.getIntent(),
                                    args = *arrayOf<Any?>(passportHelper.getUid())
                                )
                                // Leaves the handler early so the limit error is not also posted
                                // as a state error.
                                return@onError
                            }
                        }
                        startupState.postError(error)
                    }
                )
            }
        }
    }

    // Zips gift, notification, profile, subprofile data and the update flag, in this order. An
    // error other than AuthRequiredException fails the startup; the first auth error (notification,
    // then profile, then gift) is handed on with the info.
    fun loadStartupInfo(appContext: Context, authChecked: Boolean): Observable<Pair<StartupInfo, AuthRequiredException?>> {
        // The account is gone: its tokens go to the logout job and the session is reset.
        if (!authChecked) {
            logoutScheduler.applyLabels(appContext, authTokenPreference.getItem(), deviceTokenPreference.getItem())
            logoutHandler()
        }
        // The device is bound only when the account has a token; the gift action is observed after it.
        val token = passportHelper.getUid()?.let { passportHelper.fetchAuthToken(it) }
        val gift = (token?.let { bindDeviceInteractor(it) } ?: Observable.just(Unit)).flatMap {
            // A timeout or failure of the gift stream becomes a Triple with the error in the
            // middle slot, so it reaches the zip as data instead of failing it. A null
            // observeGiftAction yields an all-null Triple.
            observeGiftAction()?.timeout(timeoutSec, TimeUnit.SECONDS)?.onErrorReturn { Triple(null, it, null) }
                ?: Observable.just(Triple<GiftAction?, Throwable?, Communication?>(null, null, null))
        }
        // Without a subprofile loader, an empty Pair stands in, so the zip still gets a fourth
        // value.
        val selectUserSubprofile = getSelectUserSubprofileDataInteractor?.invoke()?.timeoutWithError(timeoutSec, TimeUnit.SECONDS)
            ?: Observable.just(Pair(null, null))
        // Both preferences are written on every config; the update check runs only when the config enables it.
        val updatesAvailable = configRepository.getBunkerFlow().flatMap { holder ->
            val config = requireNotNull(holder.value)
            yandexSslTrustManagerPreference.accept(configProvider.getBoolean(SslTrustManagerFlag.INSTANCE))
            yandexDnsFallbackPreference.accept(configProvider.getBoolean(DnsFallbackFlag.INSTANCE))
            if (config.featureFlags?.isYandexUpdateEnabled == true) {
                // Counts as available only when both hold. For example, UPDATE_FORCED with a null
                // actualVersion gives false.
                appUpdateInteractor().map { it.actionType == UpdateInfo.ActionType.UPDATE_FORCED && it.actualVersion != null }
            } else {
                Observable.just(false)
            }
        }
        // zip waits for one emission from each of the five sources and combines them by position.
        // Each source emits a value/error pair that is destructured below.
        return Observable.zip(gift, getNotificationInteractor().timeoutWithError(timeoutSec, TimeUnit.SECONDS),
            userRepository.getPurchaseItems().timeoutWithError(timeoutSec, TimeUnit.SECONDS), selectUserSubprofile, updatesAvailable,
            Function5 { (giftAction, giftError, communication), (notification, notificationError), (userProfile, userProfileError),
                        (selectUserSubprofileData, selectUserSubprofileError), updateAvailable: Boolean ->
                notificationError?.throwNotAuthRequired()
                // The non-auth checks run in the order notification, profile, gift, subprofile, so
                // the first non-auth error in that order is the one thrown into onError.
                userProfileError?.throwNotAuthRequired()
                giftError?.throwNotAuthRequired()
                selectUserSubprofileError?.throwNotAuthRequired()
                // Receives null when no profile was loaded.
                errorMetadata.setUserProfileLongId(userProfile?.uid)
                val info = StartupInfo(notification, userProfile, giftAction, communication, selectUserSubprofileData, updateAvailable)
                // A subprofile auth error is not part of this choice. Example: the profile and the
                // gift both fail with AuthRequiredException and the notification succeeds, so the
                // profile's exception is returned.
                Pair(info, (notificationError ?: userProfileError ?: giftError) as? AuthRequiredException)
            })
    }

    // Screens are chosen by priority: a non-skippable alert, then a valid gift, then a
    // communication, then the welcome, subprofile and home chain. A null startupInfo falls through
    // to that last chain.
    fun handleStartupInfo(startupInfo: StartupInfo?) {
        val initialDeepLinkIntent = initialDeepLinkProvider.getIntent()
        val alert = startupInfo?.alert
        // userId stays null when there is no profile or no effective id. The gift and
        // communication screens still receive it.
        val userId = startupInfo?.userProfile?.effectiveId?.let(::UserId)

        when {
            (alert != null) && !alert.skippable -> {
                navigator?.navigate("ALERT", true, args = *arrayOf<Any?>(alert))
            }
            startupInfo?.giftAction?.asValidGiftAction() != null -> {
                navigator?.navigate("GIFT", true, args = *arrayOf<Any?>(startupInfo.giftAction, userId))
            }
            startupInfo?.communication != null -> {
                navigator?.navigate("COMMUNICATION", true, args = *arrayOf<Any?>(startupInfo.communication, userId))
            }
            else -> {
                // The welcome is tried only when both the navigator and welcomeNavigator exist.
                // Otherwise the result counts as not shown.
                val showedWelcome = navigator?.let { welcomeNavigator?.showWelcome(it, initialDeepLinkIntent) } ?: false
                if (!showedWelcome) {
                    val selectUserSubprofileData = startupInfo?.selectUserSubprofileData
                    // A true result from the rule opens main through navigateToMain. A missing
                    // rule or a false result leads on to home.
                    val navigatedSelectUserSubProf = if (selectUserSubprofileData != null) {
                        (showSelectUserSubprofileRule?.invoke(initialDeepLinkIntent, selectUserSubprofileData.first, selectUserSubprofileData.second) == true)
                            .apply { if (this) navigateToMain() }
                    } else {
                        false
                    }
                    if (!navigatedSelectUserSubProf) {
                        navigator?.openHomeWithDefaults(initialDeepLinkIntent, deepLinkHandler, errorHandler = errorHandler)
                    }
                }
            }
        }
        // Runs after every branch, so the user is reported even when startupInfo is null.
        authStat.reportUser(startupInfo?.userProfile)
    }

    fun navigateToAuthorize() {
        // Carries the same DtDeauthorize(true) args as the deauthorization in
        // initStartup.
        navigator?.run { navigate("AUTHORIZE", args = *arrayOf<Any?>(DtDeauthorize(true))) }
    }

    abstract fun navigateToMain()

    // A null result is replaced in loadStartupInfo by a Triple with no gift, error or
    // communication.
    abstract fun observeGiftAction(): Observable<Triple<GiftAction?, Throwable?, Communication?>>?

    fun Throwable.throwNotAuthRequired() = rethrowIf retV@{ e: Throwable -> return@retV e !is AuthRequiredException }

    // Throws the receiver when the predicate accepts it
    fun Throwable.rethrowIf(predicate: (Throwable) -> Boolean): Nothing? = let { throwable: Throwable -> if (predicate(throwable)) throwable else null }?.let { throw it }
}
