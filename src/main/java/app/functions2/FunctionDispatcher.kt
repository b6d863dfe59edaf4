/*
 * Implements one RxJava mapping function that holds a numeric mode and a single captured object,
 * and turns each emitted value into a result by the branch that mode selects. Each public
 * constructor takes one collaborator type and fixes its mode, so the argument's type decides what
 * the function later does. Branches cast the captured object and the input back to the types that
 * branch expects, then either compute a value directly or build a further stream from the
 * collaborator. Some branches build and return a new dispatcher, and mode 1 writes into a shared
 * reference that later steps can read.
 */
package app.functions2

import app.adapter.RxCallAdapterWrapper
import analytics3.BlockId
import android.graphics.drawable.Drawable
import app.util2.handleApiErrors
import com.google.gson.JsonObject
import app.error.ValueHolder
import app.config.ConfigModel
import app.config.ConfigsModel
import app.config.ConfigsResult
import app.config.SubscriptionBenefit
import app.content.ContentData
import app.content.PromoblockHeaderItem
import app.callbacks2.ActionDispatcher
import app.callbacks2.FilmPurchaseErrorHandler
import purchase.BaseSubscriptionPurchaseInteractor
import purchase.PlatformConfigSupplier as ConfigsInteractor
import purchase.PollingSubscriptionRequest
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.t_2
import app.content.model.ContentMetadata
import billing.purchase.FilmPurchaseOrderResponse
import app.core2.ParamsCollector
import app.payment.ActivatePromocodeResult
import app.payment.SubscriptionPromo
import film.playback.ItemMapper
import app.monitoring.qos.PlaybackQosReporter
import retrofit2.Response
import ru.syreno.billing.api.BillingException
import ru.syreno.data.interactor.ConfigNotFoundException
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.Season
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.checkSubprofileNotFound
import ru.syreno.data.utils.defaultIfEmpty
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.errorObservable
import ru.syreno.data.utils.onErrorReturnFrom
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.data.utils.toObservable
import ru.syreno.data.utils.toResult
import ru.syreno.data.utils.unwrapApiResponse
import ru.syreno.data.utils.withErrorHandling
import ru.syreno.domain.exception.PaymentErrorException
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.PromoblockItem
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.player.WatchNextProvider
import ru.syreno.domain.sport.SportPromoUpdaterImpl
import ru.syreno.domain.tv.viewmodel.TvWatchedChannelHolder
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel
import ru.syreno.domain.viewmodel.BaseHdEpisodesViewModel
import ru.syreno.domain.viewmodel.BaseSplashViewModel
import ru.syreno.domain.viewmodel.BaseStartupViewModel
import ru.syreno.domain.viewmodel.BlockIdIsEmptyException
import ru.syreno.domain.viewmodel.EpisodesTimingsAuthErrorHandler as EpisodesTimingsErrorHandler
import ru.syreno.domain.viewmodel.EpisodesTimingsErrorRethrower as EpisodesTimingsFallback
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel
import ru.syreno.domain.viewmodel.GiftAndCommunicationFallback
import ru.syreno.domain.viewmodel.HdChildSubscriptionDialogViewModel
import ru.syreno.domain.viewmodel.HdHomeViewModel
import ru.syreno.domain.viewmodel.SelectPurchaseOptionViewModel
import ru.syreno.domain.viewmodel.StartupInfoMapper
import ru.syreno.domain.viewmodel.SubscriptionProductDetailViewModel
import ru.syreno.zeasn.tv.R
import seasons.SeasonsFunction
import app.sport.SportCollection as SportPromos
import app.sport.SportSelection as SportSelections
import subscription.ActiveUserSubprofileRepository
import app.android.res.Tuple4
import app.loaders.GetDeviceInteractorD
import user.UserProfile
import user.UserSubscription
import app.content2.ContentUtils
import app.content2.SportImages
import watchnext.WatchNextItemModel
import watchnext.WatchNextModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// Rx mapping functions: [kind] selects the mapping, [target] is the object it works on.
class FunctionDispatcher private constructor(val kind: Int, val target: Any) : io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Each secondary constructor pairs one argument type with one fixed mode; the private primary
     * constructor is only reached through these, so mode always stays in 0 to 29.
     */
    constructor(model: SportSelections.MainSelection) : this(28, model)

    constructor(wrapper: RxCallAdapterWrapper<*>) : this(2, wrapper)

    constructor(interactor: GetDeviceInteractorD) : this(11, interactor)

    constructor(interactor: BaseSubscriptionPurchaseInteractor) : this(3, interactor)

    constructor(interactor: ConfigsInteractor) : this(4, interactor)

    constructor(request: PollingSubscriptionRequest) : this(6, request)

    constructor(error: Throwable) : this(18, error)

    constructor(params: Map<*, *>) : this(8, params)

    constructor(reporter: PlaybackQosReporter) : this(7, reporter)

    /**
     * The holder is shared with the caller; mode 1 writes the received purchase id into it instead
     * of returning it.
     */
    constructor(purchaseId: Ref.ObjectRef<String?>) : this(1, purchaseId)

    /**
     * The function is stored as is and called with each string input in mode 19.
     */
    constructor(function: (String) -> Any?) : this(19, function)

    constructor(metadata: ContentMetadata) : this(10, metadata)

    constructor(repository: ActiveUserSubprofileRepository) : this(9, repository)

    constructor(subscriptionOption: SubscriptionOption) : this(5, subscriptionOption)

    constructor(item: PromoblockItem) : this(24, item)

    constructor(provider: WatchNextProvider) : this(12, provider)

    constructor(updater: SportPromoUpdaterImpl) : this(13, updater)

    constructor(holder: TvWatchedChannelHolder) : this(14, holder)

    constructor(viewModel: BaseExecFilmPaymentViewModel) : this(15, viewModel)

    constructor(viewModel: BaseFilmPaymentMethodsViewModel) : this(16, viewModel)

    constructor(viewModel: BaseHdEpisodesViewModel) : this(17, viewModel)

    constructor(viewModel: BaseSplashViewModel) : this(20, viewModel)

    constructor(viewModel: BaseStartupViewModel) : this(21, viewModel)

    constructor(viewModel: ExecSubscriptionPaymentViewModel) : this(22, viewModel)

    constructor(viewModel: HdChildSubscriptionDialogViewModel) : this(23, viewModel)

    constructor(viewModel: HdHomeViewModel) : this(25, viewModel)

    constructor(viewModel: SelectPurchaseOptionViewModel) : this(27, viewModel)

    constructor(viewModel: SubscriptionProductDetailViewModel) : this(29, viewModel)

    constructor(repository: BillingRepository) : this(0, repository)

    constructor(postprocessor: ItemMapper<*>) : this(26, postprocessor)

    /**
     * Every cast is unchecked at compile time, so an input of the wrong type for the current mode
     * fails at run time with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? {
        // Each branch assigns this exactly once, so the single return at the end covers all modes.
        val result: Any?

        when (kind) {
            0 ->
                result = (target as BillingRepository).consumePurchases(input as List<com.android.billingclient.api.Purchase>)

            // If the order response carries no purchase id, a PurchaseIdNotReceived error is
            // thrown and the holder keeps its earlier value; otherwise the stream only gets Unit.
            1 -> {
                val purchaseId = target as Ref.ObjectRef<String?>
                purchaseId.element = (input as FilmPurchaseOrderResponse).purchaseId
                    ?: throw BillingException.PurchaseIdNotReceived("No purchase Id")
                result = Unit
            }

            // The incoming throwable is handed to the wrapper's scheduler and comes back as an
            // error stream rather than a value.
            2 -> {
                result = (target as RxCallAdapterWrapper<*>).scheduler.toError(input as Throwable).errorObservable<Any, Throwable>()
            }

            3 ->
                result = (target as BaseSubscriptionPurchaseInteractor).unwrapResponse(input as Response<SubscriptionPurchaseOrder>)

            // If the config is not a JsonObject, or Gson cannot map it to ConfigModel, the result
            // is null. runCatching turns a parse exception into null, so both cases end in the
            // same not-found path.
            4 -> {
                val interactor = target as ConfigsInteractor
                val configsModel = input as ConfigsModel
                val json = (configsModel.config as? JsonObject)?.asJsonObject
                val configsResult = json?.let { jsonObject ->
                    runCatching {
                        interactor.gson.fromJson(jsonObject, ConfigModel::class.java)
                    }.getOrNull()?.let { ConfigsResult(jsonObject, it) }
                }

                // The not-found error is reported first with no response attached and then thrown,
                // so the stream fails after the report is sent.
                result = configsResult ?: ConfigNotFoundException().let {
                    interactor.errorHandler.reportRetrofitError(it, null)
                    throw it
                }
            }

            // Keeps the labels of benefits that are active and non-blank for this option's
            // subscription key. For example, (active, "A"), (inactive, "B") and (active, " ") give
            // ["A"]. A missing map or key gives an empty list.
            5 -> {
                val subscriptionOption = target as SubscriptionOption
                val options = (input as ValueHolder<Map<String?, List<SubscriptionBenefit>?>?>).value
                result = options?.get(subscriptionOption.subscription)?.mapNotNull { benefit ->
                    benefit.label?.takeIf { benefit.active == true && !it.isBlank() }
                } ?: emptyList<String>()
            }

            // The input is ignored. Each call builds a fresh profile-subscription request for the
            // stored region, and a not-authorized error becomes UserSubscription.empty instead of
            // failing.
            6 -> {
                val repository = target as PollingSubscriptionRequest
                val pollingSource = repository.apiProvider
                    .apiService
                    .getProfileSubscription(repository.regionId)
                    .handleApiErrors(repository.errorMapper)
                    .unwrapApiResponse(repository.subscribeScheduler, repository.observeScheduler)
                    .onNotAuthErrorReturnItem(UserSubscription.empty)

                result = pollingSource
            }

            // The collector records the params on each purchase item. The second argument is a
            // mode 8 dispatcher that returns these same params whatever it receives.
            7 -> {
                val s = target as PlaybackQosReporter
                val params = input as Map<*, *>

                result = t_2(
                    s.settings.purchaseItems
                        .doOnNext(ParamsCollector(params, 1)),
                    FunctionDispatcher(params),
                )
            }

            // Returns the captured map and ignores the input. Mode 7 relies on this to hand its
            // params on.
            8 ->
                result = target as Map<*, *>

            // The response passes through unchanged after the subprofile check has seen it.
            9 -> {
                val repository = target as ActiveUserSubprofileRepository
                result = (input as Response<*>).also { it.checkSubprofileNotFound(repository) }
            }

            10 ->
                result = target as ContentMetadata to (input as ValueHolder<*>)

            // A successful response maps to Unit. Otherwise the mapped error is reported together
            // with the response and thrown, so only success continues downstream.
            11 -> {
                val s = target as GetDeviceInteractorD
                val it = input as Response<*>
                if (!it.isSuccessful) {
                    val throwable = s.errorMapper.fromResponse(it)
                    s.errorReporter.reportRetrofitError(throwable, it)
                    throw throwable
                }
                result = Unit
            }

            // Builds the watch-next widget model and the matching player data from the next model,
            // the next item and its loaded cover.
            12 -> {
                val s = target as WatchNextProvider

                val triple = input as Triple<WatchNextModel, WatchNextItemModel, ValueHolder<Drawable>>
                val nextModel = triple.first
                val nextItemModel = triple.second
                val imageHolder = triple.third
                val trailerEnabled = s.getWatchNextSettings()?.watchNextTrailerEnabled == true &&
                        s.expWatchNextTrailerProvider.channel?.trailerEnabled == true
                // Franchise requires both trailer flags to be true, the next model's autoStart to
                // be false (null does not count), and a non-blank trailer URL. Every other
                // combination falls back to Default.
                val type = if (trailerEnabled && nextModel.autoStart == false) {
                    val trailerUrl = nextItemModel.trailerUrl
                    if (trailerUrl.isNullOrBlank()) WatchNextProvider.WatchNextType.Default else WatchNextProvider.WatchNextType.Franchise
                } else {
                    WatchNextProvider.WatchNextType.Default
                }

                // A movie reads the movie auto-start flag, a series the series flag. A missing
                // setting means no auto-start.
                val autoStartEnabled = if (s.content.isMovie) {
                    s.getWatchNextSettings()?.isMovieAutoStartEnabled == true
                } else {
                    s.getWatchNextSettings()?.isSeriesAutoStartEnabled == true
                }

                // A Franchise widget never auto-starts, even when the settings allow auto-start.
                val isAutoStart = autoStartEnabled && type != WatchNextProvider.WatchNextType.Franchise && nextModel.autoStart == true
                // Title priority: a trailer label for Franchise, then the configured series title
                // when the item has an episode id, otherwise the configured movie title. A setting
                // that is absent falls back to a string resource.
                val title = if (type == WatchNextProvider.WatchNextType.Franchise) {
                    s.resourceProvider.getString(R.string.watch_next_next_trailer)
                } else if (nextItemModel.episodeId != null) {
                    s.getWatchNextSettings()?.nextSeriesButtonTitle ?: s.resourceProvider.getString(R.string.watch_next_next_series)
                } else {
                    s.getWatchNextSettings()?.nextMovieButtonTitle ?: s.resourceProvider.getString(R.string.watch_next_next_movie)
                }

                // The play icon and the widget title are set only for Franchise; Default leaves
                // both null.
                val playIcon = if (type == WatchNextProvider.WatchNextType.Franchise) R.drawable.ic_trailer_play_content else null
                val widgetTitle = if (type == WatchNextProvider.WatchNextType.Franchise) {
                    R.string.watch_next_title_default
                } else {
                    null
                }?.let { s.resourceProvider.getString(it) }

                // When settings are absent, the auto-start countdown defaults to 10 seconds.
                val widgetModel = WatchNextProvider.WatchNextWidgetModel(
                    type = type,
                    title = widgetTitle,
                    filmId = nextItemModel.contentId,
                    coverImage = imageHolder.value,
                    nextButtonTitle = title,
                    nextButtonIcon = playIcon,
                    closeButtonTitle = s.getWatchNextSettings()?.closeButtonTitle ?: s.resourceProvider.getString(R.string.watch_next_close),
                    autoStartDurationSec = s.getWatchNextSettings()?.autoStartDurationSec ?: 10L,
                    isAutoStartEnabled = isAutoStart,
                )
                // The trailer URL is not null here, because Franchise is only chosen when that URL
                // is non-blank.
                val player = when (type) {
                    // The trailer data carries player data for the next item plus a rebuilt copy
                    // of the current playback data of the same subtype, Movie or Episode.
                    WatchNextProvider.WatchNextType.Franchise -> TrailerPlayerData.WatchNext(
                        nextItemModel.trailerUrl!!,
                        nextItemModel.contentId,
                        nextItemModel.kpId,
                        nextItemModel.restrictionAge,
                        nextItemModel.titleLogo?.url,
                        s.createFilmPlayerData(nextItemModel),
                        when (val playerData = s.filmPlayerData) {
                            is FilmPlayerData.Movie -> FilmPlayerData.Movie(
                                fromBlock = playerData.fromBlock,
                                filmId = playerData.filmId,
                                kpId = playerData.kpId,
                                overrideWatchProgressPosition = playerData.overrideWatchProgressPosition,
                                forceStartByWatchProgressPosition = playerData.forceStartByWatchProgressPosition,
                            )

                            is FilmPlayerData.Episode -> FilmPlayerData.Episode(
                                fromBlock = playerData.fromBlock,
                                filmId = playerData.filmId,
                                kpId = playerData.kpId,
                                episodeId = playerData.episodeId,
                                overrideWatchProgressPosition = playerData.overrideWatchProgressPosition,
                                forceStartByWatchProgressPosition = playerData.forceStartByWatchProgressPosition,
                            )
                        },
                    )

                    // Default plays the next item directly through the provider's player data
                    // factory.
                    WatchNextProvider.WatchNextType.Default -> s.createFilmPlayerData(nextItemModel)
                }
                result = widgetModel to player
            }

            // With no first promo the branch emits an empty result. Otherwise it builds the image
            // stream for that promo and passes it to the promo updater mapper.
            13 -> {
                val s = target as SportPromoUpdaterImpl

                result = (input as SportPromos.PromosCollection)
                    .firstItem
                    ?.let { t_2(SportImages.createSportImageObservable(it, s.imageLoader), ResultMapper.promoUpdaterMapper) }
                    ?: emptyResult<Any>()
            }

            // Any failure of the watched-channel call is retried up to 3 times and then replaced
            // with Unit, so this inner stream never ends in an error.
            14 -> {
                val holder = target as TvWatchedChannelHolder

                result = holder.watchedChannelInteractor(input as String)
                    .retry(3L, Functions.alwaysTrue())
                    .onErrorReturnItem(Unit)
                    .subscribeOn(holder.schedulersProvider.mainScheduler())
            }

            // An order whose status is not new is emitted unchanged. A new order goes through the
            // cashback step and then the switching and dispatch functions.
            15 -> {
                val s = target as BaseExecFilmPaymentViewModel
                val order = input as FilmPurchaseOrderMetadata
                result = if (!order.status.new) {
                    order.toObservable()
                } else {
                    (if (s.cashbackOption == CashbackOption.SPEND) {
                        t_2(
                            s.activateCashbackInteractor(order.paymentUrl)
                                .doOnNext(FilmPurchaseErrorHandler(s, 1)),
                            DataMapper.RESPONSE_TO_UNIT,
                        )
                    } else {
                        Unit.toObservable()
                    }).flatMap(SwitchingFunction(s, order) as io.reactivex.functions.Function<Any, io.reactivex.Observable<Any>>)
                        .let { t_2(it, DispatchFunction(order)) }
                }
            }

            // The input is ignored. Product type and price are sent only when the in-app store is
            // available; a missing inAppSettings counts as unavailable and sends null for both.
            16 -> {
                val s = target as BaseFilmPaymentMethodsViewModel

                val isStoreAvailable = s.inAppSettings?.isStoreAvailable == true
                val productType = if (isStoreAvailable) s.purchaseOption.inAppProduct else null
                val price = if (isStoreAvailable) ContentUtils.getEffectivePriceDetails(s.purchaseOption).value else null
                result = s.createFilmPurchaseOrderInteractor.createFilmOrder(
                    s.filmInfo.filmId,
                    s.purchaseOption.monetizationModel,
                    s.purchaseOption.productId,
                    productType,
                    price,
                )
            }

            // Collects episode film ids across all seasons in order and requests timings in chunks
            // of 100. For example, 250 ids give requests of 100, 100 and 50.
            17 -> {
                val s = target as BaseHdEpisodesViewModel
                val s2 = input as List<Season>

                // Each chunk gets its own error handling, so one failing request is handled per
                // chunk before the results are zipped and flattened into one timing map.
                result = s2.map { season ->
                    season.episodes.map { episode -> episode.filmId }
                }
                    .flatten()
                    .chunked(100)
                    .map { ids ->
                        t_2(s.contentTimingsInteractor(ids), ResponseMapper.TO_CONTENT_TIMINGS)
                            .withErrorHandling(EpisodesTimingsErrorHandler(s), EpisodesTimingsFallback(s))
                    }
                    .let { timingsObservables ->
                        fk.j_2.zipIterable(timingsObservables, ResultMapper.timingMapsFlatten, false, 1)
                    }
                    .doOnNext(SeasonsFunction(s2, 1))
                    .let { t_2(it, SwitchFunction(s2)) }
            }

            // The stored throwable is wrapped with the profile's effective id. An error or
            // completion notification has no value, so the id is null then.
            18 -> {
                val s2 = target as Throwable

                val profile = (input as io.reactivex.Notification<*>).value as UserProfile?
                result = PaymentErrorException(s2, null, profile?.effectiveId)
            }

            19 -> {
                val s = target as (String) -> Any?

                result = s.invoke(input as String)
            }

            20 -> {
                val s = target as BaseSplashViewModel
                val s2 = input as ValueHolder<*>

                result = s.observeGiftAction(s2, s.getCommunicationInteractor, s.evgenCommunicationAnalytics, s.splashPageStat, s.giftProvider)
            }

            // With no gift action the branch emits a triple of nulls. Otherwise, a timeout after
            // timeoutSec seconds or any other error is turned into a value by StartupInfoMapper.
            21 -> {
                val s = target as BaseStartupViewModel

                result = s.observeGiftAction()?.timeout(s.timeoutSec, TimeUnit.SECONDS)?.onErrorReturnFrom(StartupInfoMapper)
                    ?: Triple(null, null, null).toObservable()
            }

            // Polls the purchase status for the order id and status carried by the promocode
            // result.
            22 -> {
                val s = target as ExecSubscriptionPaymentViewModel
                val status = input as ActivatePromocodeResult
                result = s.getSuccessPurchaseStatusObservable(status.orderId, status.status)
            }

            // A block id without a child mode fails with BlockIdIsEmptyException instead of
            // requesting promo options.
            23 -> {
                val s = target as HdChildSubscriptionDialogViewModel
                val s2 = input as BlockId

                result = s2.childMode?.let { childMode ->
                    s.getSubscriptionOptionsPromoInteractor(
                        childMode,
                        null,
                        s.inAppSettings.serviceId,
                    )
                } ?: throw BlockIdIsEmptyException()
            }

            // The header uses the item's film id and the loaded drawable, which may be null, with
            // the last two arguments left null.
            24 -> {
                val s = target as PromoblockItem

                val holder = input as ValueHolder<Drawable>
                result = PromoblockHeaderItem(
                    s.filmId,
                    holder.value,
                    null,
                    null,
                )
            }

            25 -> {
                val s = target as HdHomeViewModel

                result = s.loadHomeData()
            }

            // The mapper runs only for its side effect, and the stream gets Unit.
            26 -> {
                val s = target as ItemMapper<ContentData>
                s.invoke(input as ContentData)
                result = Unit
            }

            // Both selected options pass through the same discount check, and the pair keeps its
            // order.
            27 -> {
                val s = target as SelectPurchaseOptionViewModel

                val selectedOptionsPair = input as Pair<FilmPurchaseOption, FilmPurchaseOption>
                result = s.stripInvalidDiscount(selectedOptionsPair.first) to s.stripInvalidDiscount(selectedOptionsPair.second)
            }

            // The first slot of the incoming tuple is replaced by the stored selection, while the
            // three drawables are kept.
            28 -> {
                val s = target as SportSelections.MainSelection

                val tuple4 = input as Tuple4<*, Drawable?, Drawable?, Drawable?>
                result = Tuple4(s, tuple4.item1, tuple4.item2, tuple4.item3)
            }

            else -> {
                // Only mode 29 reaches this branch. Each promo image URL gets the 460x690 size
                // spec before the list is passed to the loader.
                val viewModel = target as SubscriptionProductDetailViewModel

                val subscriptionPromo = input as SubscriptionPromo
                val imageUrls = subscriptionPromo.imagesUrls.map { url ->
                    ContentUtils.withImageSizeSpec(url, "460x690")
                }

                result = viewModel.imagesLoader(imageUrls)
            }
        }

        return result
    }
}
