/*
 * Implements a single Rx Function whose behaviour is chosen by an integer kind, covering mapping
 * steps for film and subscription purchase, gifts, startup config, paging, support, sport and
 * player screens. Each public constructor stores its argument as owner and fixes the kind. apply
 * then switches on kind, casts owner and input to that branch's types, and returns either a plain
 * value or a new Single or Observable built from the owner's interactors. Each instance must
 * receive only the input type its kind expects, since a mismatch fails with ClassCastException
 * inside apply.
 */
package app.functions2

import app.adapter.RxCallAdapterWrapper
import android.graphics.drawable.Drawable
import com.android.billingclient.api.SkuDetails
import app.config.ConfigModel
import app.config.SupportContacts
import app.content.BundleImages
import app.content.ContentData
import app.content.ContentHeader
import app.featureflags.DnsFallbackFlag
import app.featureflags.SslTrustManagerFlag
import gift.CreateGiftAction
import app.gift.GiftActionUseCase
import gift.GiftModel
import app.error.ValueHolder
import imageloading.toImageSource
import images.withImageSizeSpec
import purchase.ActivatedPromocodePurchaser
import purchase.NotificationModelSupplier
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import app.core2.DelegatingCallback
import app.core2.ParamsCollector
import app.monitoring.qos.PlaybackQosReporter
import app.payment.SubscriptionPromo
import app.payment.SubscriptionPromoTexts
import purchaseoptions.PurchaseOptionsMapper
import app.loaders.MakeQrCodeInteractor
import app.utils2.getBoolean
import retrofit2.Response
import ru.syreno.billing.api.FilmPurchaseRequest
import ru.syreno.data.interactor.NotificationNotFoundException
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.gift.TargetScreen
import ru.syreno.data.model.notification.NotificationModel
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import ru.syreno.data.model.payment.PurchaseOrder
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.defaultIfEmpty
import ru.syreno.data.utils.fromSupplier
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.utils.repeatPolling
import ru.syreno.data.utils.toObservable
import ru.syreno.data.utils.toResult
import ru.syreno.domain.gift.DefaultGiftProviderInvoke
import ru.syreno.domain.gift.DefaultGiftProviderSelectSubscriptionOption
import ru.syreno.domain.gift.GiftType
import ru.syreno.domain.gift.NoneGiftAction
import ru.syreno.domain.gift.SubscriptionPromocodeGiftAction
import ru.syreno.domain.gift.TitledGiftAction
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.viewmodel.BaseBaseSubscriptionPaymentActivityViewModel
import ru.syreno.domain.viewmodel.BaseBundlePaymentSuccessViewModel
import ru.syreno.domain.viewmodel.BaseContentPlayerActivityViewModel
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel
import ru.syreno.domain.viewmodel.BaseFilmPaymentActivityViewModel
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel
import ru.syreno.domain.viewmodel.BasePagedViewModel
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel
import ru.syreno.domain.viewmodel.BaseStartupViewModel
import ru.syreno.domain.viewmodel.BaseSupportInfoViewModel
import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel
import ru.syreno.domain.viewmodel.SelectPurchaseOptionViewModel
import ru.syreno.domain.viewmodel.SportTeamViewModel
import ru.syreno.domain.viewmodel.SubscriptionProductDetailViewModel
import ru.syreno.zeasn.tv.R
import app.sport.SportSelection
import app.android.res.Tuple4
import user.UserProfile2
import user.UserSubscription

/**
 * Rx function shared by several screens; [kind] selects the step applied to the input
 * and [owner] is the object that step works on.
 */
class ViewModelFunction private constructor(
        @JvmField val kind: Int,
        @JvmField val owner: Any
) : Function<Any, Any?> {

    /**
     * The primary constructor is private, so only these constructors can set kind, and each one
     * pairs a kind with the owner type that apply casts to. That keeps the owner cast in every
     * branch consistent; kind 19 has no numbered branch and falls to else.
     */
    constructor(image: Drawable) : this(5, image)

    constructor(callAdapter: RxCallAdapterWrapper<*>) : this(1, callAdapter)

    constructor(giftProvider: GiftActionUseCase) : this(4, giftProvider)

    constructor(notificationSupplier: NotificationModelSupplier) : this(2, notificationSupplier)

    constructor(paramsLoader: PlaybackQosReporter) : this(3, paramsLoader)

    constructor(viewModel: BaseBaseSubscriptionPaymentActivityViewModel) : this(6, viewModel)

    constructor(viewModel: BaseBundlePaymentSuccessViewModel) : this(7, viewModel)

    constructor(viewModel: BaseContentPlayerActivityViewModel<*>) : this(8, viewModel)

    constructor(viewModel: BaseExecFilmPaymentViewModel) : this(9, viewModel)

    constructor(viewModel: BaseFilmPaymentActivityViewModel) : this(10, viewModel)

    constructor(viewModel: BaseFilmPaymentMethodsViewModel) : this(11, viewModel)

    constructor(viewModel: BasePagedViewModel<*, *>) : this(12, viewModel)

    constructor(viewModel: BasePassportAuthViewModel) : this(13, viewModel)

    constructor(viewModel: BaseStartupViewModel) : this(14, viewModel)

    constructor(viewModel: BaseSupportInfoViewModel) : this(15, viewModel)

    constructor(viewModel: NewCardSubscriptionPaymentViewModel) : this(16, viewModel)

    constructor(viewModel: SelectPurchaseOptionViewModel) : this(17, viewModel)

    constructor(viewModel: SportTeamViewModel) : this(18, viewModel)

    constructor(viewModel: SubscriptionProductDetailViewModel) : this(19, viewModel)

    constructor(purchaseFlow: PurchaseViewModel) : this(0, purchaseFlow)

    /**
     * Every branch returns its value directly as the Function result, so some kinds yield a Single
     * or Observable that the caller still has to flatten, while others yield a plain value or
     * throw.
     */
    override fun apply(input: Any): Any? = when (kind) {
        0 -> {
            val purchaseFlow = owner as PurchaseViewModel
            val skuDetails = input as SkuDetails
            val filmPurchaseRequest: FilmPurchaseRequest = purchaseFlow.request
            // One holder instance is handed to the order mapper and both verify mappers, so those
            // stages can share the order id through it instead of threading it through the stream
            // values.
            val orderIdRef = Ref.ObjectRef<String?>()
            var result: Any? = null
            val billingComponent = purchaseFlow.repository
            // If there is no repository or createPurchase returns null, no stream is built and
            // apply returns null.
            if (billingComponent != null) {
                val order = billingComponent.verifier.networkDirector.api.createPurchase(filmPurchaseRequest)
                if (order != null) {
                    // The order is mapped first, then flatMapped through CompositeMapper with the
                    // SKU details, so billing starts only after the order exists.
                    val billingFlow = io.reactivex.internal.operators.single.SingleMap(order, FunctionDispatcher(orderIdRef))
                            .flatMap(CompositeMapper(purchaseFlow, skuDetails, orderIdRef) as Function<Any?, Single<Any?>>)
                    // The success callback runs after billing and before verification; the two
                    // verify mappers use mode 0 for the first flatMap and mode 1 to turn the
                    // result into an Observable.
                    val verification = io.reactivex.internal.operators.single.SingleDoOnSuccess(billingFlow, DelegatingCallback(purchaseFlow))
                            .flatMap(PurchaseVerifyMapper(purchaseFlow, orderIdRef, 0) as Function<Any?, Single<Any?>>)
                            .flatMapObservable(PurchaseVerifyMapper(purchaseFlow, orderIdRef, 1) as Function<Any?, Observable<Any?>>)
                    // With a null default, an empty verification stream ends in
                    // NoSuchElementException; otherwise only its last emitted item reaches the
                    // data mapper.
                    val purchase = io.reactivex.internal.operators.observable.ObservableLastSingle(verification, null)
                    result = io.reactivex.internal.operators.single.SingleMap(purchase, PurchaseDataMapper(purchaseFlow, 1))
                }
            }
            result
        }
        1 -> {
            val callAdapter = owner as RxCallAdapterWrapper<*>
            val error = input as Throwable
            // The error is not thrown here; it is converted by the wrapper's scheduler and wrapped
            // in a failed Single, so the chain ends through onError.
            Single.error<Any>(callAdapter.scheduler.toError(error))
        }
        2 -> {
            val notificationSupplier = owner as NotificationModelSupplier
            val response = input as Response<*>
            // The 404 check must come before the isSuccessful check, because a 404 is also
            // unsuccessful and would otherwise be turned into the generic mapped error.
            if (response.code() == 404) {
                throw NotificationNotFoundException()
            }
            if (!response.isSuccessful) {
                throw notificationSupplier.errorMapper.fromResponse(response)
            }
            // A successful response with no body still yields a model, the DEFAULT instance.
            response.body() as NotificationModel? ?: NotificationModel.DEFAULT
        }
        3 -> {
            val paramsLoader = owner as PlaybackQosReporter
            val params = input as Map<*, *>
            // Each loaded value is passed to the callback with the incoming params, then the
            // params themselves are emitted.
            paramsLoader.settings.purchaseItems
                    .doOnNext(ParamsCollector(params, 1))
                    .map(FunctionDispatcher(params))
        }
        4 -> {
            val giftProvider = owner as GiftActionUseCase
            val tuple = input as Tuple4<*, *, *, *>
            // The four slots are cast as nullable, so a missing profile, subscription or error
            // passes through unchanged to the gift action builders.
            val giftModel = tuple.item0 as GiftModel?
            val userProfile = tuple.item1 as UserProfile2?
            val userSubscription = tuple.item2 as UserSubscription?
            val error = tuple.item3 as Throwable?
            var giftAction: Observable<*>? = null
            if (giftModel != null) {
                val buttons = giftModel.buttons
                // A gift is only shown when it has buttons and all of them lead to a known screen
                val hasOnlyKnownButtons = buttons != null && buttons.isNotEmpty() &&
                        buttons.none { it.screen == TargetScreen.UNKNOWN }
                // For example, buttons [SUBSCRIPTION_PROMOCODE, UNKNOWN] give NONE, and so do an
                // empty list and a null list, which leads to NoneGiftAction below.
                val giftType = if (!hasOnlyKnownButtons) {
                    GiftType.NONE
                } else {
                    // At this point buttons is known to be non-empty, so the safe call only guards
                    // the second read of the property.
                    val hasPromocodeButton = giftModel.buttons
                            ?.any { it.screen == TargetScreen.SUBSCRIPTION_PROMOCODE } ?: false
                    if (hasPromocodeButton) GiftType.SUBSCRIPTION_PROMOCODE else GiftType.NONE
                }
                // Only the promocode type picks a button; NONE leaves button null, and the whole
                // block is skipped.
                val button = when (giftType) {
                    GiftType.SUBSCRIPTION_PROMOCODE -> giftModel.buttons
                            ?.firstOrNull { it.screen == TargetScreen.SUBSCRIPTION_PROMOCODE }
                    else -> null
                }
                if (button != null) {
                    val optionId = button.subscription
                    // Without a subscription id on the button, no option lookup is made and the
                    // supplier-based action further down is used.
                    val subscriptionOption = if (optionId == null) {
                        null
                    } else {
                        // A failed lookup is replaced by an empty list, so a network error becomes
                        // a missing option instead of failing the gift stream.
                        giftProvider.subscriptionRepository(button.promoId, button.promocode)
                                .onErrorReturnItem(emptyList())
                                .mapToResult(DefaultGiftProviderSelectSubscriptionOption(optionId))
                    }
                    if (subscriptionOption != null) {
                        giftAction = subscriptionOption.map(
                                CreateGiftAction(giftProvider, giftModel, giftType, button, userProfile, userSubscription)
                        )
                    }
                    // This fallback is reached only when the button has no subscription id, since
                    // a lookup stream, once built, is always assigned above.
                    if (giftAction == null) {
                        giftAction = fromSupplier(
                                DefaultGiftProviderInvoke(giftProvider, giftModel, giftType, button,
                                        userProfile, userSubscription)
                        )
                    }
                }
            }
            // Every path without a gift action ends in NoneGiftAction, so the stream always yields
            // an action, paired as the GiftActionSource gives it: the action, then the tuple's
            // error, which may be null.
            if (giftAction == null) {
                giftAction = NoneGiftAction.toObservable()
            }
            giftAction.map(Function<Any, Pair<Any, Any?>> { Pair(it, error) })
        }
        5 -> {
            val image = owner as Drawable
            val drawable = input as Drawable
            // The owner drawable is the first element and the incoming drawable the second.
            Pair(image, drawable)
        }
        6 -> {
            val viewModel = owner as BaseBaseSubscriptionPaymentActivityViewModel
            val option = input as SubscriptionOption
            val filmId = viewModel.filmId
            // The content lookup uses the option's promo id and the service id from the in-app
            // settings.
            val contentData = if (filmId == null) {
                null
            } else {
                viewModel.getContentDataInteractor(filmId, option.promoId, null, viewModel.inAppSettings.serviceId)
                        .map(PairWithCaptured(option))
            }
            // Without a film id, the option is still emitted, paired with null content, so
            // downstream always gets a pair.
            contentData ?: Pair(option, null).toObservable()
        }
        7 -> {
            val viewModel = owner as BaseBundlePaymentSuccessViewModel
            val images = input as BundleImages
            // The subscription image is used in both headers: alone in the subscription header and
            // beside the poster in the film header.
            val subscriptionHeader = ContentHeader.Subscription2(viewModel.subscriptionOption.name, images.subscription)
            val filmHeader = ContentHeader.FilmHeader(
                    viewModel.filmInfo.title,
                    images.poster,
                    images.subscription,
                    viewModel.purchaseOption.monetizationModel
            )
            val content = viewModel.filmInfo as? FilmInfo.Content
            // Only playable content gets the two watch buttons; any other film info gets the
            // single close button in the Triple below.
            val buttons = if (content != null) {
                listOf(
                        Pair(R.string.purchase_success_button_watch_now,
                                BaseBundlePaymentSuccessViewModel.Action(viewModel, content)),
                        Pair(R.string.purchase_success_button_watch_later,
                                BaseBundlePaymentSuccessViewModel.PlayLaterAction(viewModel))
                )
            } else {
                null
            }
            Triple(
                    subscriptionHeader,
                    filmHeader,
                    buttons ?: listOf(Pair(R.string.purchase_success_button_close,
                            BaseBundlePaymentSuccessViewModel.CloseAction(viewModel)))
            )
        }
        8 -> {
            val viewModel = owner as BaseContentPlayerActivityViewModel<*>
            val error = input as Throwable
            // The view model decides whether the error is handled; unhandled errors are rethrown,
            // handled ones become an empty ValueHolder so the stream continues.
            if (!viewModel.onLoadError(error)) {
                throw error
            }
            ValueHolder(null)
        }
        9 -> {
            val viewModel = owner as BaseExecFilmPaymentViewModel
            val metadata = input as FilmPurchaseOrderMetadata
            // An unsuccessful status starts polling by payment URL, and paymentUrl must then be
            // non-null because the !! throws otherwise; a successful status is emitted once as is.
            if (!metadata.status.success) {
                viewModel.getPurchaseOrderMetadata(metadata.paymentUrl!!).repeatPolling()
            } else {
                metadata.toObservable()
            }
        }
        10 -> {
            val viewModel = owner as BaseFilmPaymentActivityViewModel
            val contentData = input as ContentData
            // A failed icon load is replaced by an empty map, so content data is still emitted
            // without discount icons.
            viewModel.loadDiscountIconsInteractor(contentData.purchaseOptions)
                    .onErrorReturnItem(emptyMap())
                    .map(PairWithCaptured(contentData))
        }
        11 -> {
            val viewModel = owner as BaseFilmPaymentMethodsViewModel
            val order = input as PurchaseOrder<*>
            val paymentSession = viewModel.paymentSession
            // An existing payment session is reused and updated in place with the new order, so
            // its other fields carry over.
            var result: Any? = if (paymentSession == null) {
                null
            } else {
                paymentSession.purchaseOrder = order
                paymentSession.toObservable()
            }
            if (result == null) {
                val promocode = viewModel.promocode
                // The promocode is activated only when one is set; if activation returns null, a
                // fresh session is built from the order and the purchase option's price details.
                val activated = if (promocode != null) viewModel.activatePromocodeForOrder(order, promocode) else null
                result = activated ?: PaymentSession(order, viewModel.purchaseOption.priceDetails).toObservable()
            }
            result
        }
        12 -> {
            val viewModel = owner as BasePagedViewModel<*, *>
            val page = input as Int
            // The page index comes from the input and the page size from the view model, so every
            // request uses the same size.
            viewModel.loadItems(page, viewModel.pageSize)
        }
        13 -> {
            val viewModel = owner as BasePassportAuthViewModel
            val authToken = input as String
            // Profile creation is wrapped into a result and its errors are routed to the shared
            // fallback, then the result is paired with the token that produced it.
            viewModel.createUserProfileInteractor(authToken)
                    .toResult()
                    .onErrorResumeNext(ResultMapper.profileErrorFallback as Function<Throwable, Observable<ValueHolder<UserProfile2>>>)
                    .map(PairWithCaptured(authToken))
        }
        14 -> {
            val viewModel = owner as BaseStartupViewModel
            val holder = input as ValueHolder<*>
            // The config holder must contain a value; an empty holder throws
            // IllegalArgumentException before any preference is written.
            val config = requireNotNull(holder.value) as ConfigModel
            // Both preferences are pushed from the config provider flags on every config emission,
            // whether or not the update check runs.
            viewModel.yandexSslTrustManagerPreference.accept(viewModel.configProvider.getBoolean(SslTrustManagerFlag.INSTANCE))
            viewModel.yandexDnsFallbackPreference.accept(viewModel.configProvider.getBoolean(DnsFallbackFlag.INSTANCE))
            val featureFlags = config.featureFlags
            // A missing featureFlags object counts as disabled and yields a single false.
            if (featureFlags != null && featureFlags.isYandexUpdateEnabled) {
                viewModel.appUpdateInteractor().map(ResultMapper.updateForcedCheck)
            } else {
                Observable.just(false)
            }
        }
        15 -> {
            val viewModel = owner as BaseSupportInfoViewModel
            // The pair's first element must be the contacts and the second a non-null URL string,
            // or the casts fail.
            val (contactsValue, userChatUrlValue) = input as Pair<*, *>
            val contacts = contactsValue as SupportContacts
            val userChatUrl = userChatUrlValue as String
            val qrCodeInteractor: MakeQrCodeInteractor = viewModel.qrCodeInteractor
            // The touch coordinates are passed along with the chat URL; the contacts' chat URL and
            // the resulting code make the support data.
            qrCodeInteractor.makeQrCode(userChatUrl, viewModel.touchX, viewModel.touchY)
                    .map(SwitchFunction(contacts))
        }
        16 -> {
            val viewModel = owner as NewCardSubscriptionPaymentViewModel
            val email = input as String
            val purchaser: ActivatedPromocodePurchaser = viewModel.subscriptionActivatedPromocodePaymentInteractor
            val purchasePage = viewModel.purchasePage
            // A missing purchase page or film info is passed as null, and an empty email string is
            // sent as null so the purchaser gets no address.
            purchaser.purchase(
                    purchasePage?.value,
                    viewModel.filmInfo?.kpId,
                    viewModel.subscriptionOption.billingProductId,
                    null,
                    "https://new.card.template.redirect/",
                    email.takeIf { it.isNotEmpty() }
            )
        }
        17 -> {
            val viewModel = owner as SelectPurchaseOptionViewModel
            val (estValue, tvodValue) = input as Pair<*, *>
            val estPurchaseOption = estValue as FilmPurchaseOption?
            val tvodPurchaseOption = tvodValue as FilmPurchaseOption?
            val purchaseOptions = listOfNotNull(estPurchaseOption, tvodPurchaseOption)
            // For example, with only a TVOD option the list has one element and icons are loaded
            // for it; with both options null the interactor is skipped and an empty map is
            // emitted, so the mapper always runs.
            val discountIcons = if (purchaseOptions.isNotEmpty()) {
                viewModel.loadDiscountIconsInteractor(purchaseOptions)
            } else {
                emptyMap<Any?, Any?>().toObservable()
            }
            discountIcons.map(PurchaseOptionsMapper(estPurchaseOption, tvodPurchaseOption))
        }
        18 -> {
            val viewModel = owner as SportTeamViewModel
            val team = input as SportSelection.TeamSelection
            // The logo is requested at a fixed 120x120 size; an empty load becomes a default
            // result, so the team is still emitted with a null image.
            viewModel.imageLoader(toImageSource(team.logoUrl.withImageSizeSpec("120x120")))
                    .toResult()
                    .defaultIfEmpty()
                    .map { team to it.value }
        }
        else -> {
            val viewModel = owner as SubscriptionProductDetailViewModel
            var promo = input as SubscriptionPromo
            val giftAction = viewModel.gift
            // Gift texts override the promo only for titled gifts that are not promocode gifts
            // carrying a promocode; otherwise the promo is returned untouched.
            if (giftAction is TitledGiftAction &&
                    (giftAction !is SubscriptionPromocodeGiftAction || giftAction.promocode == null)) {
                // Each text falls back separately, so a gift with title "A" and no offer text
                // keeps the promo's offer text while showing title "A".
                val title = giftAction.title ?: promo.texts.subscriptionTitle
                val offerText = giftAction.offerText ?: promo.texts.offerText
                val offerSubtext = giftAction.offerSubtext
                        ?: promo.texts.offerSubtext
                // The promo list is kept only when the selected option's subscription equals that
                // fixed code; in every other case, including a null option, it becomes an empty
                // list.
                val promoList = (if (viewModel.subscriptionOption?.subscription == "YA_PLUS") {
                    promo.texts.promoList
                } else {
                    null
                }) ?: emptyList()
                // A new promo is built rather than mutating the input, keeping the original image
                // URLs.
                promo = SubscriptionPromo(
                        promo.imagesUrls,
                        SubscriptionPromoTexts(title, offerText, offerSubtext, promoList)
                )
            }
            promo
        }
    }
}
