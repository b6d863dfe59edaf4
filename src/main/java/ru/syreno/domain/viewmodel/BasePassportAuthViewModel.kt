/*
 * Signs a user in with a passport account and binds this device to it. start takes a given uid or
 * asks the subclass's loginWithPassport for one, and onPassportLoginResult takes it from the
 * sign-in screen's result; both feed getDeviceBinder. That chain fetches the auth token, binds the
 * device, creates the profile, stores the token, runs updateExpsInteractor, then loads a
 * notification and hands it to loginHandler.onLoggedIn. Progress and failures go to
 * authStateLiveData, which loadAccountsInner also fills with the list of accounts.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import app.callbacks2.AccountsState
import app.analytics2.CallbackDispatcher
import com.yandex.passport.api.PassportUid
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.internal.operators.observable.ObservableMap
import app.loaders.LoginHandler
import app.loaders.SubscriptionBalanceLoader
import app.android.res.Navigator
import app.passport.AccountRepository
import app.passport.UidHolder
import film.playback.ItemMapper
import ui.selection2.ValueHolder
import purchase.ContentMetadataFetcher
import purchase.NotificationModelSupplier
import app.reporting.EventTracker
import ru.syreno.data.interactor.CreateUserProfileInteractor
import ru.syreno.data.interactor.DevicesLimitExceededException
import ru.syreno.data.model.notification.NotificationModel
import ru.syreno.data.utils.fromSupplier
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import ru.syreno.domain.stat.UserStat
import app.state2.ResourceState
import state.postContent
import state.postError
import state.setError
import state.setLoading
import subscription.SubscriptionSource

abstract class BasePassportAuthViewModel(
    @JvmField val giftAction: GiftAction?,
    @JvmField val actionAndCommunicationId: ActionAndCommunicationId?,
    val passportHelper: AccountRepository,
    protected val deviceTokenPreference: ValueHolder<String?>,
    val dtDeauthorizationShownPreference: ValueHolder<Boolean?>,
    private val authTokenPreference: ValueHolder<String?>,
    private val authRepository: UidHolder,
    val userRepository: SubscriptionSource,
    protected val bindDeviceInteractor: ContentMetadataFetcher,
    val createUserProfileInteractor: CreateUserProfileInteractor,
    val updateExpsInteractor: SubscriptionBalanceLoader,
    protected val getNotificationInteractor: NotificationModelSupplier,
    protected val loginHandler: LoginHandler,
    protected val logoutPostprocessor: ItemMapper<*>?,
    val authStat: UserStat,
    val errorMetadata: EventTracker,
    @JvmField val initialDeepLinkProvider: IntentHolder,
    @JvmField val deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Loading while signing in, then an error or the loaded accounts.
     */
    val authStateLiveData = MutableLiveData<ResourceState<AccountsState>>()

    /** The running sign-in or accounts load; the screen releases it before starting another. */
    var authSubscription: Disposable? = null

    /** Loads the web session cookie for an auth token; no web session is kept here, so it gives Unit at once. */
    @JvmField
    val loadSynchronizedCookie: (String) -> Observable<Unit> = { Unit.toObservable() }

    fun getDeviceBinder(
        uid: PassportUid
    ): Observable<Unit> {
        // The token is fetched when the chain is subscribed, on the subscribing thread, not when
        // this method is called.
        val notifications = ObservableFromCallable { passportHelper.fetchAuthToken(uid) }
            .flatMap { token ->
                bindDeviceInteractor(token)
                    .flatMap { createUserProfileInteractor(token) }
                    .doOnNext { authTokenPreference.accept(token) }
            }
            .flatMap { profile -> updateExpsInteractor(uid.value).doOnNext { authStat.reportUser(profile) } }
            .onErrorResumeNext { error: Throwable ->
                // A device limit error opens the devices screen, any other error is shown to the user
                val handled = (error as? DevicesLimitExceededException)?.let {
                    // Clears the pending launch intent before moving to the devices screen.
                    initialDeepLinkProvider.intent = null
                    navigator?.navigate("DEVICES", true, args = arrayOf(giftAction, actionAndCommunicationId, uid))
                }

                // With a null navigator the call above gives null, so a device limit error is then
                // posted as well.
                if (handled == null) {
                    authStateLiveData.postError(error)
                }

                // Ending empty means no notification load and no onLoggedIn call after any of
                // these errors.
                Observable.empty()
            }
            .flatMap { getNotificationInteractor() }
            .onNotAuthErrorReturnItem(NotificationModel.DEFAULT)
        // The returned stream emits whatever loginHandler.onLoggedIn returns for each
        // notification.
        return ObservableMap(notifications) { notification -> loginHandler.onLoggedIn(notification) }
    }

    fun loadAccountsInner() {
        // Replaces authSubscription without releasing the previous value; the accounts load runs
        // through subscribeInBackground.
        authSubscription = fromSupplier { passportHelper.getAccounts() }
            .doOnNext { accounts -> authStateLiveData.postContent(AccountsState.Accounts(accounts)) }
            .doOnError { error -> authStateLiveData.postError(error) }
            .subscribeInBackground()
    }

    @WorkerThread
    protected abstract fun loginWithPassport(context: Context): PassportUid?

    /**
     * The result of the sign-in screen: the account signed in there goes on to the device binding,
     * and a result without one fails the login.
     */
    @UiThread
    fun onPassportLoginResult(data: Intent?) {
        // Both a null intent and an intent with no uid end in onLoginFailed.
        val uid = data?.let { passportHelper.getUidFromIntent(it) } ?: return onLoginFailed()
        authStateLiveData.setLoading()
        // This chain is not kept in authSubscription, so releasing that field does not stop it.
        getDeviceBinder(uid).subscribeInBackground()
    }

    @UiThread
    fun onLoginFailed() {
        authStateLiveData.setError(LoginFailedException())
    }

    @CallSuper
    open fun start(context: Context, uid: PassportUid?) {
        authStateLiveData.setLoading()

        // A given uid skips the passport login. A null login result becomes
        // AutologinNotAvailableException, on which the accounts are loaded; other errors are posted.
        val source = uid?.toObservable() ?: fromSupplier {
            loginWithPassport(context) ?: throw AutologinNotAvailableException()
        }
        authSubscription = source
            .doOnError(CallbackDispatcher(this))
            .flatMap { accountUid -> getDeviceBinder(accountUid) }
            .subscribeInBackground()
    }
}
