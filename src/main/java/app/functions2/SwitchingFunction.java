/*
 * Packs many small reactive steps into one Function2 class. A constructor captures two values and
 * fixes kind, and apply then dispatches on kind to a private static method that gets those two
 * values plus the incoming element. Most steps build RxJava Observables or Singles for purchase
 * polling, payment, content loading, playback data, suggestions and home-page items. A few return
 * plain values such as a Pair, Triple, Tuple6 or a copied data object. Some steps create further
 * SwitchingFunction instances for their next stage, as kinds 14, 21 and 24 do. Instances hold no
 * mutable state; shared state lives in captured objects such as a repository lock and cache, a
 * BehaviorSubject or a PaymentSession.
 */
package app.functions2;

import android.content.Context;

import validation.MultiRuleHandler;

import com.android.billingclient.api.Purchase;
import com.yandex.passport.api.PassportUid;

import app.utils.SecurityUtilsKt;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableMaterialize;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

import purchase.CombinedListFetcher;
import purchase.ActivatedPromocodePurchaser;
import purchase.ContentUserRatingRequest;
import purchase.AuthTokenLoader;
import purchase.SubscriptionOptionsLoader;
import purchase.TokenBoundLoader;

import app.android.res.SupportData;
import app.android.res.Tuple6;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.callbacks2.StartupCombiner;
import app.callbacks2.PurchaseOrderMapper;

import app.device.Result2;
import api.BackendApi;
import io.reactivex.subjects.BehaviorSubject;
import combine.StreamsZipper;
import app.error.ValueHolder;
import app.loaders.GetCommunicationInteractor;
import app.content.model.ContentMetadata;
import app.content.model.ContentRatingModel;
import app.content.model.PurchaseOptionsModel;
import app.player2.PlayerStream;
import reactive.Function2;
import images.ImageSizeSpecsKt;
import kotlin.Unit;
import app.reporting.HttpLogger;
import app.payment.FilmPurchaseOrderStatus;
import app.payment.PurchaseState;
import content.playback.CachedContentInfo;
import content.playback.ContentManifestRepository;
import content.playback.ContentInfo;
import content.playback.PlaybackContext;
import app.content.ContentData;
import app.content.Labeled;
import app.content.PromoblockHeaderItem;
import user.UserProfile2;
import analytics3.PromoId;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Single;
import stream.model.ContentStream2;
import suggest.SuggestModel;
import suggest.SuggestedFilm;
import suggest.SuggestedPerson;
import watchnext.WatchNextItemModel;
import watchnext.WatchNextModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.data.exception.ObjectNotFoundException;
import ru.syreno.data.model.content.ContentType;
import ru.syreno.data.model.content.ContentUserRating;
import ru.syreno.data.model.content.CoverLogo;
import ru.syreno.data.model.content.Episode;
import ru.syreno.data.model.content.Season;
import ru.syreno.data.model.notification.NotificationModel;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.data.model.payment.FilmPurchaseStatus;
import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.data.model.payment.PaymentInfo;
import ru.syreno.data.model.promotions.Config;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.communication.Communication;
import ru.syreno.domain.exception.PaymentErrorException;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.domain.model.CashbackOption;
import ru.syreno.domain.model.PaymentSession;
import ru.syreno.domain.model.PromoblockItem;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.model.playerdata.ContentPlayerData;
import ru.syreno.domain.model.playerdata.FilmPlayerData;
import ru.syreno.domain.player.VideoPlaybackInfo;
import ru.syreno.domain.utils.SeasonEpisodeModelBuilder;
import ru.syreno.domain.utils.SeasonsUtilsKt;
import app.android.layout.ResponseUtilsKt;
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BaseHdEpisodesViewModel;
import ru.syreno.domain.viewmodel.BaseLicensedContentPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BasePaymentViewModel;
import ru.syreno.domain.viewmodel.BaseStartupViewModel;
import ru.syreno.domain.viewmodel.BaseSuggestViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.SeasonEpisodeToPlayNotFoundException;
import ru.syreno.domain.viewmodel.StatusHandler;
import ru.yandex.video.ott.data.dto.Ott;
import ru.yandex.video.ott.data.dto.OttVideoData;

/**
 * Shared function implementation: {@link #kind} selects which captured lambda runs,
 * with {@link #first} and {@link #second} holding its captured values.
 */
public final class SwitchingFunction implements Function2 {
    /**
     * Set by the constructor that was called and never changed. Values 0 through 28 select the
     * matching case in apply. Any other value falls to loadSelectionItem, including the 29 set by
     * the (HdHomePageSelectionWindowViewModel, PromoblockItem) constructor.
     */
    public final int kind;
    /**
     * Both captured values are stored as Object and cast only inside apply. A value of the wrong
     * type therefore fails with ClassCastException when apply runs, not when the instance is
     * built.
     */
    public final Object first, second;

    /**
     * Casts first, second and the incoming value to the types the selected step declares, and
     * returns whatever that step builds. For most kinds that is an Observable or Single. For
     * several, such as 8, 10, 11, 16, 20, 22, 25 and 27, it is a plain value.
     */
    @Override
    public final Object apply(Object value) {
        // Steps such as resubmitOnConflict and handleLoadError rethrow the incoming Throwable,
        // which may be checked. Catching here and passing it through sneakyThrow lets apply keep a
        // signature without a throws clause.
        try {
            switch (kind) {
                case 0:
                    return SwitchingFunction.pollFilmPurchaseStatus((PurchaseVerifier)first, (String)second, (Long)value);
                case 1:
                    return SwitchingFunction.resubmitOnConflict(
                            (GoogleBillingRepository)first, (Purchase)second, (Throwable)value);
                case 2:
                    return SwitchingFunction.loadRequests((SubscriptionOptionsLoader)first, (String)second, (PromoId)value);
                case 3:
                    return SwitchingFunction.loadWithToken((TokenBoundLoader)first, (String)second, (String)value);
                case 4:
                    return SwitchingFunction.authorize((AuthTokenLoader)first, (String)second, (String)value);
                case 5:
                    return SwitchingFunction.loadUserRating((ContentUserRatingRequest)first, (String)second, (ContentRatingModel)value);
                case 6:
                    return SwitchingFunction.loadExpInfos((CombinedListFetcher)first, (Long)second, (Triple)value);
                case 7:
                    return SwitchingFunction.handleLoadError((Object)first, (HttpLogger)second, (Throwable)value);
                case 8:
                    return SwitchingFunction.buildCommunication((GetCommunicationInteractor)first, (Communication)second, (Map)value);
                case 9:
                    return SwitchingFunction.loadContentData((GetContentDataInteractor)first, (String)second, (ContentMetadata)value);
                case 10:
                    return SwitchingFunction.cacheContentInfo((ContentManifestRepository)first, (String)second, (Pair)value);
                case 11:
                    return SwitchingFunction.combineWatchNext((WatchNextModel)first, (WatchNextItemModel)second, (ValueHolder)value);
                case 12:
                    return SwitchingFunction.loadCached((Observable)first, (BehaviorSubject)second, (Result2)value);
                case 13:
                    return SwitchingFunction.loadExecPaymentInfo(
                            (BaseExecFilmPaymentViewModel)first, (FilmPurchaseOrderMetadata)second, (Unit)value);
                case 14:
                    return SwitchingFunction.processPurchaseOrder(
                            (BaseFilmPaymentMethodsViewModel)first, (PaymentSession)second, (FilmPurchaseOrderMetadata)value);
                case 15:
                    return SwitchingFunction.loadMethodsPaymentInfo(
                            (BaseFilmPaymentMethodsViewModel)first, (FilmPurchaseOrderMetadata)second, (Unit)value);
                case 16:
                    return SwitchingFunction.handlePaymentResponse((FilmPurchaseOrderMetadata)first, (PaymentSession)second, (Response)value);
                case 17:
                    return SwitchingFunction.createPlayerContentInfo((BaseFilmPlayerActivityViewModel)first, (FilmPlayerData)second, (Pair)value);
                case 18:
                    return SwitchingFunction.updatePurchaseStatus(
                            (BaseHdContentCardViewModel)first, (BaseHdContentCardViewModel.ContentInfo)second, (FilmPurchaseOrderStatus)value);
                case 19:
                    return SwitchingFunction.loadSeasonStreams(
                            (BaseHdContentCardViewModel)first, (ContentMetadata)second, (Pair)value);
                case 20:
                    return SwitchingFunction.updateContentStatus(
                            (BaseHdContentCardViewModel.ContentInfo)first, second, (ValueHolder)value);
                case 21:
                    return SwitchingFunction.loadEpisodePurchases((BaseHdEpisodesViewModel)first, (Tuple6)second, (PurchaseOptionsModel)value);
                case 22:
                    return SwitchingFunction.attachPurchases((Tuple6)first, (PurchaseOptionsModel)second, (Map)value);
                case 23:
                    return SwitchingFunction.createLicensedContentInfo((BaseLicensedContentPlayerActivityViewModel)first, (Labeled)second, (Pair)value);
                case 24:
                    return SwitchingFunction.loadPaymentError((BasePaymentViewModel)first, (Throwable)second, (Notification)value);
                case 25:
                    return SwitchingFunction.createPaymentError((Throwable)first, (Notification)second, (Notification)value);
                case 26:
                    return SwitchingFunction.startup(
                            (BaseStartupViewModel)first, (Context)second, (Boolean)value);
                case 27:
                    return SwitchingFunction.mapSuggest((BaseSuggestViewModel)first, (String)second, (Pair)value);
                case 28:
                    return SwitchingFunction.purchaseSubscription((ExecSubscriptionPaymentViewModel)first, (PaymentCard)second, (String)value);
                default:
            }
            // Kind 29 reaches this call through the default branch, since the switch has no case
            // for it.
            return SwitchingFunction.loadSelectionItem(
                    (HdHomePageSelectionWindowViewModel)first, (PromoblockItem)second, (PromoblockHeaderItem)value);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only gives the compiler a
            // terminating statement for the catch block.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the tick's value. Each call asks again for the metadata of the same purchaseId and
     * maps every emitted status object to its purchase metadata. Nothing is subscribed here; the
     * returned ObservableMap runs only when the caller subscribes.
     */
    private static Object pollFilmPurchaseStatus(PurchaseVerifier purchaseVerifier, String purchaseId, Long tick) {
        Observable<billing.purchase.FilmPurchaseOrderStatus> statusLoader = purchaseVerifier.networkDirector.api.getPurchaseMetadata(purchaseId);
        io.reactivex.functions.Function<billing.purchase.FilmPurchaseOrderStatus, Object> mapper =
                billing.purchase.FilmPurchaseOrderStatus::getPurchaseMetadata;
        // Fails at once with NullPointerException if the api hands back null instead of an
        // Observable.
        Objects.requireNonNull(statusLoader);
        return new ObservableMap<>(statusLoader, mapper);
    }

    /**
     * Works as an error handler: the incoming error is either rethrown or replaced by a Single
     * from a new metadata request. Example: an HttpException with code 409 leads to the request. A
     * 500 HttpException, an IOException or any other non-HTTP error is rethrown unchanged.
     */
    private static Object resubmitOnConflict(GoogleBillingRepository purchaseSubmitter, Purchase purchase, Throwable error)
            throws Throwable {
        // Narrows the error to an HTTP status code, leaving code null for anything that is not an
        // HttpException.
        HttpException httpException;
        if (error instanceof HttpException) {
            httpException = (HttpException) error;
        } else {
            httpException = null;
        }
        Integer code;
        if (httpException == null) {
            code = null;
        } else {
            code = httpException.code();
        }
        // Only a 409 Conflict is recovered from; any other error is passed on.
        if (code == null || code.intValue() != 409) {
            throw error;
        }
        com.android.billingclient.api.AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        String accountId = null;
        if (accountIdentifiers != null) {
            accountId = accountIdentifiers.getObfuscatedAccountId();
        }
        // A purchase without account identifiers, or with a null account id, fails here with
        // NullPointerException and no request is made.
        Objects.requireNonNull(accountId);
        // The account id is the purchase id the order was created with; its metadata is asked for
        // again. Only completion matters to the caller, so the emitted status is not mapped.
        return purchaseSubmitter.api.networkDirector.api.getPurchaseMetadata(accountId).firstOrError();
    }

    /**
     * Builds the subscription-options request from the loader's stored settings, the promo id of
     * the incoming PromoId and the captured query. The third argument is always null.
     */
    private static Object loadRequests(SubscriptionOptionsLoader requestsLoader, String query, PromoId actualPromo) {
        BackendApi api = requestsLoader.repository.getApiService();
        int page = requestsLoader.pageSize;
        int pageSize = requestsLoader.region;
        String promoId = actualPromo.getPromoId();
        // Stays null for loaders that are not authorized, so the filter argument is only ever TRUE
        // or null, never FALSE.
        Boolean filter = null;
        if (requestsLoader.authorized) {
            filter = Boolean.TRUE;
        }
        return api.getSubscriptionOptions(page, pageSize, null, promoId, query, filter);
    }

    /**
     * The captured token goes first and the incoming device id second.
     */
    private static Object loadWithToken(TokenBoundLoader tokenBoundLoader, String token, String deviceId) {
        // The loader's result must be an Observable, or this cast throws ClassCastException.
        return (Observable) tokenBoundLoader.requestLoader.invoke(token, deviceId);
    }

    /**
     * Adds the authorization scheme only when it is missing. "abc" becomes "OAuth abc", while
     * "OAuth abc" is sent unchanged. The check is case-sensitive and needs the trailing space, so
     * "oauth abc" becomes "OAuth oauth abc". The loader's pageSize field is sent as the first
     * argument.
     */
    private static Object authorize(AuthTokenLoader authTokenLoader, String authToken, String deviceId) {
        return authTokenLoader.repository.getApiService().createDeviceBinding(authTokenLoader.pageSize, deviceId,
                !authToken.startsWith("OAuth ") ? "OAuth " + authToken : authToken);
    }

    /**
     * Prefers the rating already in the model. A rating of 7.6 is truncated by intValue to 7 and
     * emitted at once in a SingleJust, with no request. Only when the model has no rating is the
     * cached rating request made for contentId, its result mapped to a ContentUserRating by
     * TO_CONTENT_USER_RATING.
     */
    private static Object loadUserRating(ContentUserRatingRequest request, String contentId, ContentRatingModel contentRating) {
        Object result = null;
        Number rating = contentRating.getRating();
        if (rating != null) {
            Integer value = rating.intValue();
            ContentUserRating userRating = new ContentUserRating(value);
            result = new io.reactivex.internal.operators.single.SingleJust<>(userRating);
        }
        if (result == null) {
            Single fallback = request.cachedRatingRequest.invoke(contentId);
            ResponseMapper toUserRating = ResponseMapper.TO_CONTENT_USER_RATING;
            result = new io.reactivex.internal.operators.single.SingleMap<>(fallback, toUserRating);
        }
        return result;
    }

    /**
     * Requests the experiment list from the local source for the user id and three device
     * identifiers. Gson parses the response body as CombinedListFetcher.LIST_TYPE, reading it as a
     * character stream. A response whose body is null maps to null instead of being parsed.
     */
    private static Object loadExpInfos(CombinedListFetcher fetcher, Long uid, Triple triple) {
        String metricaUuid = (String) triple.getFirst();
        String metricaDeviceId = (String) triple.getSecond();
        String generatedDeviceId = (String) triple.getThird();
        // triple arrives as (metricaUuid, metricaDeviceId, generatedDeviceId), but getTvExperiment
        // takes generatedDeviceId before the other two. Swapping these arguments sends the ids in
        // the wrong slots.
        return ObservableUtilsKt.mapToResult(fetcher.cacheProvider.getLocalSource().getTvExperiment(uid, generatedDeviceId, metricaUuid, metricaDeviceId),
                response -> response.body() == null ? null
                        : fetcher.gson.fromJson(response.body().charStream(), CombinedListFetcher.LIST_TYPE));
    }

    /**
     * Error handler. ObjectNotFoundException becomes the captured fallback value, so a missing
     * object reads as that value instead of failing. Every other error is reported, with the
     * Retrofit response for an HttpException and a null response otherwise, and is then rethrown
     * unchanged.
     */
    private static Object handleLoadError(Object empty, HttpLogger networkErrorReporter, Throwable error) throws Throwable {
        if (error instanceof ObjectNotFoundException) {
            return empty;
        }
        HttpException httpException;
        if (error instanceof HttpException) {
            httpException = (HttpException) error;
        } else {
            httpException = null;
        }
        Response response = null;
        if (httpException != null) {
            response = httpException.response();
        }
        networkErrorReporter.reportRetrofitError(error, response);
        throw error;
    }

    /**
     * Builds a new Communication that keeps the promotion's id and type but carries a config
     * rebuilt from the promotion's config and the incoming map. The result is wrapped in a
     * ValueHolder.
     */
    private static Object buildCommunication(GetCommunicationInteractor interactor, Communication promotion, Map map) {
        Config config = interactor.buildConfig(promotion.getConfig(), map);
        String id = promotion.getId();
        Communication.CommunicationType type = promotion.getType();
        return new ValueHolder<>(new Communication(id, type, config));
    }

    private static Object loadContentData(GetContentDataInteractor interactor, String contentId, ContentMetadata metadata) {
        // Seasons are loaded only for TV_SERIES. Other content types get an empty holder.
        Observable seasons = metadata.getContentType() == ContentType.TV_SERIES
                ? ObservableUtilsKt.toResult(interactor.getSeasonsInteractor().invoke(contentId))
                : ObservableUtilsKt.emptyResult();
        // Every seasons result is paired with the same captured metadata, so downstream code
        // receives (metadata, seasons result) pairs.
        io.reactivex.functions.Function<Object, Object> withMetadata = seasonsOptional -> new Pair<>(metadata, seasonsOptional);
        return new ObservableMap<>(seasons, withMetadata);
    }

    /**
     * Rebuilds the content info with the watch position stored for contentId and caches it
     * together with the creation time from the pair. Every other field is copied from the incoming
     * info. The returned object is the same one placed in the cache.
     */
    private static Object cacheContentInfo(ContentManifestRepository repository, String contentId, Pair pair) {
        ContentInfo contentInfo = (ContentInfo) pair.getFirst();
        // The pair's second item may be any Number; it is converted with longValue to give the
        // cache entry's creation time.
        long creationTime = ((Number) pair.getSecond()).longValue();
        // The watch position is read from the repository at this point, so the rebuilt info
        // carries that value and not the one in the incoming info.
        long watchPosition = repository.getWatchPosition(contentId);
        PlaybackContext filmInfo = contentInfo.playbackContext;
        String title = contentInfo.audioLanguage;
        String originalTitle = contentInfo.subtitleLanguage;
        String posterUrl = contentInfo.sessionId;
        boolean restricted = contentInfo.multiplex;
        Ott.PlayerRestrictionConfig playerRestrictionConfig = contentInfo.playerRestrictionConfig;
        Ott.ConcurrencyArbiterConfig concurrencyArbiterConfig = contentInfo.concurrencyArbiterConfig;
        List<Triple<ContentStream2, PlayerStream, Ott.TrackingData>> streams = contentInfo.streams;
        ContentInfo updated = new ContentInfo(filmInfo, title, originalTitle, watchPosition, posterUrl, restricted,
                playerRestrictionConfig, concurrencyArbiterConfig, streams);
        // contentCache is written under repository.lock. Code elsewhere that reads or writes it has
        // to hold the same lock.
        synchronized (repository.lock) {
            repository.contentCache.put(contentId, new CachedContentInfo(updated, creationTime));
        }
        return updated;
    }

    /**
     * Packs the two captured models and the incoming holder into one Triple, in that order.
     */
    private static Object combineWatchNext(WatchNextModel watchNextModel, WatchNextItemModel watchNextItemModel, ValueHolder holder) {
        return new Triple<>(watchNextModel, watchNextItemModel, holder);
    }

    private static Object loadCached(Observable contentLoader, BehaviorSubject contentCacher, Result2 state) {
        Observable result;
        // A Success result is emitted directly and contentLoader is never subscribed. Any other
        // state marks contentCacher Loading, loads, passes each item to contentCacher as Success,
        // and sets it back to Empty on an error.
        if (state instanceof Result2.Success) {
            Object cached = ((Result2.Success) state).content;
            // A Success state whose content is null fails here with NullPointerException.
            Objects.requireNonNull(cached);
            result = ObservableUtilsKt.toObservable(cached);
        } else {
            // doOnSubscribe pushes Loading on every subscription, before contentLoader emits
            // anything. Two subscribers therefore push Loading twice and each runs its own load.
            Observable loader = contentLoader.doOnSubscribe(disposable -> contentCacher.onNext(Result2.Loading.INSTANCE));
            result = loader.doOnNext(content -> contentCacher.onNext(new Result2.Success<>(content)))
                    .doOnError(error -> contentCacher.onNext(Result2.Empty.INSTANCE));
        }
        return result;
    }

    /**
     * The Unit value only signals that the previous step finished; the order id comes from the
     * captured metadata.
     */
    private static Object loadExecPaymentInfo(BaseExecFilmPaymentViewModel viewModel,
            FilmPurchaseOrderMetadata purchaseOrderMetadata, Unit marker) {
        return viewModel.execFilmPayment(purchaseOrderMetadata.getOrderId());
    }

    /**
     * Chooses the next payment step from the order status, checked in the order success, new, then
     * wait-for-payment. A successful order emits PaymentInfo.EMPTY. A new order runs the optional
     * cashback step and then the payment. A waiting order reuses its own payment url. Any other
     * status fails with InvalidPurchaseStatusException.
     */
    private static Object processPurchaseOrder(BaseFilmPaymentMethodsViewModel viewModel, PaymentSession paymentSession,
            FilmPurchaseOrderMetadata purchaseOrder) throws Throwable {
        Observable result;
        if (purchaseOrder.getStatus().getSuccess()) {
            result = ObservableUtilsKt.toObservable(PaymentInfo.EMPTY);
        } else if (purchaseOrder.getStatus().getNew()) {
            Observable cashback;
            // Cashback is spent only for the SPEND option. Otherwise a single Unit
            // stands in, so the payment-info step below still runs exactly once.
            if (viewModel.getCashbackOption() == CashbackOption.SPEND) {
                Observable spending = viewModel.getActivateCashbackInteractor().invoke(purchaseOrder.getOrderId());
                // The wallet purchase read from the cashback response body is stored on the view
                // model before the response is reduced to Unit.
                Observable tracked = spending.doOnNext(response -> viewModel.setWalletPurchase(
                        (ru.syreno.data.model.payment.WalletPurchase) ((Response) response).body()));
                DataMapper toMarker = DataMapper.RESPONSE_TO_UNIT;
                cashback = new ObservableMap<>(tracked, toMarker);
            } else {
                cashback = ObservableUtilsKt.toObservable(Unit.INSTANCE);
            }
            // (viewModel, purchaseOrder) selects kind 15, so each Unit from the cashback step
            // calls execPayment with the order id.
            Observable payment = cashback.flatMap(new SwitchingFunction(viewModel, purchaseOrder));
            // (purchaseOrder, paymentSession) selects kind 16, handlePaymentResponse, which turns
            // each payment response into PaymentInfo and records it on the session.
            SwitchingFunction toPaymentInfo = new SwitchingFunction(purchaseOrder, paymentSession);
            result = new ObservableMap<>(payment, toPaymentInfo);
        } else {
            if (!purchaseOrder.getStatus().getWaitForPayment()) {
                FilmPurchaseStatus status = purchaseOrder.getStatus();
                throw new InvalidPurchaseStatusException(status);
            }
            // A waiting order emits PaymentInfo built from its own payment url, the same shape
            // handlePaymentResponse builds for a 409. onPaymentInfo stores it on the session.
            Observable waiting = ObservableUtilsKt.toObservable(new PaymentInfo(null, null, purchaseOrder.getPaymentUrl()));
            result = waiting.doOnNext(info -> paymentSession.setPaymentInfo((PaymentInfo) info));
        }
        return result;
    }

    /**
     * As in loadExecPaymentInfo, the Unit is only a signal and the order id comes from the
     * captured order.
     */
    private static Object loadMethodsPaymentInfo(BaseFilmPaymentMethodsViewModel viewModel,
            FilmPurchaseOrderMetadata purchaseOrder, Unit marker) {
        return viewModel.execPayment(purchaseOrder.getOrderId());
    }

    private static Object handlePaymentResponse(FilmPurchaseOrderMetadata purchaseOrder, PaymentSession paymentSession,
            Response response) {
        PaymentInfo info;
        // 409 Conflict: the order is already waiting for payment.
        if (response.code() == 409) {
            // Only the status WAIT_FOR_PAYMENT is new; order id, payment url and the rest are
            // copied from purchaseOrder.
            FilmPurchaseOrderMetadata waitingOrder = purchaseOrder.copy(purchaseOrder.getOrderId(),
                    FilmPurchaseStatus.WAIT_FOR_PAYMENT, purchaseOrder.getPaymentUrl(), purchaseOrder.getAppliedDiscounts(),
                    purchaseOrder.getTrustInfo(), purchaseOrder.getBundled(), purchaseOrder.getInProcessing());
            paymentSession.setPurchaseOrder(waitingOrder);
            info = new PaymentInfo(null, null, waitingOrder.getPaymentUrl());
            paymentSession.setPaymentInfo(info);
        } else {
            // Any other failure code, for example 500, is thrown as an HttpException that carries
            // the response. Example: a 200 response whose body is a PaymentInfo stores that body
            // on the session and returns it.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            info = (PaymentInfo) response.body();
            paymentSession.setPaymentInfo(info);
            if (info == null) {
                throw new HttpException(response);
            }
        }
        return info;
    }

    /**
     * The pair's second item must be a ContentUserRating. Its Integer rating is passed unchanged
     * to whichever builder is used, the movie one or the episode one.
     */
    private static Object createPlayerContentInfo(BaseFilmPlayerActivityViewModel viewModel, FilmPlayerData playerData,
            Pair pair) throws Throwable {
        ContentData contentData = (ContentData) pair.getFirst();
        ContentUserRating userRating = (ContentUserRating) pair.getSecond();
        Integer rating = userRating.getUserRating();
        List seasons = contentData.seasons;
        // An episode is looked up by its id in the seasons. Without one the content plays as a
        // movie, with the user's own rating as the vote.
        SeasonEpisodeModel episodeToPlay = null;
        if (playerData instanceof FilmPlayerData.Episode && seasons != null) {
            String episodeId = ((FilmPlayerData.Episode) playerData).getEpisodeId();
            episodeToPlay = (SeasonEpisodeModel) SeasonsUtilsKt.findEpisodeById(seasons, episodeId, SeasonEpisodeModelBuilder.INSTANCE);
        }
        return episodeToPlay == null ? ResponseUtilsKt.toMovie(contentData, rating)
                : ResponseUtilsKt.toEpisode(contentData, episodeToPlay, rating);
    }

    private static Object updatePurchaseStatus(BaseHdContentCardViewModel viewModel,
            BaseHdContentCardViewModel.ContentInfo data, FilmPurchaseOrderStatus orderStatus) {
        FilmPurchaseOrderMetadata purchaseOrder = orderStatus.getPurchaseMetadata();
        Observable result;
        // Polling happens only while a purchase was found and an order is present. A null
        // purchaseFound counts as not found. Every other case reloads the purchase options once
        // with no status.
        if (Boolean.TRUE.equals(orderStatus.getPurchaseFound()) && purchaseOrder != null) {
            String orderId = purchaseOrder.getOrderId();
            // The first status request waits 2 seconds.
            Observable timer = Observable.interval(2L, TimeUnit.SECONDS);
            // concatMap waits for each status request to complete before it starts the request for
            // the next tick, so requests never overlap. Ticks that arrive meanwhile are queued.
            Observable polling = timer.concatMap(tick -> viewModel.getCheckFilmPurchaseOrderInteractor().invoke(orderId))
                    .map(order -> ((FilmPurchaseOrderMetadata) order).getStatus());
            // ObservableTakeUntilPredicate emits the status that matches and then completes. The
            // first successful or failed status therefore still reaches the updater, and polling
            // stops after it.
            io.reactivex.functions.Predicate<Object> predicate = status -> ((FilmPurchaseStatus) status).getSuccess()
                    || ((FilmPurchaseStatus) status).getPaymentFailed();
            Observable untilDone = new ObservableTakeUntilPredicate<>(polling, predicate);
            StatusHandler updater = new StatusHandler(data, viewModel);
            // Each status is turned into its update stream by a StatusHandler built from the
            // captured content info and view model.
            result = untilDone.flatMap(status -> updater.invoke(status));
        } else {
            result = viewModel.loadPurchaseOptions(data, null);
        }
        return result;
    }

    /**
     * Loads two stream lists and zips them. The first holds the content-level streams, taken from
     * the content id for non-series and from the first episode of the first season for a series.
     * The second holds the streams of the chosen episode, if there is one. Example: a series whose
     * first season has episodes e1 and e2 loads streams for e1. A series with no seasons gets an
     * empty first list.
     */
    private static Object loadSeasonStreams(BaseHdContentCardViewModel viewModel, ContentMetadata metadata, Pair pair) {
        List seasons = (List) pair.getFirst();
        SeasonEpisodeModel episodeToPlay = (SeasonEpisodeModel) pair.getSecond();
        Observable streams;
        if (metadata.getContentType() != ContentType.TV_SERIES) {
            streams = viewModel.getContentStreamsMetadataInteractor().invoke(viewModel.getContentId());
        } else {
            Observable firstEpisodeStreams = null;
            if (seasons != null) {
                // firstOrNull keeps an empty seasons or episodes list from throwing. A null or
                // empty value anywhere in the chain leaves firstEpisodeStreams null, and the empty
                // list is used.
                Season firstSeason = (Season) CollectionsKt.firstOrNull(seasons);
                if (firstSeason != null) {
                    List<Episode> episodes = firstSeason.getEpisodes();
                    if (episodes != null) {
                        Episode firstEpisode = CollectionsKt.firstOrNull(episodes);
                        if (firstEpisode != null) {
                            String episodeId = firstEpisode.getContentId();
                            if (episodeId != null) {
                                firstEpisodeStreams = viewModel.getContentStreamsMetadataInteractor().invoke(episodeId);
                            }
                        }
                    }
                }
            }
            streams = firstEpisodeStreams == null ? ObservableUtilsKt.toObservable(java.util.Collections.emptyList()) : firstEpisodeStreams;
        }
        // A failed streams load goes through the auth check and then gives the empty list.
        kotlin.jvm.functions.Function1<Throwable, Boolean> onStreamsError = error -> {
            viewModel.handleAuthError(error);
            return false;
        };
        List empty = java.util.Collections.emptyList();
        Observable streamsOrEmpty = ObservableUtilsKt.onNotHandledErrorReturnItem(streams, onStreamsError, empty);
        Observable episodeStreams;
        if (episodeToPlay != null) {
            // The chosen episode's content id is passed to the loader in a one-item list. The
            // loaded result goes through EPISODE_STREAMS_MAPPER and then through the same
            // auth-checking error fallback as the content streams.
            Observable loader = (Observable) viewModel.episodeStreamsLoader.invoke(SecurityUtilsKt.wrapInList(episodeToPlay.getEpisode().getContentId()));
            MappingFunctions toStreams = MappingFunctions.EPISODE_STREAMS_MAPPER;
            episodeStreams = ObservableUtilsKt.onNotHandledErrorReturnItem(new ObservableMap<>(loader, toStreams),
                    onStreamsError,
                    empty);
        } else {
            episodeStreams = ObservableUtilsKt.toObservable(empty);
        }
        // zip pairs the n-th item of each source, so one item from each source yields one combined
        // result. StreamsZipper builds that result using the chosen episode and the seasons.
        return Observable.zip(streamsOrEmpty, episodeStreams, new StreamsZipper(episodeToPlay, seasons));
    }

    /**
     * The holder's value is cast to a Purchase, so a holder with a null value puts a null purchase
     * into the copy.
     */
    private static Object updateContentStatus(BaseHdContentCardViewModel.ContentInfo data, Object status, ValueHolder holder) {
        // Only status and the holder's purchase replace values in data. Every other field keeps
        // its current value.
        return data.copy(data.getActiveUserSubprofile(), data.getMetadata(), data.getLogo(), data.getCoverThumbnail(),
                data.getSeasons(), data.getEpisodeToPlay(), data.getStreams(), data.getMetadataExt(),
                data.getDirectorsFilmography(), data.getUserRating(), data.isFavoriteOptional(),
                data.getMetadataLicenseAffected(), data.getTrailers(), data.getRecommendations(), (PurchaseState) status,
                (ru.syreno.data.model.purchases.Purchase) holder.value, data.getNotInterestedWatchStatus(),
                data.getWatchedStatus(), data.getPurchaseOptions(), data.getDiscountIcons(), data.getContentViewOptions());
    }

    /**
     * Loads the discount icons for the model's options and hands each result to kind 22,
     * attachPurchases, together with the captured tuple and options model.
     */
    private static Object loadEpisodePurchases(BaseHdEpisodesViewModel viewModel, Tuple6 data,
            PurchaseOptionsModel purchaseOptionsModel) {
        Observable purchases = viewModel.getDiscountIconsInteractor().invoke(purchaseOptionsModel.getOptions());
        SwitchingFunction attach = new SwitchingFunction(data, purchaseOptionsModel);
        Objects.requireNonNull(purchases);
        return new ObservableMap<>(purchases, attach);
    }

    /**
     * Keeps the tuple's first four items and puts the model's options and the incoming map in the
     * fifth and sixth slots. The incoming tuple's fifth and sixth items are not read.
     */
    private static Object attachPurchases(Tuple6 data, PurchaseOptionsModel purchaseOptionsModel, Map map) {
        List purchaseOptions = purchaseOptionsModel.getOptions();
        Object firstValue = data.item0;
        Object secondValue = data.item1;
        Object thirdValue = data.item2;
        Object fourthValue = data.item3;
        return new Tuple6<>(firstValue, secondValue, thirdValue, fourthValue, purchaseOptions, map);
    }

    /**
     * Splits the pair into playback info and video data. Together with the captured content info,
     * these are given to the view model with its current player data, which must be a
     * ContentPlayerData or the cast fails.
     */
    private static Object createLicensedContentInfo(BaseLicensedContentPlayerActivityViewModel viewModel, Labeled contentInfo,
            Pair pair) {
        VideoPlaybackInfo info = (VideoPlaybackInfo) pair.getFirst();
        OttVideoData data = (OttVideoData) pair.getSecond();
        return viewModel.buildPlayerData((ContentPlayerData) viewModel.getPlayerData(), contentInfo, info, data);
    }

    /**
     * Materializing the profile stream turns its items, its error and its completion into
     * Notification values. A failed profile load therefore still reaches createPaymentError
     * instead of ending the stream with that error.
     */
    private static Object loadPaymentError(BasePaymentViewModel viewModel, Throwable error, Notification supportInfo) {
        Observable profile = viewModel.getUserRepository().getPurchaseItems();
        Objects.requireNonNull(profile);
        ObservableMaterialize lastProfile = new ObservableMaterialize<>(profile);
        // (Throwable, Notification) selects kind 25, createPaymentError, applied to the loaded profile
        // holder.
        SwitchingFunction toError = new SwitchingFunction(error, supportInfo);
        return new ObservableMap<>(lastProfile, toError);
    }

    /**
     * Notification.getValue returns null for error and completion notifications, so those leave
     * uid null. Example: a profile stream that emits one profile and then completes yields two
     * exceptions after materialize, the first with that profile's uid and the second with a null
     * uid. The support notification is read the same way, so its data may also be null.
     */
    private static Object createPaymentError(Throwable error, Notification supportInfo, Notification profile) {
        SupportData supportData = (SupportData) supportInfo.getValue();
        UserProfile2 userProfile = (UserProfile2) profile.getValue();
        Long uid = null;
        if (userProfile != null) {
            uid = userProfile.getUid();
        }
        return new PaymentErrorException(error, supportData, uid);
    }

    private static Object startup(BaseStartupViewModel viewModel, Context appContext, Boolean authChecked) {
        // Unboxing a null authChecked throws NullPointerException. The view model loads the
        // startup info itself.
        return viewModel.loadStartupInfo(appContext, authChecked);
    }

    /**
     * Only the pair's first item is read. Its films and persons go through the view model's
     * filters, and the rebuilt model is paired with the captured query.
     */
    private static Object mapSuggest(BaseSuggestViewModel viewModel, String query, Pair pair) {
        SuggestModel body = (SuggestModel) pair.getFirst();
        List<SuggestedFilm> films = viewModel.filterFilms(body.getFilms());
        List<SuggestedPerson> people = viewModel.filterPersons(body.getPersons());
        SuggestModel mapped = new SuggestModel(films, people);
        return new Pair<>(query, mapped);
    }

    private static Object purchaseSubscription(ExecSubscriptionPaymentViewModel viewModel, PaymentCard paymentCard, String email) {
        // RegularPromocodeFunction buys with this card and maps the created order to its status.
        return new RegularPromocodeFunction(viewModel, paymentCard).apply(email);
    }

    /**
     * Combines four sources with zip: the film id, the title logo holder, the cover logo image and
     * the film's trailers. StartupCombiner merges them, and only the first combined item is kept,
     * as a Single.
     */
    private static Object loadSelectionItem(HdHomePageSelectionWindowViewModel viewModel, PromoblockItem item,
            PromoblockHeaderItem headerItem) {
        String id = item.getFilmId();
        app.content.model.LogoDrawable titleLogoId = item.getTitleLogo();
        CoverLogo coverLogo = item.getCoverLogo();
        String coverLogoUrl;
        if (coverLogo == null) {
            coverLogoUrl = null;
        } else {
            coverLogoUrl = coverLogo.getUrl();
        }
        // A promo item without a film id fails here with NullPointerException and the message
        // "item is null", before any loading starts.
        Objects.requireNonNull(id, "item is null");
        // The id is wrapped in a one-item Observable so it can take part in the zip.
        ObservableJust idSource = new ObservableJust<>(id);
        Observable titleLogo;
        if (titleLogoId == null) {
            titleLogo = null;
        } else {
            // A title logo present on the item needs no request. Its logo value is wrapped in a
            // ValueHolder and emitted at once, and any error is mapped by ERROR_TO_EMPTY_VALUE.
            Observable titleLogoLoader = ObservableUtilsKt.toObservable(new ValueHolder<>(titleLogoId.logo));
            DataMapper toTitleLogo = DataMapper.ERROR_TO_EMPTY_VALUE;
            titleLogo = new ObservableOnErrorReturn<>(titleLogoLoader, toTitleLogo);
        }
        // Items without a title logo, and those without a cover logo url, get emptyResult instead,
        // so every slot of the zip has a source.
        if (titleLogo == null) {
            titleLogo = ObservableUtilsKt.emptyResult();
        }
        Observable coverLogoLoader = null;
        if (coverLogoUrl != null) {
            // The cover image is requested only when the item has a cover logo with a non-null
            // url. The url is given the 222x333 size spec before loading.
            Observable loader = ObservableUtilsKt.toResult(
                    viewModel.imageLoader.invoke(ImageSizeSpecsKt.withImageSizeSpec(coverLogoUrl, "222x333")));
            DataMapper toCoverLogo = DataMapper.ERROR_TO_EMPTY_VALUE;
            coverLogoLoader = new ObservableOnErrorReturn<>(loader, toCoverLogo);
        }
        if (coverLogoLoader == null) {
            coverLogoLoader = ObservableUtilsKt.emptyResult();
        }
        // If any source completes without emitting, zip completes empty and firstOrError fails
        // with NoSuchElementException.
        return Observable.zip(idSource, titleLogo, coverLogoLoader, viewModel.getGetContentTrailersInteractor().invoke(id),
                new StartupCombiner(viewModel)).firstOrError();
    }

    public SwitchingFunction(GetContentDataInteractor getContentDataInteractor, String contentId) {
        kind = 9;
        this.first = getContentDataInteractor;
        this.second = contentId;
    }

    public SwitchingFunction(Throwable error, Notification supportInfo) {
        kind = 25;
        this.first = error;
        this.second = supportInfo;
    }

    public SwitchingFunction(SubscriptionOptionsLoader requestsLoader, String query) {
        kind = 2;
        this.first = requestsLoader;
        this.second = query;
    }

    public SwitchingFunction(GetCommunicationInteractor getCommunicationInteractor, Communication promotion) {
        kind = 8;
        this.first = getCommunicationInteractor;
        this.second = promotion;
    }

    public SwitchingFunction(PurchaseVerifier analyticsEvents, String purchaseId) {
        kind = 0;
        this.first = analyticsEvents;
        this.second = purchaseId;
    }

    public SwitchingFunction(GoogleBillingRepository purchaseSubmitter, Purchase purchase) {
        kind = 1;
        this.first = purchaseSubmitter;
        this.second = purchase;
    }

    public SwitchingFunction(TokenBoundLoader tokenBoundLoader, String token) {
        kind = 3;
        this.first = tokenBoundLoader;
        this.second = token;
    }

    /**
     * Java chooses among these overloads by the static types of the arguments, and that choice
     * sets kind. For example, (ContentInfo, Object) gives kind 20, while (Object, HttpLogger)
     * gives kind 7.
     */
    public SwitchingFunction(Object obj, HttpLogger httpLogger) {
        kind = 7;
        this.first = obj;
        this.second = httpLogger;
    }

    /**
     * status is cast to PurchaseState only when apply runs, so a value of another type fails at
     * that point rather than here.
     */
    public SwitchingFunction(BaseHdContentCardViewModel.ContentInfo contentInfo, Object status) {
        kind = 20;
        this.first = contentInfo;
        this.second = status;
    }

    public SwitchingFunction(AuthTokenLoader authTokenLoader, String authToken) {
        kind = 4;
        this.first = authTokenLoader;
        this.second = authToken;
    }

    public SwitchingFunction(Tuple6 data, PurchaseOptionsModel purchaseOptionsModel) {
        kind = 22;
        this.first = data;
        this.second = purchaseOptionsModel;
    }

    /**
     * The Observable is the loader that loadCached subscribes to only when the incoming state is
     * not a Success, and the subject receives the Loading, Success and Empty states.
     */
    public SwitchingFunction(Observable observable, BehaviorSubject contentCacher) {
        kind = 12;
        this.first = observable;
        this.second = contentCacher;
    }

    public SwitchingFunction(BaseFilmPaymentMethodsViewModel baseFilmPaymentMethodsViewModel, PaymentSession paymentSession) {
        kind = 14;
        this.first = baseFilmPaymentMethodsViewModel;
        this.second = paymentSession;
    }

    public SwitchingFunction(HdHomePageSelectionWindowViewModel hdHomePageSelectionWindowViewModel, PromoblockItem promoblockItem) {
        // Kind 29 has no case of its own in apply; the default branch handles it.
        kind = 29;
        this.first = hdHomePageSelectionWindowViewModel;
        this.second = promoblockItem;
    }

    public SwitchingFunction(WatchNextModel watchNextModel, WatchNextItemModel watchNextItemModel) {
        kind = 11;
        this.first = watchNextModel;
        this.second = watchNextItemModel;
    }

    public SwitchingFunction(ContentManifestRepository contentInfoRepository, String contentId) {
        kind = 10;
        this.first = contentInfoRepository;
        this.second = contentId;
    }

    public SwitchingFunction(CombinedListFetcher combinedListFetcher, Long uid) {
        kind = 6;
        this.first = combinedListFetcher;
        this.second = uid;
    }

    public SwitchingFunction(ContentUserRatingRequest contentUserRatingRequest, String str) {
        kind = 5;
        this.first = contentUserRatingRequest;
        this.second = str;
    }

    public SwitchingFunction(FilmPurchaseOrderMetadata filmPurchaseOrderMetadata, PaymentSession paymentSession) {
        kind = 16;
        this.first = filmPurchaseOrderMetadata;
        this.second = paymentSession;
    }

    public SwitchingFunction(BaseExecFilmPaymentViewModel baseExecFilmPaymentViewModel, FilmPurchaseOrderMetadata filmPurchaseOrderMetadata) {
        kind = 13;
        this.first = baseExecFilmPaymentViewModel;
        this.second = filmPurchaseOrderMetadata;
    }

    public SwitchingFunction(BaseFilmPaymentMethodsViewModel baseFilmPaymentMethodsViewModel, FilmPurchaseOrderMetadata filmPurchaseOrderMetadata) {
        kind = 15;
        this.first = baseFilmPaymentMethodsViewModel;
        this.second = filmPurchaseOrderMetadata;
    }

    public SwitchingFunction(BaseFilmPlayerActivityViewModel baseFilmPlayerActivityViewModel, FilmPlayerData filmPlayerData) {
        kind = 17;
        this.first = baseFilmPlayerActivityViewModel;
        this.second = filmPlayerData;
    }

    public SwitchingFunction(BaseHdContentCardViewModel baseHdContentCardViewModel, BaseHdContentCardViewModel.ContentInfo contentInfo) {
        kind = 18;
        this.first = baseHdContentCardViewModel;
        this.second = contentInfo;
    }

    public SwitchingFunction(BaseHdContentCardViewModel baseHdContentCardViewModel, ContentMetadata contentMetadata) {
        kind = 19;
        this.first = baseHdContentCardViewModel;
        this.second = contentMetadata;
    }

    public SwitchingFunction(BaseHdEpisodesViewModel baseHdEpisodesViewModel, Tuple6 data) {
        kind = 21;
        this.first = baseHdEpisodesViewModel;
        this.second = data;
    }

    public SwitchingFunction(BaseLicensedContentPlayerActivityViewModel baseLicensedContentPlayerActivityViewModel, Labeled labeled) {
        kind = 23;
        this.first = baseLicensedContentPlayerActivityViewModel;
        this.second = labeled;
    }

    public SwitchingFunction(BasePaymentViewModel basePaymentViewModel, Throwable error) {
        kind = 24;
        this.first = basePaymentViewModel;
        this.second = error;
    }

    public SwitchingFunction(BaseStartupViewModel baseStartupViewModel, Context context) {
        kind = 26;
        this.first = baseStartupViewModel;
        this.second = context;
    }

    public SwitchingFunction(BaseSuggestViewModel baseSuggestViewModel, String str) {
        kind = 27;
        this.first = baseSuggestViewModel;
        this.second = str;
    }

    public SwitchingFunction(ExecSubscriptionPaymentViewModel execSubscriptionPaymentViewModel, PaymentCard paymentCard) {
        kind = 28;
        this.first = execSubscriptionPaymentViewModel;
        this.second = paymentCard;
    }

    // Rethrows any throwable unchecked, so checked errors pass through apply unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or unchecked, is
        // thrown as it is.
        throw (T) thrown;
    }

}
