/*
 * Handles the start of partner binding. load requires a partner user with a non-empty msisdn,
 * invalidates the user, config and config-provider sources, then runs the auth check and a
 * combined mapper as one Rx request. The triple that results decides the outcome through its third
 * element. Outcomes land in authorizeResultLiveData, except a device-limit error, which opens the
 * device list instead. Both authorize navigations reuse the startup deep-link intent, tagged with
 * skip_initial_step.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import user.UserProfile2
import configsource.ConfigRepository
import app.android.res.Navigator
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import purchase.ContentMetadataFetcher as BindDeviceInteractor
import purchase.ContentInfoFetcher as BindPartnerInteractor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.functions2.CompositeMapper
import app.passport.ContextPredicate as AuthChecker
import app.passport.LabelsApplier as LogoutScheduler
import app.passport.AccountRepository as PassportHelper
import app.preferences.PartnerBindingsPreference as PartnerBindingStatusPreference
import config2.InvalidatableConfigSource as ConfigProvider
import app.reporting.EventTracker as ErrorMetadata
import ru.syreno.data.interactor.DevicesLimitExceededException
import ru.syreno.data.model.partner.PartnerUser
import ru.syreno.data.utils.fromSupplier as observableFromCallable
import ru.syreno.zeasn.tv.R
import app.state2.ResourceState
import app.state2.StateLiveDataHelper
import app.preferences.BasePreference
import app.loaders.SubscriptionBalanceLoader as UpdateExpsInteractor
import subscription.SubscriptionSource as UserRepository

class PartnerBindingStartViewModel(
    val partnerId: Long,
    val bindPartnerInteractor: BindPartnerInteractor,
    val partnerBindingStatusPreference: PartnerBindingStatusPreference,
    val deviceTokenPreference: BasePreference<String>,
    val authTokenPreference: BasePreference<String>,
    val passportHelper: PassportHelper,
    val userRepository: UserRepository,
    val configRepository: ConfigRepository,
    val bindDeviceInteractor: BindDeviceInteractor,
    val updateExpsInteractor: UpdateExpsInteractor,
    val authChecker: AuthChecker,
    val logoutScheduler: LogoutScheduler,
    val logoutHandler: () -> Unit,
    val errorMetadata: ErrorMetadata,
    val configProvider: ConfigProvider,
    val initialDeepLinkProvider: IntentHolder,
    val deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    override fun navigateToAuthorize(args: Array<out Any?>) {
        navigator?.navigate(
            "AUTHORIZE",
            flags = 8388608,
            intent = addSkipInitialStepParam(initialDeepLinkProvider.intent),
            args = *args
        )
    }

    /**
     * Same as navigateToAuthorize, except that retryPrompt controls replace, so a retry can swap
     * the current screen instead of stacking a new one.
     */
    override fun navigateToAuthorizeWithRetry(retryPrompt: Boolean, args: Array<out Any?>) {
        navigator?.navigate(
            "AUTHORIZE",
            replace = retryPrompt,
            flags = 8388608,
            intent = addSkipInitialStepParam(initialDeepLinkProvider.intent),
            args = *args
        )
    }

    /**
     * Changes the passed intent object itself rather than a copy. A null intent returns null, and
     * an intent without a data URI comes back unchanged with data still null.
     */
    fun addSkipInitialStepParam(intent: Intent?) = intent?.apply {
        data = data?.buildUpon()?.appendQueryParameter("skip_initial_step", "true")?.build()
    }

    val authorizeResultLiveData = MutableLiveData<ResourceState<Boolean>>()
    @JvmField val userProfileData = MutableLiveData<ResourceState<UserProfile2>>()

    fun load(context: Context, partnerUser: PartnerUser?) {
        // A null user or an empty msisdn skips the whole request and goes straight to the error
        // branch below.
        if (partnerUser != null && partnerUser.msisdn.isNotEmpty()) {
            val appContext = context.applicationContext

            // The invalidation runs before the request is built, so it applies to this load.
            userRepository.invalidate()
            configRepository.invalidate()
            configProvider.invalidate()

            // The auth check sits inside the callable, so it runs on subscription rather than
            // here; the application context is captured instead of the passed context.
            val loadSource = observableFromCallable { authChecker(appContext) }
                .flatMap { CompositeMapper(this, appContext, partnerUser).apply(it) as io.reactivex.Observable<Triple<*, *, Throwable?>> }
            loadAndPostWithHandlers(
                request = loadSource,
                liveData = authorizeResultLiveData,
                onSuccess = {
                    val error = it.third
                    if (error == null) {
                        // The exps update is subscribed to but its result is never posted, and
                        // success is posted right after it is started.
                        updateExpsInteractor(passportHelper.uid?.value).subscribeToMain()
                        StateLiveDataHelper.postContent(authorizeResultLiveData, true)
                    } else {
                        handleError(error, true)
                    }
                },
                onError = { error ->
                    // Too many bound devices: offer the device list instead of an error
                    (error as? DevicesLimitExceededException)?.let {
                        // When the navigator is null, let yields null and the elvis posts the
                        // error, so a device-limit error then shows as an error state too.
                        navigator?.navigate(
                            "DEVICES",
                            replace = true,
                            intent = initialDeepLinkProvider.intent,
                            args = *arrayOf(passportHelper.uid)
                        )
                    } ?: StateLiveDataHelper.postError(authorizeResultLiveData, error)
                }
            )
        } else {
            // The message comes from a string resource and is delivered through the live data as
            // an IllegalArgumentException, not thrown.
            StateLiveDataHelper.postError(
                authorizeResultLiveData,
                IllegalArgumentException(
                    context.getString(R.string.partner_binding_data_required)
                )
            )
        }
    }
}
