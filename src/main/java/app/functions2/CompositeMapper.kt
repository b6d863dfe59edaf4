/*
 * Implements one RxJava Function whose apply body branches on an integer kind fixed by the chosen
 * constructor, then casts the three captured values and the incoming item to the types that branch
 * expects. The branches cover purchase launch, subscription option requests, poster selection, TV
 * program loading and stream URL lookup, image bundling, payment sessions, content card updates
 * and partner binding. Kind 8 builds a kind 9 instance, so those two branches work together on one
 * content card update. An incoming item of the wrong type fails with a ClassCastException inside
 * the branches that cast it.
 */
package app.functions2

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import app.callbacks2.ResultMapper
import app.callbacks2.ViewModelCallbacks
import app.content.BundleImages
import app.content.HdContentItem
import app.content.HdContentLogo
import app.content.model.PurchaseOptionsModel
import app.core2.TimerOnSubscribe
import app.error.ValueHolder
import app.android.res.Navigator
import purchase.SubscriptionOptionPriceMapper
import purchase.SubscriptionOptionsRequest
import app.gift.SubscriptionPromocodeNavigator
import app.payment.PurchaseState
import user.UserProfile2
import analytics3.PromoId
import app.retry.RetryMapper
import app.text2.TextUtils
import time.OffsetClock
import app.tv.model.TvProgramsModel
import tv.playback.ChannelActionMapper
import tv.playback.InitResult
import tv.playback.TvChannelPlaybackInteractor
import com.android.billingclient.api.SkuDetails
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableRetryWhen
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import ru.syreno.data.exception.AuthRequiredException
import app.config.SubscriptionPoster
import ru.syreno.data.interactor.FilmPosterFilter
import ru.syreno.data.interactor.PosterUrlMapper
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.TitleLogo
import ru.syreno.data.model.partner.PartnerUser
import ru.syreno.data.model.payment.ActivateFilmPromocodeResult
import ru.syreno.data.model.payment.PurchaseOrder
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.observableOf
import ru.syreno.data.utils.withTimeout
import ru.syreno.domain.gift.SubscriptionPromocodeGiftAction
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel
import ru.syreno.domain.viewmodel.PartnerBindingStartViewModel

/**
 * Rx mapping function whose behaviour is chosen by [kind];
 * [first], [second] and [third] are the values it captures.
 */
class CompositeMapper private constructor(
    val kind: Int,
    val first: Any?, val second: Any?, val third: Any?
) : Function<Any, Any> {

    /**
     * Each of the thirteen public constructors fixes kind to one branch of apply. Kind 12 has no
     * branch of its own and is handled by the else case.
     */
    constructor(interactor: TvChannelPlaybackInteractor, programs: TvProgramsModel, serverTimeProvider: OffsetClock) :
        this(5, interactor, programs, serverTimeProvider)

    constructor(interactor: TvChannelPlaybackInteractor, channelId: String, mediaPlayHeadProvider: Function0<Long?>) :
        this(4, interactor, channelId, mediaPlayHeadProvider)

    constructor(request: SubscriptionOptionsRequest, requestValue: String, extraValue: String?) :
        this(1, request, requestValue, extraValue)

    constructor(mapper: SubscriptionOptionPriceMapper, subscriptionOption: SubscriptionOption, override: Pair<*, *>?) :
        this(2, mapper, subscriptionOption, override)

    constructor(uid: String?, profile: UserProfile2?, error: AuthRequiredException?) :
        this(12, uid, profile, error)

    constructor(firstIconUrl: String, secondIconUrl: String, discountIconsUrls: List<String>) :
        this(6, firstIconUrl, secondIconUrl, discountIconsUrls)

    constructor(converter: Function3<*, *, *, *>, content: Any, items: Collection<*>) :
        this(10, converter, content, items)

    constructor(order: PurchaseOrder<*>, promocode: String, viewModel: BaseFilmPaymentMethodsViewModel) :
        this(7, order, promocode, viewModel)

    constructor(action: SubscriptionPromocodeGiftAction, navigator: Navigator, intent: Intent?) :
        this(3, action, navigator, intent)

    constructor(contentInfo: BaseHdContentCardViewModel.ContentInfo, purchaseState: PurchaseState, purchaseOptionsModel: PurchaseOptionsModel) :
        this(9, contentInfo, purchaseState, purchaseOptionsModel)

    constructor(viewModel: BaseHdContentCardViewModel<*>, contentInfo: BaseHdContentCardViewModel.ContentInfo, purchaseState: PurchaseState) :
        this(8, viewModel, contentInfo, purchaseState)

    constructor(viewModel: PartnerBindingStartViewModel, appContext: Context, partnerUser: PartnerUser) :
        this(11, viewModel, appContext, partnerUser)

    constructor(viewModel: PurchaseViewModel, skuDetails: SkuDetails, purchaseId: Ref.ObjectRef<String?>) :
        this(0, viewModel, skuDetails, purchaseId)

    /**
     * Kinds 0, 4 and else ignore p1. Kind 5 casts p1 but does not read it.
     */
    override fun apply(p1: Any): Any = when (kind) {
        0 -> {
            first as PurchaseViewModel; second as SkuDetails; third as Ref.ObjectRef<String?>
            // The purchase id is read when apply runs, not at construction. It must be assigned
            // before then, or the lateinit-style exception below is thrown.
            first.repository.launchPurchaseFlow(
                first.billingFlow, second,
                third.element ?: throw UninitializedPropertyAccessException("lateinit property purchaseId has not been initialized")
            )
        }
        1 -> {
            first as SubscriptionOptionsRequest; second as String; third as String?; p1 as PromoId
            // The promo id comes from the stream item. The request value and the optional extra
            // come from the constructor. The last argument is always null.
            first.apiProvider.apiService.getSubscriptionOptions(first.regionId, first.pageSize, second, p1.promoId, third, null)
        }
        2 -> {
            first as SubscriptionOptionPriceMapper; second as SubscriptionOption; third as Pair<*, *>?; p1 as ValueHolder<*>
            // The map item is looked up by the option's purchase tag. A null map or a missing tag
            // leaves posterIds null, which gives an empty result.
            val posterIds = (p1.value as Map<*, *>?)?.get(second.subscriptionPurchaseTag) as List<SubscriptionPoster>?
            val overrideId = third?.second as String?
            val hasOverride = third != null && !overrideId.isNullOrBlank()
            // When there is an override, one slot is kept free for it. For example, with an
            // override id "x" and five matching posters, two are taken and "x" is put in front,
            // giving three items. Without an override, three posters are taken.
            val requestedCount = if (hasOverride) 2 else 3
            val posters = posterIds?.asSequence()?.let { seq ->
                FilmPosterFilter(third as Pair<String, String>?).let { f ->
                    PosterUrlMapper.let { m ->
                        seq.filter(f).mapNotNull(m)
                    }
                }
            }?.take(requestedCount)?.toMutableList() ?: mutableListOf()
            // hasOverride has already ruled out a null or blank overrideId, so the !! here cannot
            // fail.
            val updated = posters.apply { if (hasOverride) add(0, overrideId!!) }
            updated
        }
        3 -> SubscriptionPromocodeNavigator.openSubscriptionPayment(
            first as SubscriptionPromocodeGiftAction, second as Navigator, third as Intent?, p1 as List<*>
        )
        4 -> {
            first as TvChannelPlaybackInteractor; second as String; third as Function0<Long?>
            // Programs are requested from offset 0 over the interactor's fixed period, on the IO
            // scheduler.
            val programs = first.tvChannelProgramsInteractor
                .getChannelPrograms(second, 0L, TvChannelPlaybackInteractor.periodSeconds)
                .subscribeOn(first.schedulers.ioScheduler())
            // Failures are retried through RetryMapper, configured with 3 and the interactor's
            // retry delay on the computation scheduler.
            val retry = RetryMapper(3L, TvChannelPlaybackInteractor.retryDelay, first.schedulers.computationScheduler())
            val retried = ObservableRetryWhen(programs, retry as Function<Observable<Throwable>, Observable<*>>)
            // Subscription to the retried source waits for this one-second timer.
            val delay = Observable.timer(1L, TimeUnit.SECONDS, first.schedulers.computationScheduler())
            // Each program result is mapped through ChannelActionMapper. Any error that remains
            // after retries becomes EmptyInit instead of ending the stream.
            io.reactivex.internal.operators.observable.ObservableDelaySubscriptionOther(retried, delay)
                .flatMap(ChannelActionMapper(first, third, 1) as Function<Any, Observable<Any>>)
                .onErrorReturnItem(InitResult.EmptyInit.INSTANCE)
        }
        5 -> {
            first as TvChannelPlaybackInteractor; second as TvProgramsModel; third as OffsetClock; p1 as Long?
            val time = third.getTime()
            // Both bounds are inclusive and the first match wins. For example, at time 1000, a
            // program ending at 1000 is chosen over a later one starting at 1000. If no program
            // has a URL, the channel's URL is used, and failing that, an empty string.
            second.programs.find { time >= it.startTime.time && time <= it.endTime.time }
                ?.tvis?.url ?: second.channel.tvis?.url ?: ""
        }
        6 -> {
            first as String; second as String; third as List<String>; p1 as Map<String, Drawable>
            // Keys missing from the drawable map give null for the two main icons. Missing
            // discount keys are dropped, so discount URLs [a, b, c] with only a and c loaded give
            // a list of two drawables.
            BundleImages(p1[first], p1[second], third.mapNotNull { p1[it] }.toMutableList())
        }
        7 -> {
            first as PurchaseOrder<*>; second as String; third as BaseFilmPaymentMethodsViewModel; p1 as ActivateFilmPromocodeResult
            // The promocode goes into the session only when activation succeeded. Otherwise the
            // session is built from the film purchase option's price details, and the promocode is
            // not kept.
            if (p1.status.success) PaymentSession(first, second, p1)
            else PaymentSession(first, (third.purchaseOption as FilmPurchaseOption).priceDetails)
        }
        8 -> {
            first as BaseHdContentCardViewModel<*>; second as BaseHdContentCardViewModel.ContentInfo; third as PurchaseState; p1 as PurchaseOptionsModel
            // The discount icons for the loaded options are passed to t_2 together with a kind 9
            // mapper. That mapper captures the content info, the purchase state and this options
            // model.
            io.reactivex.internal.operators.observable.t_2(
                first.loadDiscountIconsInteractor.invoke(p1.options) as Observable<Any>,
                CompositeMapper(second, third, p1)
            )
        }
        9 -> {
            first as BaseHdContentCardViewModel.ContentInfo; second as PurchaseState; third as PurchaseOptionsModel; p1 as Map<String, Drawable>
            // Status, options and discount icons are replaced. All other fields keep their values.
            first.copy(purchaseStatus = second, purchaseOptions = third.options, discountIcons = p1)
        }
        10 -> {
            first as Function3<Any?, Any?, Any?, Any?>; third as Collection<*>; p1 as ValueHolder<*>
            (p1.value as Pair<*, *>?)?.let { (drawable, logo) ->
                logo as TitleLogo
                // The logo keeps the width and height from TitleLogo and takes the drawable loaded
                // with it, which may be null.
                val purchaseDetails = HdContentLogo(drawable as Drawable?, logo.width, logo.height)
                // If the item has no pair, or this call returns null, the converter is called a
                // second time below with a null logo. That second result is cast as non-null.
                first.invoke(second, purchaseDetails, third) as HdContentItem?
            } ?: first.invoke(second, null, third) as HdContentItem
        }
        11 -> {
            first as PartnerBindingStartViewModel; second as Context; third as PartnerUser; p1 as Boolean
            // The view model's first Long is the timeout its factory is given, as the router's
            // view model is (10 s in the DI graph).
            val timeoutSeconds = first.partnerId
            // Without auth, the tokens go to the logout scheduler and the logout handler fires,
            // but loading below still goes ahead.
            if (!p1) {
                // The auth token and device token preferences are handed to the logout scheduler
                // together with the context.
                first.logoutScheduler.applyLabels(second, TextUtils.emptyIfNull(first.authTokenPreference.item), TextUtils.emptyIfNull(first.deviceTokenPreference.item))
                first.logoutHandler.invoke()
            }
            // uidStr stays null when the passport helper has no uid.
            val uid = first.passportHelper.uid
            val uidStr = uid?.let { first.passportHelper.fetchAuthToken(it) }
            // With no current uid, a single Unit stands in for the device binding. The profile
            // wait is capped at timeoutSeconds.
            Observable.zip(
                (uidStr?.let { first.bindDeviceInteractor.invoke(it) } ?: observableOf(Unit)) as Observable<Any>,
                withTimeout(first.userRepository.purchaseItems, timeoutSeconds, TimeUnit.SECONDS) as Observable<Any>,
                first.configRepository.bunkerFlow as Observable<Any>,
                ObservableCreate(TimerOnSubscribe(TimeUnit.SECONDS, timeoutSeconds)) as Observable<Any>,
                ViewModelCallbacks(first, uidStr) as io.reactivex.functions.Function4<Any, Any, Any, Any, Any>
            ).flatMap(ResultMapper(first, third) as Function<Any, Observable<Any>>)
        }
        else -> {
            first as String?; second as UserProfile2?; third as AuthRequiredException?
            Triple(first, second, third)
        }
    }
}
