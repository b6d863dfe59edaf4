/*
 * Gathers many small RxJava mapping functions into one class. Each public constant is an instance
 * with a fixed case index, and apply switches on that index to cast its input and convert it. The
 * conversions reduce responses to Unit, build purchase orders, map HTTP and purchase errors,
 * filter lists and maps, pick promocode and URL states, and turn a boolean into a WorkManager
 * result. Some cases throw to fail the stream, and the catch block rethrows every throwable
 * unchanged, checked ones included.
 */
package purchase;

import android.graphics.drawable.ColorDrawable;

import androidx.work.ListenableWorker;

import app.callbacks2.UrlState;
import app.content.model.ContentTimingsModel;
import app.content.model.ContentWatchedModel;
import app.content.model.PromocodeStatusModel;
import app.content.model.PurchaseOptionsModel;
import app.error.ValueHolder;
import app.loaders.ImageMapLoader;
import app.content.DiscountOffer;
import okhttp3.ResponseBody;
import app.payment.BundlePurchaseOrderMetadata;
import app.payment.UnsafeFilmPurchaseOrder;
import retrofit2.HttpException;
import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.exception.InvalidPromocodeException;
import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.data.interactor.PurchaseNotFoundException;
import ru.syreno.data.model.payment.CreateSubscriptionPurchaseStatus;
import ru.syreno.data.model.payment.FilmPurchaseOrder;
import ru.syreno.data.model.payment.PromocodeStatus;
import ru.syreno.data.model.payment.PurchaseOrder;
import ru.syreno.data.model.payment.SubscriptionActivatedPromocodePurchaseOrder;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.model.playerdata.ChannelPlayerData;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.tv.platform.LogoutWorker;
import app.sport.SportCollection;
import app.tv.model.TvChannel;
import user.UserSubscription;
import user.UserSubscriptionDetails;
import app.util2.ApiUtilsKt;
import app.android.res.OttVideoDataKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

/**
 * Apart from its final case index an instance holds no state, so one shared constant can serve any
 * number of streams.
 */
public final class ResultMapper implements io.reactivex.functions.Function {
    /**
     * Each constant's index selects its case in apply. A new constant needs a matching case, or it
     * lands in the default branch, which casts its input to Boolean.
     */
    public static final ResultMapper responseBodyConsumer = new ResultMapper(0);
    public static final ResultMapper retrofitResponseConsumer = new ResultMapper(1);
    public static final ResultMapper filmOrderMapper = new ResultMapper(2);
    public static final ResultMapper errorMapper = new ResultMapper(3);
    public static final ResultMapper unitConsumer = new ResultMapper(4);
    public static final ResultMapper identityMapper = new ResultMapper(5);
    public static final ResultMapper pairFirstMapper = new ResultMapper(6);
    public static final ResultMapper requestBodyFilter = new ResultMapper(7);
    public static final ResultMapper purchaseOrderMapper = new ResultMapper(8);
    public static final ResultMapper channelDataMapper = new ResultMapper(9);
    public static final ResultMapper purchaseOrderIdentity = new ResultMapper(10);
    public static final ResultMapper selectionTypeMapper = new ResultMapper(11);
    public static final ResultMapper streamDataIdentity = new ResultMapper(12);
    public static final ResultMapper orderIdentity = new ResultMapper(13);
    public static final ResultMapper listIdentity = new ResultMapper(14);
    public static final ResultMapper subscriptionListMapper = new ResultMapper(15);
    public static final ResultMapper purchaseStatusMapper = new ResultMapper(16);
    public static final ResultMapper purchaseStatusFilter = new ResultMapper(17);
    public static final ResultMapper filmReviewsIdProvider = new ResultMapper(18);
    public static final ResultMapper bundleStatusMapper = new ResultMapper(19);
    public static final ResultMapper promocodeErrorMapper = new ResultMapper(20);
    public static final ResultMapper promocodeStatusMapper = new ResultMapper(21);
    public static final ResultMapper activatedPromocodeMapper = new ResultMapper(22);
    public static final ResultMapper walletResultMapper = new ResultMapper(23);
    public static final ResultMapper booleanTrueMapper = new ResultMapper(24);
    public final int caseIndex;

    public ResultMapper(int index) {
        this.caseIndex = index;
    }

    @Override
    public final Object apply(Object obj) {
        // A cast that does not match the case raises ClassCastException, which the catch passes on
        // like any other throwable.
        try {
            switch (this.caseIndex) {
                // Cases 0, 1 and 4 null-check a response body or a Retrofit response, then emit
                // Unit, so only the fact that a reply arrived is kept.
                case 0:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ResponseBody) obj, "it");
                    return kotlin.Unit.INSTANCE;
                case 1:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Response) obj, "it");
                    return kotlin.Unit.INSTANCE;
                // Builds a FilmPurchaseOrder only when the unsafe order carries a purchase id.
                // Otherwise the stream fails with InvalidPurchaseStatusException, which holds the
                // reported status.
                case 2: {
                    UnsafeFilmPurchaseOrder unsafePaymentOrder = (UnsafeFilmPurchaseOrder) obj;
                    int defaultValue = FilmPurchaseInteractor.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unsafePaymentOrder, "it");
                    String purchaseId = unsafePaymentOrder.getPurchaseId();
                    FilmPurchaseOrder orderOpt = null;
                    if (purchaseId != null) {
                        orderOpt =
                                new FilmPurchaseOrder(
                                        purchaseId,
                                        unsafePaymentOrder.getStatus(), unsafePaymentOrder.getPaymentUrl(),
                                        unsafePaymentOrder.getAppliedDiscounts(), unsafePaymentOrder.getErrorCode()
                                );
                    }
                    if (orderOpt == null) {
                        throw new InvalidPurchaseStatusException(unsafePaymentOrder.getStatus());
                    }
                    return orderOpt;
                }
                // Returns an error Observable instead of throwing. An HTTP 401 or 417 is wrapped
                // in AuthRequiredException, and any other throwable, including HTTP 500 or a
                // non-HTTP error, is passed on as it is.
                case 3: {
                    Throwable error = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                    HttpException httpException =
                            error instanceof HttpException ? (HttpException) error : null;
                    // Errors that are not HttpException give a null code, so the auth check below
                    // is false for them.
                    Integer httpStatusCode = httpException != null ? httpException.code() : null;
                    boolean authorizationError = (httpStatusCode != null && (httpStatusCode == 401 || httpStatusCode == 417));
                    Throwable authRequiredException;
                    if (authorizationError) {
                        authRequiredException = new AuthRequiredException((HttpException) error);
                    } else {
                        authRequiredException = error;
                    }
                    return ObservableUtilsKt.errorObservable(authRequiredException);
                }
                case 4:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ResponseBody) obj, "it");
                    return kotlin.Unit.INSTANCE;
                // Applies wrapNullable to the input after it has passed the null check.
                case 5:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
                    return ApiUtilsKt.wrapNullable(obj);
                // Keeps the first element of a Kotlin Pair and drops the second.
                case 6: {
                    Pair pair = (Pair) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$dstr$body$_u24__u24");
                    return pair.getFirst();
                }
                // Turns PurchaseNotFoundException into a ValueHolder with a null value, built with
                // second argument 1, so a missing purchase becomes a value. Any other error is
                // thrown again and keeps failing the stream.
                case 7: {
                    Throwable error = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                    if (!(error instanceof PurchaseNotFoundException)) {
                        throw error;
                    }
                    return new ValueHolder<>(null, 1);
                }
                // Removes hidden items from a promo collection through withoutHiddenItems.
                case 8: {
                    SportCollection.PromosCollection collection = (SportCollection.PromosCollection) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collection, "it");
                    return (SportCollection.PromosCollection) ApiUtilsKt.withoutHiddenItems(collection);
                }
                // Keeps only the pairs whose URL string is non-empty and turns them into a map.
                // With duplicate URLs the later image wins, as with Kotlin's toMap: [("a", d1),
                // ("", d2), ("a", d3)] gives {a=d3}. A null URL throws on the length call.
                case 9: {
                    Iterable pairList = (List) obj;
                    Pair<String, ColorDrawable> placeholder = ImageMapLoader.EMPTY_ENTRY;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pairList, "urlsAndImages");
                    ArrayList filtered = new ArrayList<>();
                    for (Object pair : pairList) {
                        if (((String) ((Pair) pair).getFirst()).length() > 0) {
                            filtered.add(pair);
                        }
                    }
                    return kotlin.collections.MapsKt.toMap((Iterable) filtered);
                }
                // Copies only the subscription into a new details object and leaves the other
                // nullable fields null.
                case 10: {
                    UserSubscription subscription = (UserSubscription) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "it");
                    return new UserSubscriptionDetails(subscription.getSubscription(), null, null, null, null, null, null, null, null,
                            null, null, null, 4094);
                }
                // Delegates to getVideoDataFromPair through unwrapPair.
                case 11:
                    return unwrapPair(obj);
                // Builds the player data from the channel's content id alone.
                case 12: {
                    TvChannel channel = (TvChannel) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "it");
                    return ChannelPlayerData.CREATOR.create(channel.contentId);
                }
                // Cases 13 and 15 return their input unchanged, adding only the null check.
                case 13: {
                    PurchaseOrder order = (PurchaseOrder) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "it");
                    return order;
                }
                // Returns the watched value of the model.
                case 14: {
                    ContentWatchedModel watchedModel = (ContentWatchedModel) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watchedModel, "it");
                    return watchedModel.getWatched();
                }
                case 15: {
                    ArrayList childList = (ArrayList) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(childList, "it");
                    return childList;
                }
                // Returns the timings of the model.
                case 16: {
                    ContentTimingsModel timingsModel = (ContentTimingsModel) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timingsModel, "it");
                    return timingsModel.getTimings();
                }
                // Only an offer that is present, with an options list that exists and is empty, is
                // replaced. A null offer or a null options list keeps the original holder. For
                // example, options [] give a new holder with null, and options [x] return the
                // input.
                case 17: {
                    ValueHolder offerValueHolder = (ValueHolder) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerValueHolder, "it");
                    DiscountOffer discountOffer = (DiscountOffer) offerValueHolder.value;
                    boolean noItems = false;
                    if (discountOffer != null) {
                        List items = discountOffer.options;
                        if (items != null && items.isEmpty()) {
                            noItems = true;
                        }
                    }
                    // An offer without items is treated as no offer at all
                    return noItems ? new ValueHolder<>(null, 1) : offerValueHolder;
                }
                // Example: options A with id "1", B with no id and C with id "1" give {"1"=C}. An
                // element that is not a SubscriptionOption throws ClassCastException.
                case 18: {
                    List subscriptionOptions = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionOptions, "subscriptionOptions");
                    // The LinkedHashMap keeps the list order. If a later option has the same id, its
                    // value replaces the earlier one but keeps the first position. Options without an
                    // id are left out.
                    Map result = new LinkedHashMap<>();
                    for (Object option : subscriptionOptions) {
                        String id = ((SubscriptionOption) option).getSubscription();
                        if (id != null) {
                            result.put(id, option);
                        }
                    }
                    return result;
                }
                // Returns the purchase metadata held in the bundle order metadata.
                case 19: {
                    BundlePurchaseOrderMetadata orderMetadata = (BundlePurchaseOrderMetadata) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderMetadata, "it");
                    return orderMetadata.getPurchaseMetadata();
                }
                // Maps every throwable, whatever its type, to a ValueHolder with a null value,
                // built with second argument 1.
                case 20: {
                    Throwable throwable = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                    return new ValueHolder<>(null, 1);
                }
                // A missing promocode status fails the stream with InvalidPromocodeException for
                // NOT_EXIST; otherwise the status model itself is returned.
                case 21: {
                    PurchaseOptionsModel paymentOptions = (PurchaseOptionsModel) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentOptions, "it");
                    PromocodeStatusModel promocodeStatus = paymentOptions.getPromocodeStatus();
                    if (promocodeStatus == null) {
                        throw new InvalidPromocodeException(PromocodeStatus.NOT_EXIST);
                    }
                    return promocodeStatus;
                }
                // Pairs a URL state with the order status. A null or blank payment URL gives
                // UrlState.Empty, and any other URL gives UrlState.Valid with that URL. For
                // example, a URL made only of spaces yields Empty.
                case 22: {
                    SubscriptionActivatedPromocodePurchaseOrder order = (SubscriptionActivatedPromocodePurchaseOrder) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "it");
                    String trackedUrl = order.getPaymentUrl();
                    Object validUrl = null;
                    if (trackedUrl != null) {
                        // A blank URL counts as missing
                        if (kotlin.text.StringsKt.isBlank(trackedUrl)) {
                            trackedUrl = null;
                        }
                        if (trackedUrl != null) {
                            validUrl = new UrlState.Valid(trackedUrl);
                        }
                    }
                    Object urlState = validUrl == null ? UrlState.Empty.INSTANCE : validUrl;
                    CreateSubscriptionPurchaseStatus status = order.getStatus();
                    return new Pair<>(urlState, status);
                }
                // Every Unit input becomes TRUE, so this case signals only that the call finished.
                case 23:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                    return Boolean.TRUE;
                // Every index not listed above falls here. True gives a success result, and false
                // asks WorkManager to retry.
                default: {
                    Boolean notificationShown = (Boolean) obj;
                    LogoutWorker.Companion companion = LogoutWorker.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationShown, "it");
                    return notificationShown.booleanValue()
                            ? ListenableWorker.Result.success()
                            : ListenableWorker.Result.retry();
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only tells the compiler that apply
            // ends here.
            throw rethrow(thrown);
        }
    }

    private final Object unwrapPair(Object obj) {
        return OttVideoDataKt.getVideoDataFromPair((Pair) obj);
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged, and
        // the generic throws clause lets a checked exception pass without being declared.
        throw (T) thrown;
    }
}
