/*
 * Routes many unrelated callbacks through one class: each secondary constructor fixes an integer
 * tag and stores two values, and each interface method casts those values back to the types that
 * constructor took and runs the body for that tag. Methods such as accept, apply, a_7 and the
 * emitter and single-value a overloads switch on the tag, with the last branch catching every
 * unmatched tag. The other methods ignore the tag and assume the instance came from their matching
 * constructor; on an instance built for another tag a cast in them fails. The bodies cover billing
 * requests, checks on HTTP error responses that record a code in a caller-owned list and then
 * throw, analytics events, stored remote config fetch status, login intents and playback events.
 */
package app.dispatch

import android.content.Context
import android.text.Editable
import android.view.View
import app.analytics.ErrorMapper
import app.android.layout.readBody
import app.android.res.DeauthorizeFlow
import app.android.res.EmptyObserver
import app.callbacks2.AccountsState
import app.content.model.ContentMetadata
import app.content.model.ContentTiming
import app.functions2.GoogleBillingRepository
import app.navigation2.AuthArgs
import app.navigation2.AuthScreen
import app.payment.SubscriptionPromo
import app.payment.SubscriptionPromoTexts
import state.postContent
import com.google.android.exoplayer2.s_2
import com.google.firebase.crashlytics.internal.common.a0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.media.connect.api.ConnectFactory
import com.media.connect.api.ConnectFactoryBuildCallback
import com.media.connect.api.CyvitecOfCallback
import com.media.connect.client.CyvitecHostDeps
import com.media.connect.network.Cyvitec
import com.yandex.div.core.view.tabs.TabTitlesLayoutView
import com.yandex.div.core.view2.Div2View
import com.yandex.mobile.ads.impl.sa_2
import com.yandex.mobile.ads.impl.vp_2
import com.yandex.mobile.ads.impl.xp_2
import com.yandex.mobile.ads.impl.yk0
import com.yandex.passport.account.Uid as ba_2
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.a.u.authresult.LoginFlowViewModel
import com.yandex.passport.a.u.i.login.DomikLoginFragment
import com.yandex.passport.a.u.l.loginmethods.NativeSocialBindingAction
import com.yandex.passport.hosts.DebugInfoHelper
import deferred.DeferredValue
import deferred.ValueProvider
import divtabs.TabDataBinder
import components.DownloadListeners
import downloads.DownloadTracker
import guard.LockGuard
import listeners.EventFlags
import listeners.ListenerGroup
import com.google.android.exoplayer2.analytics.AnalyticsListener as PlaybackEventsListener
import playback.PlaybackStatsCollector
import purchase.SubscriptionOptionPriceMapper
import reactive.Combiner
import reactive.Condition
import reactive.ItemConsumer
import reactive.Runner
import reactive.ValueEmitter
import taskapi.TaskCompletion
import taskapi.TaskHandle
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.jvm.internal.Ref
import ru.syreno.billing.api.PurchaseData
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import ru.syreno.billing.model.google.BillingActionPerformer
import ru.syreno.billing.model.google.ConsumeErrorCallback as ConsumeError
import ru.syreno.billing.model.google.ConsumePurchaseAction as ConsumeStart
import ru.syreno.billing.model.google.ConsumeSuccessCallback as ConsumeSuccess
import ru.syreno.billing.model.google.SkuDetailsErrorCallback as SkuListError
import ru.syreno.billing.model.google.SkuDetailsRequestAction as SkuListStart
import ru.syreno.billing.model.google.SkuDetailsSuccessCallback as SkuListSuccess
import ru.syreno.data.interactor.CreateUserProfileInteractor
import ru.syreno.data.interactor.SubscriptionPromocodeActivationInteractor
import ru.syreno.data.interactor.UserProfileAlreadyExistsException
import ru.syreno.data.interactor.UserProfileCreatingErrorException
import ru.syreno.data.interactor.ValidateSubscriptionPromocodeInteractor
import ru.syreno.data.interactor.YandexAccountIsNotExistException
import ru.syreno.data.model.base.ApiErrorModel
import ru.syreno.data.model.base.ApiErrorReason
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.fromSupplier
import ru.syreno.domain.exception.AgeRestrictionExceeded
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.SportInfo
import ru.syreno.domain.model.playerdata.SportPlayerData
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel
import ru.syreno.domain.utils.DefaultLogoutHelper
import ru.syreno.domain.utils.LogoutCallback
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel
import ru.syreno.domain.viewmodel.BaseHdEpisodesViewModel
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel
import ru.syreno.domain.viewmodel.BaseSportPlayerActivityViewModel
import user.UserProfile2
import cyvitec.CyvitecSession

/**
 * One callback class for many call sites: [tag] selects the body that runs,
 * [target] and [argument] are the values that body works on.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback private constructor(
    val tag: Int,
    val target: Any?,
    val argument: Any?,
) :
    LockGuard.LockedWork<Any?>,
    ListenerGroup.IterationFinished<Any?>,
    DeferredValue.Handler<Any?>,
    com.google.android.gms.tasks.a_2<Any?, Any?>,
    TabTitlesLayoutView.b_2,
    sa_2,
    xp_2.a_2,
    com.yandex.passport.a.n.n_2<Any?, Any?>,
    com.yandex.passport.a.n.a_2<Any?>,
    DownloadTracker.Listener,
    io.reactivex.b_2<Any?>,
    ItemConsumer<Any?>,
    Combiner<Any?, Any?, Any?>,
    Runner,
    Condition<Any?> {

    /**
     * Tag 16 consumes the given purchase; any other tag (17 from its constructor) requests SKU
     * details with the given params. In both cases the same emitter is given to the success and
     * the error callback, so the outcome of the performer reaches whoever subscribed to this
     * emitter.
     */
    override fun a(emitter: ValueEmitter<Any?>) {
        when (tag) {
            16 -> {
                val repository = target as GoogleBillingRepository
                val purchase = argument as PurchaseData
                BillingActionPerformer(
                    repository.billingClient,
                    ConsumeStart(purchase),
                    ConsumeSuccess(emitter as ValueEmitter<PurchaseData>, purchase),
                    ConsumeError(emitter as ValueEmitter<PurchaseData>)
                ).execute()
            }
            else -> {
                val repository = target as GoogleBillingRepository
                val skuDetailsParams = argument as SkuDetailsParams
                BillingActionPerformer(
                    repository.billingClient,
                    SkuListStart(skuDetailsParams),
                    SkuListSuccess(emitter as ValueEmitter<List<SkuDetails>>),
                    SkuListError(emitter as ValueEmitter<List<SkuDetails>>)
                ).execute()
            }
        }
    }

    /**
     * The annotation only makes these checked exceptions visible to Java callers; from Kotlin they
     * leave accept like any other exception.
     */
    @Throws(
        IOException::class,
        UserProfileAlreadyExistsException::class,
        UserProfileCreatingErrorException::class,
        YandexAccountIsNotExistException::class,
        AgeRestrictionExceeded::class,
    )
    /**
     * Tags 18, 20 and 21 inspect an HTTP response and either return normally or record a code in
     * the list from the constructor and throw. Tags 22 to 28 react to a loaded value or an error,
     * and every other tag runs the sport playback logging built for tag 29.
     */
    override fun accept(t: Any?) {
        when (tag) {
            18 -> {
                val interactor = target as CreateUserProfileInteractor
                val exceptionCodes = argument as MutableList<Int>
                val response = t as retrofit2.p_2<*>
                // Only a 409 is examined, and every other code returns without touching the list.
                // Example: a 409 whose body converts to reason PROFILE_ALREADY_EXISTS appends the
                // code of the response from readBody and throws. A 409 with another reason, or
                // with no body so that the model is null, throws
                // UserProfileCreatingErrorException.
                if (response.code() == 409) {
                    val (errorResponse, errorBody) = readBody(response)
                    val errorResponseModel: ApiErrorModel? = errorBody?.let { body ->
                        interactor.errorBodyConverter.convert(body.toResponseBody())
                    }

                    val reason = errorResponseModel?.additionalFields?.reason

                    if (reason == ApiErrorReason.PROFILE_ALREADY_EXISTS) {
                        // The code is added before the throw, so the list still holds it after
                        // this call ends in the exception.
                        exceptionCodes += errorResponse.code()
                        throw UserProfileAlreadyExistsException()
                    } else {
                        throw UserProfileCreatingErrorException(errorResponse as retrofit2.Response<UserProfile2>)
                    }
                }
            }
            20 -> {
                val interactor = target as SubscriptionPromocodeActivationInteractor
                val exceptionCodes = argument as MutableList<Int>
                val response = t as retrofit2.p_2<*>
                // A 401 throws only when the converted model also carries statusCode 401 and
                // exactly that message. A 401 without a body, or with any other message, returns
                // normally like every other code.
                if (response.code() == 401) {
                    val errorBody = readBody(response).second
                    val errorResponseModel: ApiErrorModel? = errorBody?.let { body ->
                        interactor.errorBodyConverter.convert(body.toResponseBody())
                    }
                    if (errorResponseModel?.statusCode == 401 &&
                        errorResponseModel.message == "puid required"
                    ) {
                        exceptionCodes += 401
                        throw YandexAccountIsNotExistException()
                    }
                }
            }
            21 -> {
                val interactor = target as ValidateSubscriptionPromocodeInteractor
                val exceptionCodes = argument as MutableList<Int>
                val response = t as retrofit2.p_2<*>
                // Same rule as tag 20, but it uses the validation interactor's converter.
                if (response.code() == 401) {
                    val errorBody = readBody(response).second
                    val errorResponseModel: ApiErrorModel? = errorBody?.let { body ->
                        interactor.errorBodyConverter.convert(body.toResponseBody())
                    }
                    if (errorResponseModel?.statusCode == 401 &&
                        errorResponseModel.message == "puid required"
                    ) {
                        exceptionCodes += 401
                        throw YandexAccountIsNotExistException()
                    }
                }
            }
            22 -> {
                val viewModel = target as TvPlayerViewModel
                val channelId = argument as String
                val error = t as Throwable

                val currentChannel = viewModel.currentChannel

                // When the view model has no current channel, the error is dropped and no event is
                // tracked.
                if (currentChannel != null) {
                    val analytics = viewModel.analytics
                    val channelTitle = currentChannel.title
                    val evgenAnalytics = analytics.evgenAnalytics
                    val errorType = ErrorMapper.toErrorType(error)
                    val errorTitle = ErrorMapper.getErrorName(error)
                    val errorMessage = ErrorMapper.getErrorMessage(error)
                    // linkedMapOf keeps insertion order, so the parameters are iterated in the
                    // order they are put here.
                    val params = linkedMapOf<String, Any>("channelName" to channelTitle, "channelId" to channelId)
                    params["errorType"] = errorType.eventValue
                    params["errorTitle"] = errorTitle
                    params["errorMessage"] = errorMessage
                    params["requestId"] = ""
                    params["_meta"] = evgenAnalytics.makeMeta(1, HashMap<String, Any>())
                    evgenAnalytics.trackEvent("TVProgram.ErrorRaised", params)
                }
            }
            24 -> {
                val contentCardViewModel = target as BaseHdContentCardViewModel<*>
                val userSubprofile = argument as UserSubprofile
                val contentMetadata = t as ContentMetadata
                // Hands the loaded metadata to the view model together with the subprofile
                // captured at construction.
                contentCardViewModel.onContentLoaded(contentMetadata, userSubprofile)
            }
            27 -> {
                val baseViewModel = target as BaseHdEpisodesViewModel
                val userSubprofile = argument as UserSubprofile
                val contentMetadata = t as ContentMetadata
                // Runs the age restriction check on the loaded metadata for the subprofile
                // captured at construction, and any exception it throws leaves accept.
                baseViewModel.checkAgeRestriction(contentMetadata, userSubprofile)
            }
            28 -> {
                val baseViewModel = target as BasePassportAuthViewModel
                val yandexAccountUid = argument as PassportUid
                val userProfile = t as UserProfile2

                // The steps run in this order: store the uid, start the experiments update for its
                // value, post the auth state, reset the deauthorization-shown preference to false,
                // then report the user and the login event.
                baseViewModel.passportHelper.setUid(yandexAccountUid)
                with(baseViewModel) { updateExpsInteractor(yandexAccountUid.value).subscribeSafely() }

                baseViewModel.authStateLiveData.postContent(AccountsState.Unauthorized.INSTANCE)
                baseViewModel.dtDeauthorizationShownPreference.accept(false)
                baseViewModel.authStat.reportUser(userProfile)
                val authStat = baseViewModel.authStat
                // The device id is read from the store at the moment the event is sent, not
                // when the callback was built.
                authStat.reporter.reportEvent(
                    "A:LoginSuccess",
                    mapOf(
                        "user_id" to userProfile.uid,
                        "device_id" to authStat.deviceIdStore.item,
                    )
                )
                baseViewModel.errorMetadata.setUserProfileLongId(userProfile.uid)
            }
            else -> {
                // Reached for tag 29 and for any tag not matched above. It logs a playback event
                // with the block and film id from the player data and the sport name, and passes
                // null for the other two fields.
                val viewModel = target as BaseSportPlayerActivityViewModel<*, *>
                val playerData = argument as SportPlayerData
                val sportInfo = t as SportInfo
                viewModel.contentManifestRepository.logPlaybackEvent(
                    playerData.fromBlock,
                    playerData.filmId,
                    null,
                    sportInfo.name,
                    null
                )
            }
        }
    }

    /**
     * Combines two values. Tag 19 builds a promo from posters and benefits, and any other tag (26
     * from its constructor) copies episode timing into the season model.
     */
    override fun apply(t: Any, o2: Any): Any {
        when (tag) {
            19 -> {
                val optionPriceMapper: SubscriptionOptionPriceMapper = target as SubscriptionOptionPriceMapper
                val option: SubscriptionOption = argument as SubscriptionOption
                val postersUrls: List<String> = t as List<String>
                val benefits: List<String> = o2 as List<String>

                // The title is the mapper's string resource formatted with the option name; the
                // offer text and subtext come from the option unchanged.
                return SubscriptionPromo(
                    postersUrls,
                    SubscriptionPromoTexts(
                        optionPriceMapper.resourceProvider.getString(optionPriceMapper.titleResId, option.name),
                        option.offerText,
                        option.offerSubtext,
                        benefits,
                    )
                )
            }
            else -> {
                val responseComponent = target as SeasonEpisodeModel?
                val episodesProgress = argument as List<*>
                val streams = t as List<*>
                val episodeTimings = o2 as Iterable<ContentTiming>

                // Copy the saved viewing progress of the current episode onto it.
                if (responseComponent != null) {
                    val episode = responseComponent.episode
                    if (episode != null) {
                        // firstOrNull takes the first timing whose contentId equals the episode's
                        // filmId. Example: timings (A, 120) and (B, 300) with filmId B set
                        // progress to 300. No match, or a null time, leaves progress as it was.
                        val lastPlayedTime = episodeTimings.firstOrNull { timing -> timing.contentId == episode.filmId }
                        if (lastPlayedTime != null) {
                            lastPlayedTime.time?.let { time ->
                                episode.progress = time.toInt()
                            }
                        }
                    }
                }

                // The triple holds the progress list, then the model, then the streams. The model
                // is the same object mutated above, or null when none was given.
                return Triple(episodesProgress, responseComponent, streams)
            }
        }
    }

    /**
     * Built from a tag 5 instance, where target is the ConnectFactory and argument is the
     * CyvitecHostDeps.
     */
    fun createCyvitec(session: CyvitecSession, timestamp: Long): Cyvitec {
        // Channel, device provider and host provider are read once for each call, so each returned
        // Cyvitec keeps the values the factory held at that moment.
        val connectFactory: ConnectFactory = target as ConnectFactory
        val hostDeps: CyvitecHostDeps = argument as CyvitecHostDeps
        // The channel is resolved right away, when the Cyvitec is created. The CyvitecOfCallback
        // delegate is only invoked on first access of the lazy, which is synchronized by default.
        val channel = connectFactory.channelProvider

        val cyvitecFlusher = ConnectFactoryBuildCallback(
            connectFactory.deviceProvider
        )
        val settings = connectFactory.hostProvider

        val delegate = lazy(
            CyvitecOfCallback(
                channel = channel,
                session = session,
                interceptor = cyvitecFlusher
            )
        )

        return Cyvitec(settings, delegate, hostDeps, timestamp)
    }

    /**
     * A null exception counts as success: the promise is completed with the metadata from the
     * constructor, and otherwise with the exception.
     */
    fun onFailure(e: Exception?) {
        val connectionPromise = target as TaskCompletion<Any?>
        val metadata = argument as a0_2

        if (e != null) {
            connectionPromise.setException(e)
        } else {
            connectionPromise.setResult(metadata)
        }
    }

    /**
     * Records the outcome of a fetch and returns the same task. On success it writes status -1 and
     * the fetch time from the constructor. A throttling exception writes 2 and any other exception
     * writes 1. A failed task with no exception writes nothing.
     */
    override fun d(task: TaskHandle<Any?>): Any? {
        val handler: com.google.firebase.remoteconfig.internal.c_2 =
            target as com.google.firebase.remoteconfig.internal.c_2
        val fetchTime: Date = argument as Date

        if (task.isSuccessful()) {
            // Update the last fetch status and time.
            val metadata = handler.g

            // Every edit in this method is made while holding the same monitor, so edits from
            // concurrent completions do not interleave.
            synchronized(metadata.b) {
                metadata.a.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time)
                    .apply()
            }
        } else {
            val cTask = task.getException()
            if (cTask != null) {
                if (cTask is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata = handler.g

                    synchronized(metadata.b) {
                        metadata.a.edit()
                            .putInt("last_fetch_status", 2)
                            .apply()
                    }
                } else {
                    val metadata = handler.g

                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1)
                            .apply()
                    }
                }
            }
        }
        return task
    }

    /**
     * Ignores the tag; it marks the events given at construction as uploaded and returns null.
     */
    override fun execute(): Any? {
        val uploader = target as EntityMapFactory
        val events = argument as Iterable<*>
        uploader.eventStore.markUploaded(events)
        return null
    }

    /**
     * Ignores the tag. It pairs the flags with the collector's eventTimes as read at this call and
     * passes them with the stored player. The listener must be a PlaybackEventsListener or the
     * cast throws.
     */
    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val collector = target as PlaybackStatsCollector
        val player = argument as s_2
        (listener as PlaybackEventsListener).onEvents(
            player,
            PlaybackEventsListener.Events(flags, collector.eventTimes)
        )
    }

    /**
     * Both handlers get the same provider, the target first. If the first one throws, the original
     * handler is not called.
     */
    override fun handle(provider: ValueProvider<Any?>) {
        val listener = target as DeferredValue.Handler<Any?>
        val originalListener = argument as DeferredValue.Handler<Any?>

        listener.handle(provider)
        originalListener.handle(provider)
    }

    /**
     * When a postprocessor is present, its work is subscribed on the work scheduler and is not
     * waited for, so navigation to the auth screen happens at once either way.
     */
    override fun run() {
        val helper = target as DefaultLogoutHelper
        val args = argument as DeauthorizeFlow.Args?

        helper.postprocessor?.let {
            fromSupplier(LogoutCallback(it))
                .subscribeOn(helper.workThreadScheduler)
                .subscribe(EmptyObserver())
        }

        // Only the dtDeauthorize field comes from the args, and it is null when no args were
        // given.
        val authArgs = AuthArgs(
            null, null, null, args?.dtDeauthorize, 0
        )
        helper.sessionStore.navigateTo(AuthScreen(authArgs))
    }

    /**
     * Ignores the tag and its input. Each call increments the counter before comparing. Example:
     * with three rows, the calls return false, false, then true, and every later call returns
     * true. Predicates that share one IntRef count together.
     */
    override fun test(t: Any): Boolean {
        val requestRepeatCount = target as Ref.IntRef
        val baseHdContentCardViewModel = argument as BaseHdContentCardViewModel<*>
        return ++requestRepeatCount.element >= baseHdContentCardViewModel.directorsFilmographyRowsCount
    }

    /**
     * Tag 4, used by d().
     */
    constructor(handler: com.google.firebase.remoteconfig.internal.c_2, fetchTime: Date) : this(4, handler, fetchTime)

    /**
     * Tag 5, used by createCyvitec.
     */
    constructor(connectFactory: ConnectFactory, hostDeps: CyvitecHostDeps) : this(5, connectFactory, hostDeps)

    /**
     * Tag 7, used by the String overload of a.
     */
    constructor(loader: com.yandex.mobile.ads.base.p_2, error: yk0) : this(7, loader, error)

    /**
     * Tag 8, used by the vp_2 overload of a.
     */
    constructor(
        initializer: com.yandex.mobile.ads.core.initializer.e_2,
        completionListener: com.yandex.mobile.ads.core.initializer.e_2.b_2,
    ) : this(8, initializer, completionListener)

    /**
     * Tags 10 and 9 both take a LoginFlowViewModel; the second value picks the account intent or
     * the web view intent in a_7.
     */
    constructor(viewModel: LoginFlowViewModel, uid: ba_2) : this(10, viewModel, uid)

    constructor(viewModel: LoginFlowViewModel, url: String) : this(9, viewModel, url)

    constructor(fragment: DomikLoginFragment, view: View) : this(11, fragment, view)

    /**
     * Tag 12, which is the a_7 fallback branch.
     */
    constructor(action: NativeSocialBindingAction, socialType: String) : this(12, action, socialType)

    constructor(helper: DebugInfoHelper, context: Context) : this(13, helper, context)

    /**
     * Tag 14, which is the fallback branch of the single-value a.
     */
    constructor(activity: SocialApplicationBindActivity, uid: ba_2) : this(14, activity, uid)

    constructor(binder: TabDataBinder, divView: Div2View) : this(6, binder, divView)

    constructor(optionPriceMapper: SubscriptionOptionPriceMapper, option: SubscriptionOption) :
        this(19, optionPriceMapper, option)

    constructor(connectionCallback: WeakReference<*>, listeners: DownloadListeners) :
        this(15, connectionCallback, listeners)

    /**
     * Tag 25, the counter predicate in test.
     */
    constructor(loaded: Ref.IntRef, viewModel: BaseHdContentCardViewModel<*>) : this(25, loaded, viewModel)

    /**
     * Tag 0, used by execute.
     */
    constructor(uploader: EntityMapFactory, events: Iterable<*>) : this(0, uploader, events)

    constructor(interactor: CreateUserProfileInteractor, handledCodes: MutableList<Int>) :
        this(18, interactor, handledCodes)

    constructor(interactor: SubscriptionPromocodeActivationInteractor, handledCodes: MutableList<Int>) :
        this(20, interactor, handledCodes)

    constructor(interactor: ValidateSubscriptionPromocodeInteractor, handledCodes: MutableList<Int>) :
        this(21, interactor, handledCodes)

    /**
     * Tag 26, the fallback branch of apply.
     */
    constructor(seasonEpisodeModel: SeasonEpisodeModel?, episodesProgress: List<*>) :
        this(26, seasonEpisodeModel, episodesProgress)

    constructor(viewModel: TvPlayerViewModel, channelId: String) : this(22, viewModel, channelId)

    constructor(helper: DefaultLogoutHelper, args: DeauthorizeFlow.Args?) : this(23, helper, args)

    constructor(viewModel: BaseHdContentCardViewModel<*>, userSubprofile: UserSubprofile) :
        this(24, viewModel, userSubprofile)

    constructor(viewModel: BaseHdEpisodesViewModel, userSubprofile: UserSubprofile) :
        this(27, viewModel, userSubprofile)

    constructor(viewModel: BasePassportAuthViewModel, uid: PassportUid) : this(28, viewModel, uid)

    /**
     * Tag 29, the fallback branch of accept.
     */
    constructor(viewModel: BaseSportPlayerActivityViewModel<*, *>, playerData: SportPlayerData) :
        this(29, viewModel, playerData)

    /**
     * Tag 3, used by onFailure.
     */
    constructor(connectionPromise: TaskCompletion<Any?>, metadata: a0_2) : this(3, connectionPromise, metadata)

    constructor(repository: GoogleBillingRepository, skuDetailsParams: SkuDetailsParams) :
        this(17, repository, skuDetailsParams)

    constructor(repository: GoogleBillingRepository, purchase: PurchaseData) : this(16, repository, purchase)

    /**
     * Tag 1, used by onIterationFinished.
     */
    constructor(collector: PlaybackStatsCollector, player: s_2) : this(1, collector, player)

    /**
     * Tag 2, used by handle.
     */
    constructor(listener: DeferredValue.Handler<Any?>, originalListener: DeferredValue.Handler<Any?>) :
        this(2, listener, originalListener)

    /**
     * Tags 9 and 10 go to LoginFlowViewModel, and every other tag is treated as 12. The incoming
     * value is cast to Context?, so null is passed through.
     */
    override fun a_7(o: Any?): Any? {
        return when (tag) {
            9 -> (target as LoginFlowViewModel).buildWebViewIntent(
                argument as String,
                o as Context?
            )
            10 -> (target as LoginFlowViewModel).buildAccountIntent(
                argument as ba_2,
                o as Context?
            )
            else -> NativeSocialBindingAction.createIntent(
                target as NativeSocialBindingAction,
                argument as String,
                o as Context?
            )
        }
    }

    /**
     * Ignores the tag. It passes the initializer and completion listener of a tag 8 instance, with
     * vp, to the static e_2.a.
     */
    override fun a(vp: vp_2) {
        com.yandex.mobile.ads.core.initializer.e_2.a(
            target as com.yandex.mobile.ads.core.initializer.e_2,
            argument as com.yandex.mobile.ads.core.initializer.e_2.b_2,
            vp
        )
    }

    /**
     * Tag 11 forwards an edited text to the fragment with the stored view, tag 13 shows debug
     * info, and any other tag (14) passes the bind result to the activity.
     */
    override fun a(o: Any?) {
        when (tag) {
            11 -> {
                val fragment = target as DomikLoginFragment
                val content: View = argument as View
                val editable = o as Editable?

                fragment.onTextChanged(content, editable)
            }
            13 -> {
                val debugInfoHelper = target as DebugInfoHelper
                val context: Context = argument as Context
                val text = o as String?
                // The finished request is cleared before its info is shown.
                debugInfoHelper.request = null
                // A null text is shown as an empty string.
                debugInfoHelper.showDebugInfoDialog(context, text.orEmpty())
            }
            else -> {
                val activity: SocialApplicationBindActivity = target as SocialApplicationBindActivity
                val uid: ba_2 = argument as ba_2
                val error = o as Throwable?

                SocialApplicationBindActivity.n(activity, uid, error)
            }
        }
    }

    /**
     * Ignores the tag. It hands the loader and error of a tag 7 instance, with s, to the static
     * p_2.a.
     */
    override fun a(s: String?) {
        com.yandex.mobile.ads.base.p_2.a(target as com.yandex.mobile.ads.base.p_2, argument as yk0, s)
    }
}
