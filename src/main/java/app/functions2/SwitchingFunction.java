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
import app.callbacks2.CashbackSpendConsumer;
import app.callbacks2.LambdaMapper;
import app.callbacks2.LambdaPredicate;
import app.callbacks2.PaymentSessionConsumer;

import app.device.Result2;
import api.BackendApi;
import io.reactivex.subjects.BehaviorSubject;
import combine.StreamsZipper;
import common.IndexedFunction;
import app.error.ValueHolder;
import app.loaders.GetCommunicationInteractor;
import communication.GetStartupPromotionsInteractor;
import app.content.model.ContentMetadata;
import app.content.model.ContentRatingModel;
import app.content.model.PurchaseOptionsModel;
import converters.Converters;
import app.player2.PlayerStream;
import reactive.Function2;
import images.ImageSizeSpecsKt;
import mapping.ContentInfoMapper;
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
import sources.SourceFactory;
import startup.StartupTracker;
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
import ru.syreno.domain.utils.SeasonsUtilsKt;
import ru.syreno.domain.utils.SeasonsUtilsKt$findSeasonEpisodeToPlay$1;
import ru.syreno.domain.utils.SeasonsUtilsKt$findSeasonEpisodeToPlay$2;
import ru.syreno.domain.utils.SeasonsUtilsKt$findSeasonEpisodeToPlay$3;
import ru.syreno.domain.utils.SeasonsUtilsKt$getSeasonEpisode$4;
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getSeasonsAndEpisodeToPlayAndStreamsLoader$3$2;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getStreamsLoader$2;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$updatePurchaseStatus$1;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$updatePurchaseStatus$2;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$updatePurchaseStatus$3;
import ru.syreno.domain.viewmodel.BaseHdEpisodesViewModel;
import ru.syreno.domain.viewmodel.BaseLicensedContentPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BasePaymentViewModel;
import ru.syreno.domain.viewmodel.BaseStartupViewModel;
import ru.syreno.domain.viewmodel.BaseSuggestViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel$getCoverLogoLoader$1$1;
import ru.syreno.domain.viewmodel.SeasonEpisodeToPlayNotFoundException;
import ru.yandex.video.ott.data.dto.Ott;
import ru.yandex.video.ott.data.dto.OttVideoData;

/**
 * Shared function implementation: {@link #kind} selects which captured lambda runs,
 * with {@link #first} and {@link #second} holding its captured values.
 */
public final class SwitchingFunction implements Function2 {
    public final int kind;
    public final Object first, second;

    @Override
    public final Object apply(Object value) {
        try {
            // kind is fixed by the constructor that was called. Kinds 0 to 28 each have a case,
            // and every other value falls through to the default call below. So a new kind needs
            // its own case here, or it silently runs loadSelectionItem.
            switch (kind) {
                case 0:
                    return SwitchingFunction.pollFilmPurchaseStatus((PurchaseVerifier)first, (String)second, (Long)value);
                case 1:
                    return SwitchingFunction.resubmitOnConflict(
                            (PurchaseSubmitter)first, (Purchase)second, (Throwable)value);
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
            // Only the HdHomePageSelectionWindowViewModel constructor, which sets kind 29, is
            // meant to reach this call. With any other kind the casts here fail with
            // ClassCastException.
            return SwitchingFunction.loadSelectionItem(
                    (HdHomePageSelectionWindowViewModel)first, (PromoblockItem)second, (PromoblockHeaderItem)value);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves apply as the same object. sneakyThrow throws
            // itself, so the throw in this statement is never reached.
            throw sneakyThrow(thrown);
        }
    }

    private static Object pollFilmPurchaseStatus(PurchaseVerifier purchaseVerifier, String purchaseId, Long tick) {
        // tick is ignored. Each call issues a fresh status request for the same purchase id.
        Observable<billing.purchase.FilmPurchaseOrderStatus> statusLoader = purchaseVerifier.networkDirector.api.getPurchaseMetadata(purchaseId);
        io.reactivex.functions.Function<billing.purchase.FilmPurchaseOrderStatus, Object> mapper =
                billing.purchase.FilmPurchaseOrderStatus::getPurchaseMetadata;
        Objects.requireNonNull(statusLoader);
        return new ObservableMap<>(statusLoader, mapper);
    }

    private static Object resubmitOnConflict(PurchaseSubmitter purchaseSubmitter, Purchase purchase, Throwable error)
            throws Throwable {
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
            // code is null for any error that is not an HttpException, so the check below rethrows
            // such errors unchanged.
            code = httpException.code();
        }
        // Only a 409 Conflict is recovered from; any other error is passed on.
        if (code == null || code.intValue() != 409) {
            throw error;
        }
        AnalyticsEvents analyticsEvents = purchaseSubmitter.analyticsEvents;
        com.android.billingclient.api.AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        String accountId = null;
        if (accountIdentifiers != null) {
            accountId = accountIdentifiers.getObfuscatedAccountId();
        }
        // A purchase with no account identifiers leaves accountId null. This throws
        // NullPointerException instead of resubmitting.
        Objects.requireNonNull(accountId);
        Objects.requireNonNull(analyticsEvents);
        Single submission = analyticsEvents.api.service.submitPurchaseToken(accountId);
        MappingFunctions resultMapper = MappingFunctions.PURCHASE_SUBMIT_MAPPER;
        Objects.requireNonNull(submission);
        io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(submission,
                resultMapper);
        MultiRuleHandler errorHandler = MultiRuleHandler.SUBMIT_ERROR_HANDLER;
        return new io.reactivex.internal.operators.single.a_2<>(mapped, errorHandler);
    }

    private static Object loadRequests(SubscriptionOptionsLoader requestsLoader, String query, PromoId actualPromo) {
        BackendApi api = requestsLoader.repository.getApiService();
        int page = requestsLoader.pageSize;
        int pageSize = requestsLoader.region;
        String promoId = actualPromo.getPromoId();
        // filter is either TRUE or null and never FALSE, so a disabled filter is passed as null,
        // not as false.
        Boolean filter = null;
        if (requestsLoader.authorized) {
            filter = Boolean.TRUE;
        }
        return api.getSubscriptionOptions(page, pageSize, null, promoId, query, filter);
    }

    private static Object loadWithToken(TokenBoundLoader tokenBoundLoader, String token, String deviceId) {
        // The loader's result must be an Observable, or this cast throws ClassCastException.
        return (Observable) tokenBoundLoader.loader.invoke(token, deviceId);
    }

    private static Object authorize(AuthTokenLoader authTokenLoader, String authToken, String deviceId) {
        // The "OAuth " prefix is added only when missing. For example, "abc" becomes "OAuth abc",
        // while "OAuth abc" passes unchanged. The check is case-sensitive, so "oauth abc" becomes
        // "OAuth oauth abc".
        return authTokenLoader.repository.getApiService().createDeviceBinding(authTokenLoader.pageSize, deviceId,
                !authToken.startsWith("OAuth ") ? "OAuth " + authToken : authToken);
    }

    private static Object loadUserRating(ContentUserRatingRequest request, String contentId, ContentRatingModel contentRating) {
        Object result = null;
        Number rating = contentRating.getRating();
        // A rating already in the model wins, and no request is made. intValue truncates, so 7.9
        // becomes 7. The loader is called only when the rating is null.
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

    private static Object handleLoadError(Object empty, HttpLogger networkErrorReporter, Throwable error) throws Throwable {
        // ObjectNotFoundException becomes the captured fallback value and is not reported. Every
        // other error is reported and then rethrown.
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
            // response stays null for errors that are not HttpException, so report must accept a
            // null response.
            response = httpException.response();
        }
        networkErrorReporter.report(error, response);
        throw error;
    }

    private static Object buildCommunication(GetCommunicationInteractor interactor, Communication promotion, Map map) {
        // A new Communication is built with the same id and type and a config filled from the
        // template and map. promotion itself is not modified.
        Config config = interactor.buildConfig(promotion.configTemplate, map);
        String id = promotion.id;
        Communication.CommunicationType type = promotion.type;
        return SourceFactory.of(new Communication(id, type, config));
    }

    private static Object loadContentData(GetContentDataInteractor interactor, String contentId, ContentMetadata metadata) {
        // Seasons are loaded only for TV_SERIES. Other content types get an empty holder.
        Observable seasons = metadata.getContentType() == ContentType.TV_SERIES
                ? ObservableUtilsKt.toResult(interactor.getSeasonsInteractor().invoke(contentId))
                : ObservableUtilsKt.emptyResult();
        io.reactivex.functions.Function<Object, Object> withMetadata = seasonsOptional -> new Pair<>(metadata, seasonsOptional);
        return new ObservableMap<>(seasons, withMetadata);
    }

    private static Object cacheContentInfo(ContentManifestRepository repository, String contentId, Pair pair) {
        ContentInfo contentInfo = (ContentInfo) pair.getFirst();
        // The pair's second value must be a Number. It is stored with the info as its creation
        // time.
        long creationTime = ((Number) pair.getSecond()).longValue();
        // The watch position stored in the repository replaces the one in the incoming info. Every
        // other field is copied unchanged.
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
            // A Success holding null throws NullPointerException here rather than emitting.
            Objects.requireNonNull(cached);
            result = ObservableUtilsKt.toObservable(cached);
        } else {
            Observable loader = contentLoader.doOnSubscribe(disposable -> contentCacher.onNext(Result2.Loading.INSTANCE));
            result = loader.doOnNext(content -> contentCacher.onNext(new Result2.Success<>(content)))
                    .doOnError(error -> contentCacher.onNext(Result2.Empty.INSTANCE));
        }
        return result;
    }

    private static Object loadExecPaymentInfo(BaseExecFilmPaymentViewModel viewModel,
            FilmPurchaseOrderMetadata purchaseOrderMetadata, Unit marker) {
        // The marker only sequences this step. The order id always comes from the captured
        // metadata.
        return viewModel.execFilmPayment(purchaseOrderMetadata.getOrderId());
    }

    private static Object processPurchaseOrder(BaseFilmPaymentMethodsViewModel viewModel, PaymentSession paymentSession,
            FilmPurchaseOrderMetadata purchaseOrder) throws Throwable {
        Observable result;
        // The order of checks matters: success first, then new, then wait-for-payment. Any other
        // status throws InvalidPurchaseStatusException instead of emitting.
        if (purchaseOrder.getStatus().getSuccess()) {
            result = ObservableUtilsKt.toObservable(PaymentInfo.SUCCESSFUL);
        } else if (purchaseOrder.getStatus().getNew()) {
            Observable cashback;
            // Cashback is spent only for the SPEND option. Otherwise a single Unit
            // stands in, so the payment-info step below still runs exactly once.
            if (viewModel.cashbackOption == CashbackOption.SPEND) {
                Observable spending = viewModel.spendCashback.invoke(purchaseOrder.getOrderId());
                CashbackSpendConsumer onSpent = new CashbackSpendConsumer(viewModel, 1);
                Observable tracked = spending.doOnNext(onSpent);
                ResultFunctions toMarker = ResultFunctions.CASHBACK_MAPPER;
                cashback = new ObservableMap<>(tracked, toMarker);
            } else {
                cashback = ObservableUtilsKt.toObservable(Unit.INSTANCE);
            }
            // (BaseFilmPaymentMethodsViewModel, FilmPurchaseOrderMetadata) selects kind 15,
            // loadMethodsPaymentInfo, which ignores the marker and loads payment info for this
            // order id.
            Observable payment = cashback.flatMap(new SwitchingFunction(viewModel, purchaseOrder));
            // (FilmPurchaseOrderMetadata, PaymentSession) selects kind 16, handlePaymentResponse,
            // which turns the response into PaymentInfo and stores it on the session.
            SwitchingFunction toPaymentInfo = new SwitchingFunction(purchaseOrder, paymentSession);
            result = new ObservableMap<>(payment, toPaymentInfo);
        } else {
            if (!purchaseOrder.getStatus().getWaitForPayment()) {
                FilmPurchaseStatus status = purchaseOrder.getStatus();
                throw new InvalidPurchaseStatusException(status);
            }
            // A waiting order emits PaymentInfo built from its own payment details, the same shape
            // handlePaymentResponse builds for a 409. onPaymentInfo stores it on the session.
            Observable waiting = ObservableUtilsKt.toObservable(new PaymentInfo(null, null, purchaseOrder.getPaymentDetails(), 3));
            PaymentSessionConsumer onPaymentInfo = new PaymentSessionConsumer(paymentSession);
            result = waiting.doOnNext(onPaymentInfo);
        }
        return result;
    }

    private static Object loadMethodsPaymentInfo(BaseFilmPaymentMethodsViewModel viewModel,
            FilmPurchaseOrderMetadata purchaseOrder, Unit marker) {
        return viewModel.execPayment(purchaseOrder.getOrderId());
    }

    private static Object handlePaymentResponse(FilmPurchaseOrderMetadata purchaseOrder, PaymentSession paymentSession,
            Response response) {
        PaymentInfo info;
        // 409 Conflict: the order is already waiting for payment.
        if (response.code() == 409) {
            // copy$default uses mask 125, binary 1111101, which clears only bit 1. So only the
            // status argument WAIT_FOR_PAYMENT is applied, and order id, payment details and the
            // rest are copied from purchaseOrder.
            FilmPurchaseOrderMetadata waitingOrder = FilmPurchaseOrderMetadata.copy$default(purchaseOrder, null,
                    FilmPurchaseStatus.WAIT_FOR_PAYMENT, null, null, null, false, false, 125);
            // The session's order is replaced by the waiting copy before returning. Later steps
            // reading paymentSession therefore see WAIT_FOR_PAYMENT, not the status the request
            // was made with.
            paymentSession.purchaseOrder = waitingOrder;
            info = new PaymentInfo(null, null, waitingOrder.getPaymentDetails(), 3);
            paymentSession.paymentInfo = info;
        } else {
            // Every non-409 response that fails this check is rethrown as HttpException and leaves
            // paymentSession untouched.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            info = (PaymentInfo) response.body();
            // paymentInfo is assigned before the null check. A passing response with no body
            // therefore sets the session's paymentInfo to null and then throws.
            paymentSession.paymentInfo = info;
            if (info == null) {
                throw new HttpException(response);
            }
        }
        return info;
    }

    private static Object createPlayerContentInfo(BaseFilmPlayerActivityViewModel viewModel, FilmPlayerData playerData,
            Pair pair) throws Throwable {
        ContentData contentData = (ContentData) pair.getFirst();
        ContentUserRating userRating = (ContentUserRating) pair.getSecond();
        Integer rating = userRating.rating;
        ContentMetadata metadata = contentData.metadata;
        List seasons = contentData.seasons;
        Labeled contentInfo;
        // Only Movie and Episode are handled. Any other FilmPlayerData subtype throws
        // NoWhenBranchMatchedException.
        if (playerData instanceof FilmPlayerData.Movie) {
            viewModel.playbackTracker.track(playerData.getFilmId(), playerData.getContentId(), metadata.getId(),
                    metadata.getTitle(), null);
            contentInfo = ContentInfoMapper.toMovieInfo(contentData, rating);
        } else {
            if (!(playerData instanceof FilmPlayerData.Episode)) {
                throw new NoWhenBranchMatchedException();
            }
            SeasonEpisodeModel requestedEpisode;
            // The requested episode id is tried first. If it is missing, the first search rule is
            // tried, then the second. With no seasons or no match,
            // SeasonEpisodeToPlayNotFoundException is thrown before anything is tracked.
            if (seasons == null) {
                requestedEpisode = null;
            } else {
                String episodeId = ((FilmPlayerData.Episode) playerData).episodeId;
                requestedEpisode = SeasonsUtilsKt.getSeasonEpisode(seasons, episodeId, SeasonsUtilsKt$getSeasonEpisode$4.INSTANCE);
            }
            SeasonEpisodeModel episodeToPlay = null;
            if (requestedEpisode == null) {
                if (seasons != null) {
                    SeasonsUtilsKt$findSeasonEpisodeToPlay$3 convert = SeasonsUtilsKt$findSeasonEpisodeToPlay$3.INSTANCE;
                    Object found = SeasonsUtilsKt.findSeasonEpisode$default(seasons,
                            SeasonsUtilsKt$findSeasonEpisodeToPlay$1.INSTANCE, convert, false, 4);
                    episodeToPlay = (SeasonEpisodeModel) (found == null
                            ? SeasonsUtilsKt.findSeasonEpisode$default(seasons, SeasonsUtilsKt$findSeasonEpisodeToPlay$2.INSTANCE,
                            convert, false, 4) : found);
                }
            } else {
                episodeToPlay = requestedEpisode;
            }
            if (episodeToPlay == null) {
                throw new SeasonEpisodeToPlayNotFoundException();
            }
            viewModel.playbackTracker.track(playerData.getFilmId(), playerData.getContentId(), metadata.getId(),
                    metadata.getTitle(), episodeToPlay);
            contentInfo = ContentInfoMapper.toEpisodeInfo(contentData, episodeToPlay, rating);
        }
        // The listener is notified for both movies and episodes, and only after tracking
        // succeeded.
        viewModel.contentInfoListener.onContentLoaded(contentInfo.getLabel());
        return contentInfo;
    }

    private static Object updatePurchaseStatus(BaseHdContentCardViewModel viewModel,
            BaseHdContentCardViewModel.ContentInfo data, FilmPurchaseOrderStatus orderStatus) {
        FilmPurchaseOrderMetadata purchaseOrder = orderStatus.getPurchaseOrder();
        Observable result;
        // Polling happens only while the status says in progress and an order is present. A null
        // inProgress counts as not in progress. Every other case reloads content data once with no
        // order.
        if (Boolean.TRUE.equals(orderStatus.getInProgress()) && purchaseOrder != null) {
            String orderId = purchaseOrder.getOrderId();
            // The first status request waits 2 seconds and runs on the view model's scheduler.
            Observable timer = Observable.interval(2L, TimeUnit.SECONDS, viewModel.scheduler);
            BaseHdContentCardViewModel$updatePurchaseStatus$1 statusLoader = new BaseHdContentCardViewModel$updatePurchaseStatus$1(
                    purchaseOrder, viewModel, orderId);
            Observable polling = timer.concatMap(new IndexedFunction(statusLoader, 1));
            BaseHdContentCardViewModel$updatePurchaseStatus$2 stopCondition = BaseHdContentCardViewModel$updatePurchaseStatus$2.INSTANCE;
            LambdaPredicate predicate = new LambdaPredicate(stopCondition, 1);
            Observable untilDone = new ObservableTakeUntilPredicate<>(polling, predicate);
            BaseHdContentCardViewModel$updatePurchaseStatus$3 updater = new BaseHdContentCardViewModel$updatePurchaseStatus$3(
                    data, viewModel);
            result = untilDone.flatMap(new LambdaMapper(updater, 0));
        } else {
            result = viewModel.loadContentData(data, null);
        }
        return result;
    }

    private static Object loadSeasonStreams(BaseHdContentCardViewModel viewModel, ContentMetadata metadata, Pair pair) {
        List seasons = (List) pair.getFirst();
        SeasonEpisodeModel episodeToPlay = (SeasonEpisodeModel) pair.getSecond();
        Observable streams;
        // Non-series content loads streams for the content id itself. A series uses the episode
        // picked from the season list instead.
        if (metadata.getContentType() != ContentType.TV_SERIES) {
            streams = viewModel.streamsLoader.invoke(viewModel.contentId);
        } else {
            Observable firstEpisodeStreams = null;
            if (seasons != null) {
                Season firstSeason = (Season) CollectionsKt.firstOrNull(seasons);
                if (firstSeason != null) {
                    List<Episode> episodes = firstSeason.getEpisodes();
                    if (episodes != null) {
                        Episode firstEpisode = CollectionsKt.firstOrNull(episodes);
                        if (firstEpisode != null) {
                            String episodeId = firstEpisode.getId();
                            if (episodeId != null) {
                                firstEpisodeStreams = viewModel.streamsLoader.invoke(episodeId);
                            }
                        }
                    }
                }
            }
            // If seasons, the picked season, its episodes, the picked episode or its id is null,
            // an empty list is emitted. This keeps the zip below supplied.
            streams = firstEpisodeStreams == null ? ObservableUtilsKt.toObservable(java.util.Collections.emptyList()) : firstEpisodeStreams;
        }
        BaseHdContentCardViewModel$getStreamsLoader$2 onStreamsError = new BaseHdContentCardViewModel$getStreamsLoader$2(viewModel);
        List empty = java.util.Collections.emptyList();
        Observable streamsOrEmpty = ObservableUtilsKt.mapOrDefault(streams, onStreamsError, empty);
        Observable episodeStreams;
        // Episode streams are loaded only when an episode to play exists. Otherwise an empty list
        // keeps both zip inputs present.
        if (episodeToPlay != null) {
            Observable loader = viewModel.episodeStreamsLoader.invoke(SecurityUtilsKt.wrapInList(episodeToPlay.episode.getId()));
            MappingFunctions toStreams = MappingFunctions.EPISODE_STREAMS_MAPPER;
            episodeStreams = ObservableUtilsKt.mapOrDefault(new ObservableMap<>(loader, toStreams),
                    new BaseHdContentCardViewModel$getSeasonsAndEpisodeToPlayAndStreamsLoader$3$2(viewModel),
                    empty);
        } else {
            episodeStreams = ObservableUtilsKt.toObservable(empty);
        }
        return Observable.zip(streamsOrEmpty, episodeStreams, new StreamsZipper(episodeToPlay, seasons));
    }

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

    private static Object loadEpisodePurchases(BaseHdEpisodesViewModel viewModel, Tuple6 data,
            PurchaseOptionsModel purchaseOptionsModel) {
        Observable purchases = viewModel.purchasesLoader.invoke(purchaseOptionsModel.getPurchaseOptions());
        // (Tuple6, PurchaseOptionsModel) selects kind 22, attachPurchases, which is applied to the
        // loaded purchases map.
        SwitchingFunction attach = new SwitchingFunction(data, purchaseOptionsModel);
        Objects.requireNonNull(purchases);
        return new ObservableMap<>(purchases, attach);
    }

    private static Object attachPurchases(Tuple6 data, PurchaseOptionsModel purchaseOptionsModel, Map map) {
        List purchaseOptions = purchaseOptionsModel.getPurchaseOptions();
        Object firstValue = data.first;
        Object secondValue = data.second;
        Object thirdValue = data.third;
        Object fourthValue = data.fourth;
        // The first four values are kept. The fifth and sixth are replaced by the purchase options
        // and the loaded map.
        return new Tuple6<>(firstValue, secondValue, thirdValue, fourthValue, purchaseOptions, map);
    }

    private static Object createLicensedContentInfo(BaseLicensedContentPlayerActivityViewModel viewModel, Labeled contentInfo,
            Pair pair) {
        VideoPlaybackInfo info = (VideoPlaybackInfo) pair.getFirst();
        OttVideoData data = (OttVideoData) pair.getSecond();
        // The view model's player data must be a ContentPlayerData, or this cast throws.
        return viewModel.createContentInfo((ContentPlayerData) viewModel.getPlayerData(), contentInfo, info, data);
    }

    private static Object loadPaymentError(BasePaymentViewModel viewModel, Throwable error, Notification supportInfo) {
        Observable profile = viewModel.profileLoader.loadProfile();
        Objects.requireNonNull(profile);
        ObservableMaterialize lastProfile = new ObservableMaterialize<>(profile);
        // (Throwable, Notification) selects kind 25, createPaymentError, applied to the loaded profile
        // holder.
        SwitchingFunction toError = new SwitchingFunction(error, supportInfo);
        return new ObservableMap<>(lastProfile, toError);
    }

    private static Object createPaymentError(Throwable error, Notification supportInfo, Notification profile) {
        SupportData supportData = (SupportData) supportInfo.getValue();
        UserProfile2 userProfile = (UserProfile2) profile.getValue();
        Long uid = null;
        if (userProfile != null) {
            uid = userProfile.getUid();
        }
        // The exception is returned as a value, not thrown, so it reaches subscribers as an
        // emitted item. uid is null when no profile is present.
        return new PaymentErrorException(error, supportData, uid);
    }

    private static Object startup(BaseStartupViewModel viewModel, Context appContext, Boolean authChecked) {
        // Unboxing a null authChecked throws NullPointerException. First-launch tracking and the
        // session reset run before any source is built.
        if (!authChecked) {
            StartupTracker startupTracker = viewModel.startupTracker;
            startupTracker.onFirstLaunch(appContext, Converters.convert(viewModel.appVersion), Converters.convert(viewModel.buildType));
            viewModel.resetSession.invoke();
        }
        PassportUid uid = viewModel.passportManager.getCurrentUid();
        String token;
        Observable<Unit> userSync;
        // User data is synced only when both a uid and its token exist. Otherwise a single
        // Unit lets the auth flow continue.
        if (uid != null && (token = viewModel.passportManager.getToken(uid)) != null) {
            userSync = (Observable) viewModel.syncUserData.invoke(token);
        } else {
            userSync = null;
        }
        Observable authFlow = (userSync == null ? ObservableUtilsKt.toObservable(Unit.INSTANCE) : userSync)
                .flatMap(new CapturingFunction(viewModel));
        Observable<NotificationModel> notifications = viewModel.notificationsLoader.invoke();
        long timeout = viewModel.timeoutSeconds;
        TimeUnit unit = TimeUnit.SECONDS;
        // Notifications, config and promotions share the same timeoutSeconds limit. The auth flow
        // and profile have none.
        Observable notificationsWithTimeout = notifications.timeout(timeout, unit);
        Observable configWithTimeout = viewModel.configLoader.load().timeout(viewModel.timeoutSeconds, unit);
        GetStartupPromotionsInteractor promotionsInteractor = viewModel.promotionsInteractor;
        Observable promotions;
        if (promotionsInteractor == null) {
            promotions = null;
        } else {
            promotions = promotionsInteractor.invoke().timeout(viewModel.timeoutSeconds, unit);
        }
        // Without a promotions interactor a Pair of nulls stands in, so the combiner still
        // receives all five sources.
        Observable promotionsOrEmpty = promotions == null ? ObservableUtilsKt.toObservable(new Pair<>(null, null)) : promotions;
        Observable profile = viewModel.profileProvider.observe().flatMap(new StartupFunction(viewModel));
        StartupCombiner combiner = new StartupCombiner(viewModel);
        // StartupCombiner receives these five sources in this order. Reordering them changes which
        // value it gets in each position.
        return Observable.zipArray(Functions.toFunction(combiner), false, Observable.bufferSize(), authFlow, notificationsWithTimeout,
                configWithTimeout, promotionsOrEmpty, profile);
    }

    private static Object mapSuggest(BaseSuggestViewModel viewModel, String query, Pair pair) {
        SuggestModel body = (SuggestModel) pair.getFirst();
        List<SuggestedFilm> films = viewModel.filterFilms(body.getFilms());
        List<SuggestedPerson> people = viewModel.filterPersons(body.getPersons());
        SuggestModel mapped = new SuggestModel(films, people);
        // The query is returned with the mapped body so results can be matched to the query that
        // produced them.
        return new Pair<>(query, mapped);
    }

    private static Object purchaseSubscription(ExecSubscriptionPaymentViewModel viewModel, PaymentCard paymentCard, String email) {
        ActivatedPromocodePurchaser purchaser = viewModel.purchaser;
        PurchasePage purchasePage = viewModel.purchasePage;
        // Mask 8 (binary 1000) sets only bit 3, so the fourth argument's default applies. A
        // missing purchase page and an empty email are passed as null.
        return ActivatedPromocodePurchaser.DefaultImpls.invoke$default(purchaser,
                purchasePage == null ? null : purchasePage.getValue(), viewModel.paymentArgs.getProductId(),
                paymentCard.getId(), null, email.length() > 0 ? email : null, 8, null)
                .flatMap(new PurchaseOrderMapper(viewModel, 1));
    }

    private static Object loadSelectionItem(HdHomePageSelectionWindowViewModel viewModel, PromoblockItem item,
            PromoblockHeaderItem headerItem) {
        String id = item.id;
        String titleLogoId = item.titleLogoId;
        CoverLogo coverLogo = item.coverLogo;
        String coverLogoUrl;
        if (coverLogo == null) {
            coverLogoUrl = null;
        } else {
            coverLogoUrl = coverLogo.getUrl();
        }
        // An item without an id fails here with "item is null" before any image is requested.
        Objects.requireNonNull(id, "item is null");
        ObservableJust idSource = new ObservableJust<>(id);
        Observable titleLogo;
        if (titleLogoId == null) {
            titleLogo = null;
        } else {
            Observable titleLogoLoader = ObservableUtilsKt.toObservable(
                    viewModel.imageLoader.invoke(Converters.wrap(viewModel.titleLogoUrlProvider.invoke(titleLogoId))));
            ResultFunctions toTitleLogo = ResultFunctions.TITLE_LOGO_MAPPER;
            titleLogo = new ObservableOnErrorReturn<>(titleLogoLoader, toTitleLogo);
        }
        if (titleLogo == null) {
            // A missing title logo id becomes an empty source, so the combination below still has
            // all four inputs.
            titleLogo = Observable.empty();
        }
        Observable coverLogoLoader = null;
        if (coverLogoUrl != null) {
            Observable loader = ObservableUtilsKt.mapValue(
                    viewModel.imageLoader.invoke(Converters.wrap(ImageSizeSpecsKt.withImageSizeSpec(coverLogoUrl, "222x333"))),
                    HdHomePageSelectionWindowViewModel$getCoverLogoLoader$1$1.INSTANCE);
            MappingFunctions toCoverLogo = MappingFunctions.COVER_LOGO_MAPPER;
            coverLogoLoader = new ObservableOnErrorReturn<>(loader, toCoverLogo);
        }
        if (coverLogoLoader == null) {
            // A missing cover logo gives an empty source in the same way. Otherwise the cover is
            // requested at size "222x333".
            coverLogoLoader = Observable.empty();
        }
        return Observable.zip(idSource, titleLogo, coverLogoLoader, viewModel.selectionLoader.invoke(id),
                new StartupCombiner(viewModel)).i();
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

    public SwitchingFunction(PurchaseSubmitter purchaseSubmitter, Purchase purchase) {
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
     * first is returned unchanged by handleLoadError when the error is ObjectNotFoundException.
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
        // Kind 29 has no case of its own and is handled by the default path in apply.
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
        throw (T) thrown;
    }

}
