/*
 * Holds twenty shared RxJava Function instances, each selected by an integer type, that map API
 * responses and errors into values for the app's streams. apply switches on type and casts the
 * input to the model that branch expects. It then returns a field, a constant or a wrapped value,
 * or throws. Any exception raised inside a branch, checked or not, leaves through rethrowUnchecked
 * unchanged. The retry branch chains into DataMapper.TO_DELAY_TIMER.
 */
package app.functions2;

import com.yandex.metrica.IIdentifierCallback;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableRange;
import io.reactivex.internal.operators.flowable.FlowableZip;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import app.combine.ZipCombiner;
import app.content.model.ContentVoteModel;
import app.content.model.ContentTimingsModel;
import app.payment.SubscriptionGiftPromocode;
import app.payment.BundlePurchaseOrderMetadata;
import app.deepdive.DeepdiveIsTrackInPlaylistModel;
import app.tv.model.TvChannelsModel;
import app.error.ValueHolder;
import app.subscription.SubscriptionOptionsModel;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import ru.syreno.billing.api.VerifyResponse;
import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.interactor.GetSubscriptionGiftPromocodeError;
import ru.syreno.data.interactor.MetricaStartupIdentifiersRequestException;
import ru.syreno.data.model.content.ContentUserRating;
import ru.syreno.data.model.payment.SubscriptionGiftPromocodeStatus;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.model.SportInfo;
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.yandex.video.data.exception.ManifestLoadingException;

public final class ResponseMapper implements io.reactivex.functions.Function {
    public static final ResponseMapper RETRY_WITH_DELAY = new ResponseMapper(0);
    public static final ResponseMapper TO_VERIFY_RESPONSE = new ResponseMapper(1);
    public static final ResponseMapper RESPONSE_BODY_TO_UNIT = new ResponseMapper(2);
    public static final ResponseMapper TO_CONTENT_USER_RATING = new ResponseMapper(3);
    public static final ResponseMapper TO_GIFT_PROMOCODE = new ResponseMapper(4);
    public static final ResponseMapper TO_DEVICE_ID = new ResponseMapper(5);
    public static final ResponseMapper IGNORE_NO_CONTENT = new ResponseMapper(6);
    public static final ResponseMapper ERROR_TO_PAIR = new ResponseMapper(7);
    public static final ResponseMapper RESPONSE_BODY_TO_STRING = new ResponseMapper(8);
    public static final ResponseMapper TO_TRACK_EXISTS = new ResponseMapper(9);
    public static final ResponseMapper PAIR_TO_UNIT = new ResponseMapper(10);
    public static final ResponseMapper TO_TV_CHANNELS = new ResponseMapper(11);
    public static final ResponseMapper TO_CONTENT_TIMINGS = new ResponseMapper(12);
    public static final ResponseMapper MAP_MANIFEST_ERROR = new ResponseMapper(13);
    public static final ResponseMapper TO_PAGE_INFO = new ResponseMapper(14);
    public static final ResponseMapper ERROR_TO_EMPTY_VALUE = new ResponseMapper(15);
    public static final ResponseMapper SELECTION_ERROR_TO_EMPTY_VALUE = new ResponseMapper(16);
    public static final ResponseMapper TO_PURCHASE_METADATA = new ResponseMapper(17);
    public static final ResponseMapper TO_SPORT_EVENT_INFO = new ResponseMapper(18);
    public static final ResponseMapper subscriptionOptionsFilter = new ResponseMapper(19);
    /**
     * Selects the branch in apply. 18 has no case of its own, so it runs the default sports-event
     * branch, as does any value other than 0 to 17 and 19.
     */
    public final int type;

    public ResponseMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object t) {
        try {
            switch (this.type) {
                case 0: {
                    // Retry handler: errors that ErrorMapper.RETRY_ERRORS lets pass are zipped with
                    // attempt numbers 1, 2, 3. Each pair becomes a delay timer, so retries wait 1
                    // s, 2 s, then 3 s.
                    io.reactivex.Flowable errors = ((io.reactivex.Flowable) t).map(ErrorMapper.RETRY_ERRORS);
                    if ((long) 1 + 2 > Integer.MAX_VALUE) {
                        throw new IllegalArgumentException("Integer overflow");
                    }
                    FlowableRange range = new FlowableRange(1, 3);
                    io.reactivex.functions.Function zipper = Functions.toFunction(ZipCombiner.ERROR_WITH_ATTEMPT);
                    int bufferSize = io.reactivex.Flowable.bufferSize();
                    org.reactivestreams.Publisher[] sources = {errors, range};
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    // Zip stops once the range has given its three numbers, so only the first
                    // three errors get a timer. The result then completes once the last timer has
                    // fired, and no fourth wait is produced.
                    return new FlowableZip<>(sources, null, zipper, bufferSize, false).flatMap(DataMapper.TO_DELAY_TIMER);
                }
                case 1:
                    // Ignores the input and returns a VerifyResponse built with null.
                    return new VerifyResponse(null);
                case 2:
                    return kotlin.Unit.INSTANCE;
                case 3:
                    ContentVoteModel contentVoteModel = (ContentVoteModel) t;
                    return new ContentUserRating(contentVoteModel.getVote());
                case 4:
                    SubscriptionGiftPromocode subscriptionGiftPromocode = (SubscriptionGiftPromocode) t;
                    String code = subscriptionGiftPromocode.getCode();
                    String str = null;
                    // The code is returned only when it is non-null and the status is SUCCESS. A
                    // non-null code with any other status still throws
                    // GetSubscriptionGiftPromocodeError, which carries the whole model.
                    if (code != null && (!(subscriptionGiftPromocode.getStatus() != SubscriptionGiftPromocodeStatus.SUCCESS))) {
                        str = code;
                    }
                    if (str != null) {
                        return str;
                    }
                    throw new GetSubscriptionGiftPromocodeError(subscriptionGiftPromocode);
                case 5:
                    Map map = (Map) t;
                    // Looks up the device id under its AppMetrica key. An absent key and a null
                    // value both end in MetricaStartupIdentifiersRequestException with reason
                    // UNKNOWN.
                    String str2 = (String) map.get("yandex_mobile_metrica_device_id");
                    if (str2 != null) {
                        return str2;
                    }
                    throw new MetricaStartupIdentifiersRequestException(IIdentifierCallback.Reason.UNKNOWN);
                case 6:
                    Throwable th = (Throwable) t;
                    HttpException httpException = th instanceof HttpException ? (HttpException) th : null;
                    // Only a 204 response is treated as success
                    if (!(httpException == null || httpException.code() != 204)) {
                        return kotlin.Unit.INSTANCE;
                    }
                    // Any other throwable, non-HTTP errors and HTTP codes such as 404 alike, is
                    // rethrown as is and reaches the catch below.
                    throw th;
                case 7:
                    Throwable th2 = (Throwable) t;
                    // Returns the error as data instead of rethrowing it, with the throwable in
                    // the second slot and null in the first.
                    return new Pair(null, th2);
                case 8:
                    // string() reads and consumes the whole body, so it cannot be read again
                    // afterwards. An IOException while reading is rethrown unchanged by the catch.
                    return ((ResponseBody) t).string();
                case 9:
                    DeepdiveIsTrackInPlaylistModel deepdiveIsTrackInPlaylistModel = (DeepdiveIsTrackInPlaylistModel) t;
                    return deepdiveIsTrackInPlaylistModel.getExists();
                case 10:
                    return kotlin.Unit.INSTANCE;
                case 11:
                    TvChannelsModel tvChannelsModel = (TvChannelsModel) t;
                    return tvChannelsModel.channels;
                case 12:
                    ContentTimingsModel contentTimingsModel = (ContentTimingsModel) t;
                    Set<String> set = BaseHdContentCardViewModel.SIMILAR_FILMS_TITLE;
                    return contentTimingsModel.getTimings();
                case 13:
                    Throwable th3 = (Throwable) t;
                    if ((th3 instanceof ManifestLoadingException.Forbidden) || (th3 instanceof ManifestLoadingException.UserProfileNotCreated)) {
                        th3 = new AuthRequiredException();
                    }
                    return ObservableUtilsKt.errorObservable(th3);
                case 14:
                    // Takes the second element of the incoming pair and casts it to a Pair; any
                    // other kind of second element fails with ClassCastException.
                    return (Pair) ((Pair) t).getSecond();
                case 15:
                    // Errors are replaced by a ValueHolder with no value and 1 as the second
                    // argument, the same shape that DataMapper's cases 12 and 13 produce.
                    return new ValueHolder<>(null, 1);
                case 16:
                    return new ValueHolder<>(null, 1);
                case 17:
                    return ((BundlePurchaseOrderMetadata) t).getPurchaseMetadata();
                case 19:
                    List<?> options = ((SubscriptionOptionsModel) t).getOptions();
                    // A missing options list becomes an empty list, so this branch never passes
                    // null downstream.
                    return options == null ? java.util.Collections.emptyList() : options;
                default:
                    SportItem.Event event = (SportItem.Event) t;
                    // The last argument is true only for SportItem.Event.LiveEvent instances;
                    // every other event is built with false.
                    return new SportInfo.Event(event.getId(), event.getName(), event.getComment(), event instanceof SportItem.Event.LiveEvent);
            }
        } catch (Throwable thrown) {
            // Catches everything thrown in the switch, including the deliberate throws in cases 4,
            // 5 and 6.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions and throwables leave apply unchanged
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
