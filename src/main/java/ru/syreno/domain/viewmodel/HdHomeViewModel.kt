/*
 * Drives the home screen. loadInitial first settles any pending promotion by accepting or
 * rejecting it. It then zips the gift route, the communication route, a freshly invalidated
 * profile with its subprofiles and wallet, and the subscription into one result. The profile
 * triple is posted to loadResult and handed to the navigation drawer, and the two routes pick the
 * start page unless the caller passes one. loading and errorState bracket each initial load so the
 * view can show progress or an error built from the throwable, and the drawer's current subprofile
 * is forwarded to the subprofile observer until onCleared.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.content2.ContentUtils
import deeplink.IntentHolder
import app.content4.ErrorInfo
import app.featureflags.RedesignFilmographyFlagHolder
import app.gift.GiftActionHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.Triple
import app.loaders.AppUpdateLoader
import navdrawer.NavigationDrawer
import app.android.res.Navigator
import notification2.NotificationManager2
import notification2.showNotification
import profile.SubprofileObserver
import promotions.action.PromotionActionRouter
import purchase.ContentDetailsFetcher
import purchase.RejectPromotionRequest
import purchase.SubprofileListSupplier
import app.reporting.EventTracker
import ru.syreno.data.model.promotions.Action
import ru.syreno.data.model.updater.UpdateInfo
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.model.user.UserSubprofileId
import ru.syreno.data.utils.defaultIfEmpty
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.toObservable
import ru.syreno.data.utils.toResult
import ru.syreno.domain.analytics.ProfileAnalytics
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import ru.syreno.domain.model.FromPromo
import ru.syreno.domain.notification.Notification
import ru.syreno.domain.presentation.PageType
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.utils.ResourceProvider
import ui.selection2.ValueHolder
import content.source.ContentSource
import app.state2.ResourceState
import state.postContent
import subscription.SubscriptionSource
import user.UserProfile2
import user.UserSubscription
import user.Wallet

/**
 * The scheduler defaults run work on the io pool and deliver results on the Android main thread;
 * both go to BaseViewModel together with navigator.
 */
class HdHomeViewModel(
    private val pageType: PageType?,
    private val giftAction: GiftAction?,
    private val actionAndCommunicationId: ActionAndCommunicationId?,
    private val giftRouter: GiftActionHandler,
    private val communicationResolver: PromotionActionRouter,
    val userRepository: SubscriptionSource,
    val walletRepository: ContentSource,
    val getUserSubprofilesInteractor: SubprofileListSupplier,
    val disabledUserSubprofileFocusCountPreference: ValueHolder<Int>,
    val errorMetadata: EventTracker,
    private val acceptPromotionInteractor: ContentDetailsFetcher,
    private val rejectPromotionInteractor: RejectPromotionRequest,
    val profileAnalytics: ProfileAnalytics,
    private val resourceProvider: ResourceProvider,
    private val initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
    yandexUpdateFlag: RedesignFilmographyFlagHolder,
    appUpdateInteractor: AppUpdateLoader,
    private val notificationManager: NotificationManager2,
    val navigationManager: NavigationDrawer,
    @JvmField val subProfileManager: SubprofileObserver
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Holds the last profile, subprofiles and wallet; loadUserProfileAndSubprofilesAndWallet reads
     * its content to reuse the first two when asked to use the cache.
     */
    val loadResult = MutableLiveData<ResourceState<Triple<UserProfile2, List<UserSubprofile>, Wallet>>>()
    val currentSubprofile: LiveData<UserSubprofile> = navigationManager.subprofileLiveData
    /**
     * Set to true when loadInitial starts and to false on both its success and its error;
     * currentPage reads it to hold pages back.
     */
    val loading = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<ErrorInfo?>()

    // A page is exposed only once loading has finished, and never for the TV page
    val currentPage: LiveData<PageType?> = Transformations.map(navigationManager.currentPageLiveData) { page ->
        page.takeIf { loading.value == false && it != PageType.TV }
    }
    val notification: LiveData<Notification> = notificationManager.notifications
    /**
     * This class replaces it only when loadHomeData emits; selectSubprofile reads it to choose
     * between switching the subprofile and asking for a subscription.
     */
    var subscriptionState = UserSubscription.empty
    /**
     * Kept as a field so onCleared can remove the same instance that init registers.
     */
    private var subprofileObserver: Observer<UserSubprofile> = Observer { subProfileManager.onSubprofileChanged(it) }

    init {
        // Update notices are listened to only when the flag holds; the subscription is handed to
        // addToDisposable rather than kept here.
        if (yandexUpdateFlag.invoke()) {
            addToDisposable(appUpdateInteractor().subscribe { showUpdateNotification(it.actionType) })
        }

        // observeForever takes no lifecycle owner, so this registration lasts until onCleared
        // removes it.
        currentSubprofile.observeForever(subprofileObserver)
    }

    // The user is invalidated first, so the profile is fetched afresh with the subprofiles and the
    // wallet, which may be absent.
    private fun buildUserProfileSource(): Observable<Triple<UserProfile2, List<UserSubprofile>, Wallet>> =
        Observable.fromCallable { userRepository.invalidate() }.flatMap {
            // zip pairs the nth emissions of the three sources, so nothing is emitted until each
            // source has emitted at least once.
            Observable.zip(userRepository.purchaseItems, getUserSubprofilesInteractor(), walletRepository.observeContent(),
                Function3 { profile: UserProfile2, subprofiles: List<UserSubprofile>, wallet: app.error.ValueHolder<Wallet> ->
                    Triple(profile, subprofiles, wallet.value)
                })
        }

    // The gift and the communication each give the page to open, if any; the subscription is kept
    // in subscriptionState and left out of the result.
    internal fun loadHomeData(): Observable<Triple<PageType?, PageType?, Triple<UserProfile2, List<UserSubprofile>, Wallet>>> =
        Observable.zip(
            giftRouter(navigator, giftAction, initialDeepLinkProvider.getIntent()).toResult().defaultIfEmpty(),
            actionAndCommunicationId?.action?.let(communicationResolver) ?: emptyResult(),
            buildUserProfileSource(),
            userRepository.subscriptionItems,
            Function4 { gift: app.error.ValueHolder<PageType>, communication: app.error.ValueHolder<PageType>,
                        profile: Triple<UserProfile2, List<UserSubprofile>, Wallet>, subscription: UserSubscription ->
                subscriptionState = subscription
                Triple(gift.value, communication.value, profile)
            })

    /**
     * Wraps loadAndPostWithHandlers with loadResult as the target: mapper turns each emission into
     * the profile triple, which resultMapper then posts. errorHandler is optional, and the cache
     * reloads leave it null.
     */
    private fun <T> load(
        source: Observable<T>,
        errorHandler: ((Throwable) -> Unit)? = null,
        mapper: (T) -> Triple<UserProfile2, List<UserSubprofile>, Wallet>
    ) {
        loadAndPostWithHandlers(
            source, loadResult,
            { resultMapper(mapper(it)) },
            errorHandler
        )
    }

    /**
     * Keeps loadResult and the drawer in step by posting the same triple to both.
     */
    private fun resultMapper(result: Triple<UserProfile2, List<UserSubprofile>, Wallet>) {
        loadResult.postContent(result)
        navigationManager.setUserProfileData(NavigationDrawer.UserProfileData2(result.first, result.second, result.third))
    }

    fun loadInitial(startPage: PageType?) {
        walletRepository.invalidate()
        navigationManager.collapse()
        loading.postValue(true)
        val action = actionAndCommunicationId
        // The promotion is settled before the home data loads: Accept or Page accepts by id, a
        // null action rejects, and any other action sends nothing. For example, an Accept with id
        // 7 calls acceptPromotionInteractor(7) and only then loadHomeData.
        val request = if (action != null) {
            when (action.action) {
                is Action.Accept, is Action.Page -> acceptPromotionInteractor(action.id)
                null -> rejectPromotionInteractor(action.id)
                else -> null
            }
        } else null
        // A failed promotion call is turned into Unit so the home still loads; with no request, a
        // single Unit starts the chain.
        load(
            (request?.onErrorReturnItem(Unit) ?: Unit.toObservable()).flatMap { loadHomeData() },
            { error ->
                loading.postValue(false)
                // Title and subtitle are built by ContentUtils from the thrown error, and the
                // third field is left null.
                errorState.postValue(
                    ErrorInfo(
                        ContentUtils.getErrorTitle(error, resourceProvider),
                        ContentUtils.getErrorSubtitle(error, resourceProvider),
                        null
                    )
                )
            }
        ) {
            loading.postValue(false)
            errorState.postValue(null)
            // A passed startPage wins; otherwise the drawer picks a page from pageType, giftAction
            // and the gift and communication pages from loadHomeData.
            navigationManager.setCurrentPage(
                startPage ?: navigationManager.resolveStartPage(
                    pageType,
                    giftAction,
                    it.first,
                    it.second
                )
            )
            // Only the profile triple goes on to resultMapper, since the two pages were already
            // used above.
            it.third
        }
    }

    /** Loads the home again from the error screen, keeping the page the drawer shows, if any. */
    fun onRefreshClicked() = loadInitial(navigationManager.currentPage)

    fun loadUserProfileAndSubprofilesAndWallet(useCache: Boolean) {
        if (useCache) {
            // With cached content, only the wallet is read again and joined with the stored
            // profile and subprofiles. With no content yet, or with useCache false, a full fresh
            // fetch runs.
            val source = loadResult.value?.content?.let { (userProfile, userSubprofiles) ->
                walletRepository.observeContent().map { Triple(userProfile, userSubprofiles, it.value) }
            }
            load(source ?: buildUserProfileSource()) { it }
        } else
            load(buildUserProfileSource()) { it }
    }

    fun selectSubprofile(subprofile: UserSubprofile) {
        profileAnalytics.trackProfileSelected(subprofile.id, false, false)

        // subscriptionState changes only when loadHomeData emits, so this check uses the
        // subscription from the last home load.
        if (!subscriptionState.isNullOrEmpty()) {
            navigationManager.selectSubprofile(subprofile)
            // The tracker gets the id only when the drawer actually switches, not when the
            // subscription dialog is shown instead.
            errorMetadata.setSubprofileId(subprofile.id)
        } else {
            navigator?.navigate("USER_SUBPROFILE_SUBSCRIPTION_DIALOG")
        }


    }

    fun openCreateUserSubprofile() {
        profileAnalytics.trackNavigation(ProfileAnalytics.NavigatedTo.NEW_PROFILE)
        // FromPromo(false) is the single argument passed to the create screen.
        navigator?.navigate("CREATE_USER_SUBPROFILE", args = *arrayOf<Any>(FromPromo(false)))
    }

    override fun onCleared() {
        // The forever observer is removed before the base cleanup, which ends the forwarding set
        // up in init.
        currentSubprofile.removeObserver(subprofileObserver)
        super.onCleared()
    }

    fun openEditUserSubprofile(subprofileId: Long) {
        navigator?.navigate("EDIT_USER_SUBPROFILE", args = *arrayOf<Any>(UserSubprofileId(subprofileId)))
    }

    fun openUserProfile() {
        navigator?.navigate("USER_PROFILE")
    }

    /**
     * Only UPDATE_GENTLE shows a notice, with the sync icon and the profile message under a fixed
     * tag; every other action type is ignored here.
     */
    fun showUpdateNotification(newState: UpdateInfo.ActionType) {
        when (newState) {
            UpdateInfo.ActionType.UPDATE_GENTLE -> notificationManager.showNotification(
                R.drawable.ui_kit_ic_sync,
                R.string.updater_available_new_version_in_profile,
                tag = "NOTIFICATION_UPDATER_TAG",
            )

            else -> {}
        }
    }
}
