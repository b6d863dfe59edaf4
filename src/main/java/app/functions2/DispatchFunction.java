/*
 * Implements one reactive mapping function that holds a receiver object and an integer case id,
 * and runs a different body in apply for each id. Each constructor takes one receiver type and
 * fixes the matching id, so apply can cast the receiver without checks. Ids 0 through 23 have
 * their own branches, and id 24 falls to the default branch. The branches cover billing purchase
 * handling, response unwrapping, config replacement, drawable rewrapping, stream manifest
 * selection, payment and selection view model transforms, purchase status polling and a check of
 * stored token sets. Branches 5, 7, 20 and 21 also write state into the receiver or the input
 * before returning, and branch 9 runs its receiver only for its effect.
 */
package app.functions2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import validation.CallbackHandler;
import validation.MultiCallback;
import validation.MultiRuleHandler;

import com.android.billingclient.api.Purchase;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleCreate;

import purchase.BaseOrderLoader;
import purchase.CreateBundlePurchaseOrderInteractor;
import purchase.PurchaseOrderInteractor;
import purchase.ResultMapper2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.callbacks2.PaymentState2;
import app.callbacks2.PurchaseStatusMapper;
import app.callbacks2.UrlState;
import app.callbacks2.ViewModelCallbacks;

import app.config.ConfigModel;
import app.config.ConfigsResult;
import app.content.BundleImages;
import app.content.BundleModel;
import app.content.ContentData;
import app.content.model.ContentMetadata;
import app.content.model.ContentMetadataExt;
import app.error.ValueHolder;
import app.functions.Function1;
import app.loaders.DrawableLoader;
import app.original.selection.PromoItem;
import app.original.selection.PromoSelection;
import app.original.selection.Selection;
import app.original.selection.SelectionItem;
import app.original.selection.SimpleContentItem;
import app.auth.AccountRemovalTask;
import app.payment.ActivatePromocodeResult;
import app.payment.PurchaseState;
import app.payment.UnsafeBundlePurchaseOrder;
import app.selection.PagedSelectionList;
import app.selection.SelectionViewModel2;
import app.text2.StringUtils;
import app.player2.PlayerStream;


import kotlin.Unit;

import content.playback.ContentInfo;
import content.playback.ContentManifestRepository;
import stream.model.ContentStream2;


import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import logging.Logger;

import watchoption.WatchingOption;

import player2.ItemMatcher;

import io.reactivex.Observable;
import reactive.Function2;

import film.playback.ItemMapper;

import app.analytics2.CallbackDispatcher;
import app.payment.SubscriptionPurchaseOrderStatus;

import ru.syreno.billing.api.PurchaseData;
import ru.syreno.data.interactor.InvalidBillingProductIdException;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.model.payment.ActivateSubscriptionPromocodeStatus;
import ru.syreno.data.model.payment.FilmPurchaseOrder;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.config.DefaultConfigRepository;
import ru.syreno.domain.exception.SelectionEmptyException;
import ru.syreno.domain.model.SelectionWindow;
import ru.syreno.domain.player.VideoPlaybackInfo;
import ru.syreno.domain.viewmodel.AccessDeniedForUserSubprofileException;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BasePaymentMethodsViewModel;
import ru.syreno.domain.viewmodel.BaseSelectionViewModel;
import ru.syreno.domain.viewmodel.BaseSportCollectionsViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.FilmPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.LogoDrawableFactory;
import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.SubscriptionPaymentActivityViewModel;
import ru.syreno.domain.viewmodel.UserHasNotSubscriptionException;
import ru.syreno.lib.player.Track;
import ru.yandex.video.data.exception.ManifestLoadingException;
import ru.yandex.video.ott.data.dto.DrmConfig;
import ru.yandex.video.ott.data.dto.Ott;
import ru.yandex.video.ott.data.dto.OttVideoData;

import user.Subscription2;
import user.UserSubscription;

import retrofit2.Response;

/**
 * Shared function whose body is chosen by {@code caseId}, applied to the captured {@code receiver}.
 */
public final class DispatchFunction implements Function2 {
    /**
     * Each branch casts this object to its own type. Only a constructor sets it, so its runtime
     * type always agrees with caseId.
     */
    public final Object receiver;
    /**
     * Picks the switch branch in apply. The constructors set values 0 to 24, and 24 reaches the
     * default branch.
     */
    public final int caseId;

    /**
     * Casts the input to the type its branch expects, so a value of another type fails with
     * ClassCastException. Branch 15 throws SelectionEmptyException and branch 7 throws a
     * ManifestLoadingException directly; other declared exceptions can only come from the
     * delegated calls.
     */
    @Override
    public final Object apply(Object o) throws IOException, InvalidBillingProductIdException, SelectionEmptyException, AccessDeniedForUserSubprofileException, ManifestLoadingException {
        // Every case returns or throws directly, so there is no fall-through between branches.
        switch (this.caseId) {
            case 0: {
                GoogleBillingRepository repository = (GoogleBillingRepository) this.receiver;
                Purchase purchase = (Purchase) o;
                // The account id is read from the purchase's account identifiers, and null
                // identifiers leave it null.
                com.android.billingclient.api.AccountIdentifiers identifiers = purchase.getAccountIdentifiers();
                String accountId = identifiers == null ? null : identifiers.getObfuscatedAccountId();
                // A purchase with no identifiers or no account id fails here with
                // NullPointerException, before it is converted or processed.
                Objects.requireNonNull(accountId);
                // The purchase and its account id are first turned into PurchaseData, and the
                // result of processPurchase is what the function returns.
                PurchaseData data = repository.toPurchaseData(purchase, accountId);
                return repository.processPurchase(data);
            }
            case 1:
                // Delegates to the loader's unwrapResponse, so whatever it returns or throws for a
                // response passes straight through.
                return ((BaseOrderLoader) this.receiver).unwrapResponse((Response) o);
            case 2:
                // The unwrapped value is cast to UnsafeBundlePurchaseOrder, so any other result
                // type fails at this step.
                return (UnsafeBundlePurchaseOrder) ((CreateBundlePurchaseOrderInteractor) this.receiver).unwrapResponse((Response) o);
            case 3:
                // Ignores the input and always returns the captured map.
                return (Map) this.receiver;
            case 4:
                // Ignores the input and always returns the captured observable.
                return (Observable) this.receiver;
            case 5: {
                DefaultConfigRepository repository = (DefaultConfigRepository) this.receiver;
                ConfigsResult result = (ConfigsResult) o;
                // The model and its raw JSON are replaced together, as loadConfig stores them.
                repository.setConfig(result.config);
                repository.setExtraConfig(result.extraRemoteConfig);
                // The value returned is read back through getConfig rather than taken from result,
                // so it reflects whatever setConfig stored.
                ConfigModel config = repository.getConfig();
                // A null config throws here, after the fields have already been replaced.
                Objects.requireNonNull(config);
                return config;
            }
            case 6: {
                DrawableLoader loader = (DrawableLoader) this.receiver;
                Drawable drawable = (Drawable) o;
                // Only a BitmapDrawable is rewrapped as a plain BitmapDrawable bound to the
                // loader's resources. Any other drawable is returned as given.
                BitmapDrawable holder = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                // The new drawable wraps the same Bitmap object; only the wrapper and the
                // resources it is bound to change.
                return holder != null ? new BitmapDrawable(loader.context.getResources(), holder.getBitmap()) : drawable;
            }
            case 7: {
                ContentManifestRepository repository = (ContentManifestRepository) this.receiver;
                ContentInfo contentInfo = (ContentInfo) o;
                // streamPairs caches one built pair per stream slot, and viewCount picks the slot
                // for this call. For example, viewCount 1 with a 3-slot array reads slot 1, while
                // viewCount 3 goes straight to the not-found path.
                Pair<ContentStream2, OttVideoData>[] resolvedStreams = contentInfo.streamPairs;
                int streamIndex = contentInfo.viewCount;
                Pair pair;
                if (resolvedStreams.length > streamIndex) {
                    pair = resolvedStreams[streamIndex];
                    // Video data for a stream is built on first use and cached in the content info
                    if (pair == null) {
                        // The triple is read from streams at the same index, so streams needs an
                        // entry at viewCount whenever the cache slot there is empty.
                        Triple<ContentStream2, PlayerStream, Ott.TrackingData> candidate = contentInfo.streams.get(streamIndex);
                        ContentStream2 stream = candidate.getFirst();
                        PlayerStream playerStream = candidate.getSecond();
                        Ott.TrackingData trackingData = candidate.getThird();
                        String manifestUrl = playerStream.contentUrl;
                        String contentId = contentInfo.playbackContext.getKey();
                        String sessionId = contentInfo.sessionId;
                        String audioLanguage = contentInfo.audioLanguage;
                        // When no audio language was chosen, the first audio track's language is
                        // used; a null or empty track list leaves it null.
                        if (audioLanguage == null) {
                            List<? extends Track> audioTracks = stream.getAudios();
                            if (audioTracks != null) {
                                Track audio = CollectionsKt.firstOrNull(audioTracks);
                                audioLanguage = audio != null ? audio.getLanguage() : null;
                            }
                        }
                        String subtitleLanguage = contentInfo.subtitleLanguage;
                        long startPosition = contentInfo.watchProgressPosition;
                        DrmConfig drmConfig = playerStream.drmConfig;
                        Ott.PlayerRestrictionConfig restrictions = contentInfo.playerRestrictionConfig;
                        // With no restriction config, subtitles stay enabled (false here).
                        // Otherwise they are disabled exactly when the subtitles button is not
                        // enabled.
                        boolean subtitlesDisabled = !(restrictions == null ? true : restrictions.getSubtitlesButtonEnable());
                        Ott.ConcurrencyArbiterConfig arbiter = contentInfo.concurrencyArbiterConfig;
                        // The arbiter config is rebuilt from its server and request params, not
                        // passed on as the same object.
                        Ott.ConcurrencyArbiterConfig arbiterConfig = arbiter == null ? null
                                : new Ott.ConcurrencyArbiterConfig(arbiter.getServer(), arbiter.getRequestParams());
                        boolean isLive = contentInfo.multiplex;
                        // The multiplex flag of the content info is passed as the last argument,
                        // named isLive here, and the two arguments before it are null.
                        OttVideoData videoData = new OttVideoData(manifestUrl, contentId, sessionId, audioLanguage, subtitleLanguage,
                                startPosition, drmConfig, trackingData, subtitlesDisabled, arbiterConfig, null, null, isLive);
                        pair = new Pair<>(stream, videoData);
                        // Writing the pair back to the slot lets a later call with the same
                        // viewCount reuse it instead of rebuilding the video data.
                        contentInfo.streamPairs[contentInfo.viewCount] = pair;
                    }
                } else {
                    pair = null;
                }
                // A built pair is never null, so this is reached only when viewCount lies past the
                // end of the cache array.
                if (pair == null) {
                    Logger.DEFAULT.log("Usable stream is not found for \"" + contentInfo.playbackContext.getTitle() + "\"");
                    throw new ManifestLoadingException.SupportedStreamsNotFoundError(null, null);
                }
                ContentStream2 usedStream = (ContentStream2) pair.getFirst();
                OttVideoData usedData = (OttVideoData) pair.getSecond();
                Logger.DEFAULT.log("Stream [" + repository.buildLanguageKey(usedStream) + "] is used for \"" + contentInfo.playbackContext.getTitle() + "\"");
                // The playback info takes the content key, the manifest URL of the chosen video
                // data and the session id, with null as its second argument.
                VideoPlaybackInfo info = new VideoPlaybackInfo(contentInfo.playbackContext.getKey(), null,
                        usedData.getManifestUrl(), contentInfo.sessionId);
                return new Pair<>(info, usedData);
            }
            case 8:
                // Pairs the captured subscription option with each emitted content, in that order.
                return new Pair<>((SubscriptionOption) this.receiver, (ContentData) o);
            case 9: {
                ItemMapper postprocessor = (ItemMapper) this.receiver;
                postprocessor.invoke((ContentData) o);
                // The mapper is run only for its effect; the result is always Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 10:
                // Ignores the input and returns the captured metadata.
                return (FilmPurchaseOrderMetadata) this.receiver;
            case 11:
                // Applies the captured function to the order and casts its result to Observable,
                // so the function must return one.
                return (Observable) ((Function1) this.receiver).invoke((FilmPurchaseOrder) o);
            case 12:
                // Pairs the captured metadata with each emitted list, in that order.
                return new Pair<>((ContentMetadataExt) this.receiver, (List) o);
            case 13: {
                BaseHdContentCardViewModel viewModel = (BaseHdContentCardViewModel) this.receiver;
                Integer directorId = (Integer) o;
                // Loads the filmography for the given id and maps each item with
                // TO_FILMOGRAPHY_VALUE. The stream is then wrapped by
                // onNotHandledErrorReturnEmpty, whose handler passes each error to handleAuthError
                // and answers false.
                Observable filmography = viewModel.getFilmographyInteractor().fetchItem(directorId);
                return ObservableUtilsKt.onNotHandledErrorReturnEmpty(new ObservableMap<>(filmography, DataMapper.TO_FILMOGRAPHY_VALUE),
                        error -> {
                            viewModel.handleAuthError((Throwable) error);
                            return false;
                        });
            }
            case 14: {
                BasePaymentMethodsViewModel viewModel = (BasePaymentMethodsViewModel) this.receiver;
                Iterable cards = (List) o;
                // Expired cards are dropped before conversion, so toPaymentItems never sees them.
                // For example, expired card A and valid card B give items built from B alone.
                ArrayList activeCards = new ArrayList<>();
                for (Object card : cards) {
                    if (!((PaymentCard) card).isExpired()) {
                        activeCards.add(card);
                    }
                }
                Iterable paymentMethods = viewModel.toPaymentItems(activeCards);
                ItemMatcher filter = viewModel.getPaymentMethodFilter();
                // Only payment items that the view model's filter matches are kept. The sorter
                // then sets the final order, and sortedWith returns a new list.
                ArrayList supportedMethods = new ArrayList<>();
                for (Object method : paymentMethods) {
                    if (filter.matches((PaymentState2) method)) {
                        supportedMethods.add(method);
                    }
                }
                return CollectionsKt.sortedWith(supportedMethods, viewModel.getPaymentMethodSorter());
            }
            case 15: {
                BaseSelectionViewModel viewModel = (BaseSelectionViewModel) this.receiver;
                Selection selection = (Selection) o;
                // An empty item list fails the mapping with SelectionEmptyException instead of
                // producing an empty page.
                if (selection.getItems().isEmpty()) {
                    throw new SelectionEmptyException();
                }
                ArrayList<SelectionViewModel2> items = new ArrayList<>();
                for (Object item : selection.getItems()) {
                    // Items that are not SimpleContentItem, and items whose model comes back null,
                    // are skipped without error. A non-empty selection can therefore still yield
                    // an empty page.
                    SimpleContentItem contentItem = item instanceof SimpleContentItem ? (SimpleContentItem) item : null;
                    SelectionViewModel2 itemModel = contentItem == null ? null : viewModel.toItemModel(contentItem);
                    if (itemModel != null) {
                        items.add(itemModel);
                    }
                }
                // The count is the number of kept models, not the size of the selection; for
                // example, 10 items with 3 skipped give a count of 7. The hasMore flag is copied
                // from the selection.
                return new PagedSelectionList(items, items.size(), selection.hasMore());
            }
            case 16: {
                BaseSportCollectionsViewModel viewModel = (BaseSportCollectionsViewModel) this.receiver;
                UserSubscription subscription = (UserSubscription) o;
                Observable content;
                // A null or empty subscription yields an error stream instead of loading
                // collections.
                if (!Subscription2.SubscriptionHelper.isNullOrEmpty(subscription)) {
                    content = viewModel.createCollectionsObservable();
                } else {
                    // justCallable hands the same exception instance to every subscriber of this
                    // error stream.
                    content = new ObservableError<>(Functions.justCallable(new UserHasNotSubscriptionException()));
                }
                return content;
            }
            case 17: {
                ExecSubscriptionPaymentViewModel viewModel = (ExecSubscriptionPaymentViewModel) this.receiver;
                Pair pair = (Pair) o;
                Long orderId = (Long) pair.getFirst();
                PurchaseState status = (PurchaseState) pair.getSecond();
                Observable statusObservable;
                // A status that is already in-app-after-buy or successful is emitted once, without
                // polling.
                if (status.isInAppAfterBuy()) {
                    statusObservable = ObservableUtilsKt.toObservable(status);
                } else if (status.getSuccess()) {
                    statusObservable = ObservableUtilsKt.toObservable(status);
                } else {
                    // Otherwise the order status is polled every 2 seconds. orderId must be
                    // non-null only on this path, and a null id fails before polling starts.
                    PurchaseOrderInteractor interactor = viewModel.getCheckSubscriptionPurchaseOrderInteractor();
                    Objects.requireNonNull(orderId);
                    Observable polled = ObservableUtilsKt.repeatPolling(interactor.invoke((long) orderId), 2L, java.util.concurrent.TimeUnit.SECONDS);
                    // Each polled status reaches CallbackDispatcher before the stop check.
                    Observable tracked = polled.doOnNext(new CallbackDispatcher(viewModel));
                    // Polling stops after the first status that CallbackHandler accepts. Because
                    // takeUntil with a predicate includes the matching item, that status is still
                    // emitted downstream.
                    io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate checked = new io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate<>(tracked,
                            CallbackHandler.INSTANCE);
                    // Each order status is then reduced to its getStatus value through
                    // PurchaseStatusMapper.
                    statusObservable = new ObservableMap<>(checked,
                            new PurchaseStatusMapper(it -> ((SubscriptionPurchaseOrderStatus) it).getStatus(), 1));
                }
                // All three paths end in the same callback, which receives orderId; on the first
                // two paths that id may be null.
                return statusObservable.doOnNext(new ViewModelCallbacks(viewModel, orderId));
            }
            case 18:
                // Ignores the input and returns the captured purchase state.
                return (PurchaseState) this.receiver;
            case 19:
                // Delegates to the view model, passing the content metadata unchanged.
                return ((FilmPlayerActivityViewModel) this.receiver).loadSuperContent((ContentMetadata) o);
            case 20: {
                HdHomePageSelectionWindowViewModel viewModel = (HdHomePageSelectionWindowViewModel) this.receiver;
                Pair firstPage = (Pair) o;
                Object promoCandidate = null;
                // Only the first PROMO selection on the first page is considered. If that one is
                // not a PromoSelection, no promo is shown, even when a later selection is one.
                for (Object selection : (Iterable) firstPage.getFirst()) {
                    if (((Selection) selection).getType() == SelectionType.PROMO) {
                        promoCandidate = selection;
                        break;
                    }
                }
                PromoSelection promoSelection = promoCandidate instanceof PromoSelection ? (PromoSelection) promoCandidate : null;
                Iterable promoItems;
                PromoItem promoItem = null;
                // A null item list counts the same as having no promo selection.
                if (promoSelection != null && (promoItems = promoSelection.getItems()) != null) {
                    for (Object candidate : promoItems) {
                        PromoItem item = (PromoItem) candidate;
                        // The store shows only items that are not purchased yet; "my films" shows any item
                        boolean matches;
                        if (viewModel.getSelectionWindow() == SelectionWindow.STORE) {
                            WatchingOption ownership = item.getWatchingOption();
                            matches = !(ownership != null && ownership.getPurchased())
                                    || viewModel.getSelectionWindow() == SelectionWindow.MY_FILMS;
                        } else {
                            matches = viewModel.getSelectionWindow() == SelectionWindow.MY_FILMS;
                        }
                        // In windows other than the store and my films no item matches, so the
                        // else branch below clears the promo block.
                        if (matches) {
                            promoItem = item;
                            break;
                        }
                    }
                }
                Observable page;
                if (promoItem != null) {
                    // The item's subtitle is used as the content id for all the loads below.
                    String contentId = promoItem.getSubtitle();
                    boolean promoOnly = promoItem.isNotTvSeries();
                    TitleLogo logo = promoItem.getLogo();
                    Observable contentData = viewModel.getGetPurchaseOptionsInteractor().invoke(contentId, null, null, null, null);
                    Observable watchingOption = viewModel.getGetContentViewOptionsInteractor().invoke(contentId, null);
                    Observable ratings;
                    // Films skip the seasons and next-episode loads and emit an empty holder instead.
                    if (!promoOnly) {
                        ratings = Observable.zip(viewModel.getGetSeasonsInteractor().invoke(contentId), viewModel.getGetContentNextEpisodeInteractor().invoke(contentId),
                                MultiCallback.EPISODE_TO_PLAY);
                    } else {
                        ratings = new ObservableJust<>(new ValueHolder<>(null, 1));
                    }
                    Observable logoDrawable;
                    if (logo != null) {
                        // A logo load error becomes an empty holder, so a broken image does not
                        // fail the combined stream; errors from the other three sources are not
                        // caught here.
                        logoDrawable = viewModel.imageLoader.invoke(logo.getUrl()).map(new LogoDrawableFactory(logo)::invoke).map(ValueHolder::new)
                                .onErrorReturnItem(new ValueHolder<>(null, 1));
                    } else {
                        logoDrawable = new ObservableJust<>(new ValueHolder<>(null, 1));
                    }
                    // zip emits only when all four sources have produced an item, pairing them by
                    // position, and it fails as soon as any source fails.
                    Observable combined = Observable.zip(contentData, watchingOption, ratings, logoDrawable, MultiRuleHandler.PROMOBLOCK_COMBINER);
                    Observable withCallbacks = combined.doOnNext(new ViewModelCallbacks(viewModel, promoItem));
                    // ResultMapper2 combines each promo result with the original first page.
                    page = new ObservableMap<>(withCallbacks, new ResultMapper2(firstPage));
                } else {
                    // Without a promo item, the view model's promo and price fields are cleared
                    // and the first page passes through unchanged.
                    viewModel.promoblockItem = null;
                    viewModel.priceDetails = null;
                    page = new ObservableJust<>(firstPage);
                }
                return page;
            }
            case 21: {
                NewCardSubscriptionPaymentViewModel viewModel = (NewCardSubscriptionPaymentViewModel) this.receiver;
                ActivatePromocodeResult result = (ActivatePromocodeResult) o;
                // The order id is stored on the view model before the status is worked out,
                // even when it is null.
                viewModel.setPendingPurchaseOrderId(result.getOrderId());
                // A payment URL always forces PAYMENT_REQUIRED. Without one, a PAYMENT_REQUIRED
                // status becomes SUCCESS and any other status is kept; for example, a null URL
                // with status PAYMENT_REQUIRED gives SUCCESS.
                ActivateSubscriptionPromocodeStatus status = result.getPaymentUrl() != null
                        ? ActivateSubscriptionPromocodeStatus.PAYMENT_REQUIRED
                        : result.getStatus() == ActivateSubscriptionPromocodeStatus.PAYMENT_REQUIRED
                        ? ActivateSubscriptionPromocodeStatus.SUCCESS : result.getStatus();
                String paymentUrl = result.getPaymentUrl();
                Object urlState = null;
                // A URL that StringUtils.isBlank rejects yields UrlState.Empty, although being
                // non-null it still forced PAYMENT_REQUIRED above.
                if (paymentUrl != null && !StringUtils.isBlank(paymentUrl)) {
                    urlState = new UrlState.Valid(paymentUrl);
                }
                return new Pair<>(urlState == null ? UrlState.Empty.INSTANCE : urlState, status);
            }
            case 22:
                // Pairs the captured bundle model with each emitted image set, in that order.
                return new Pair<>((BundleModel) this.receiver, (BundleImages) o);
            case 23:
                // Delegates the access check to the view model and returns its result unchanged.
                return ((SubscriptionPaymentActivityViewModel) this.receiver).checkSubprofileAccess((ValueHolder) o);
            // Reached only by id 24, the one id without its own case.
            default: {
                AccountRemovalTask task = (AccountRemovalTask) this.receiver;
                Set subscriptions = task.firstTokenSet.getItem();
                boolean empty = true;
                // Returns true only when both token sets are null or empty, and the second set is
                // read only if the first is empty. For example, an empty first set and a second
                // set of size 2 give false.
                if ((subscriptions == null ? 0 : subscriptions.size()) == 0) {
                    Set purchases = task.secondTokenSet.getItem();
                    if ((purchases == null ? 0 : purchases.size()) != 0) {
                        empty = false;
                    }
                } else {
                    empty = false;
                }
                return empty;
            }
        }
    }

    /**
     * Each constructor stores one receiver and fixes the id whose branch casts that type. Passing
     * an Observable, for example, selects id 4, which returns it for every input.
     */
    public DispatchFunction(Observable<?> observable) {
        this.caseId = 4;
        this.receiver = observable;
    }

    public DispatchFunction(DrawableLoader drawableLoader) {
        this.caseId = 6;
        this.receiver = drawableLoader;
    }

    /**
     * The only constructor that sets id 24, which the default branch handles.
     */
    public DispatchFunction(AccountRemovalTask accountRemovalTask) {
        this.caseId = 24;
        this.receiver = accountRemovalTask;
    }

    public DispatchFunction(NewCardSubscriptionPaymentViewModel newCardSubscriptionPaymentViewModel) {
        this.caseId = 21;
        this.receiver = newCardSubscriptionPaymentViewModel;
    }

    public DispatchFunction(HdHomePageSelectionWindowViewModel hdHomePageSelectionWindowViewModel) {
        this.caseId = 20;
        this.receiver = hdHomePageSelectionWindowViewModel;
    }

    /**
     * Branch 3 returns this map unchanged for any input.
     */
    public DispatchFunction(Map<String, String> map) {
        this.caseId = 3;
        this.receiver = map;
    }

    public DispatchFunction(CreateBundlePurchaseOrderInteractor createBundlePurchaseOrderInteractor) {
        this.caseId = 2;
        this.receiver = createBundlePurchaseOrderInteractor;
    }

    /**
     * Branch 17 uses this view model to poll the order status and to receive status callbacks.
     */
    public DispatchFunction(ExecSubscriptionPaymentViewModel execSubscriptionPaymentViewModel) {
        this.caseId = 17;
        this.receiver = execSubscriptionPaymentViewModel;
    }

    /**
     * Branch 7 uses this repository only to build the language key in its log line.
     */
    public DispatchFunction(ContentManifestRepository contentManifestRepository) {
        this.caseId = 7;
        this.receiver = contentManifestRepository;
    }

    public DispatchFunction(SubscriptionOption subscriptionOption) {
        this.caseId = 8;
        this.receiver = subscriptionOption;
    }

    public DispatchFunction(DefaultConfigRepository defaultConfigRepository) {
        this.caseId = 5;
        this.receiver = defaultConfigRepository;
    }

    public DispatchFunction(BaseSelectionViewModel baseSelectionViewModel) {
        this.caseId = 15;
        this.receiver = baseSelectionViewModel;
    }

    public DispatchFunction(PurchaseState purchaseState) {
        this.caseId = 18;
        this.receiver = purchaseState;
    }

    public DispatchFunction(BasePaymentMethodsViewModel basePaymentMethodsViewModel) {
        this.caseId = 14;
        this.receiver = basePaymentMethodsViewModel;
    }

    public DispatchFunction(BaseSportCollectionsViewModel baseSportCollectionsViewModel) {
        this.caseId = 16;
        this.receiver = baseSportCollectionsViewModel;
    }

    public DispatchFunction(Function1 function1) {
        this.caseId = 11;
        this.receiver = function1;
    }

    public DispatchFunction(SubscriptionPaymentActivityViewModel subscriptionPaymentActivityViewModel) {
        this.caseId = 23;
        this.receiver = subscriptionPaymentActivityViewModel;
    }

    public DispatchFunction(GoogleBillingRepository googleBillingRepository) {
        this.caseId = 0;
        this.receiver = googleBillingRepository;
    }

    public DispatchFunction(FilmPurchaseOrderMetadata filmPurchaseOrderMetadata) {
        this.caseId = 10;
        this.receiver = filmPurchaseOrderMetadata;
    }

    public DispatchFunction(BaseOrderLoader baseOrderLoader) {
        this.caseId = 1;
        this.receiver = baseOrderLoader;
    }

    public DispatchFunction(FilmPlayerActivityViewModel filmPlayerActivityViewModel) {
        this.caseId = 19;
        this.receiver = filmPlayerActivityViewModel;
    }

    public DispatchFunction(ContentMetadataExt contentMetadataExt) {
        this.caseId = 12;
        this.receiver = contentMetadataExt;
    }

    public DispatchFunction(ItemMapper itemMapper) {
        this.caseId = 9;
        this.receiver = itemMapper;
    }

    public DispatchFunction(BaseHdContentCardViewModel baseHdContentCardViewModel) {
        this.caseId = 13;
        this.receiver = baseHdContentCardViewModel;
    }

    /**
     * Branch 22 pairs this model with each BundleImages input.
     */
    public DispatchFunction(BundleModel bundleModel) {
        this.caseId = 22;
        this.receiver = bundleModel;
    }
}
