/*
 * Holds nineteen shared RxJava Function instances in one class, each picked by the integer type
 * given to the constructor. apply switches on that value and casts its untyped input to whatever
 * that branch expects. The branches turn network, billing and worker results into app values: they
 * discard responses to Unit, index license metadata by content id, wrap values in ValueHolder or
 * Pair, turn throwables into error observables or WorkManager results, and build delay timers.
 * Instances keep no state beyond type, so the public constants can be reused across streams.
 * ResponseMapper's retry handler uses TO_DELAY_TIMER.
 */
package app.functions2;

import androidx.work.ListenableWorker;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableTimer;
import io.reactivex.internal.operators.observable.ObservableError;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import retrofit2.HttpException;

import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.exception.NoNetworkConnectionException;
import ru.syreno.data.model.content.ContentMetadataLicenseAffected;
import ru.syreno.data.model.content.ContentMetadatasLicenseAffected;
import ru.syreno.data.model.payment.SubscriptionFreeDaysOption;
import ru.syreno.data.model.payment.SubscriptionPromocodeActivationStatus;
import ru.syreno.data.model.payment.ValidateSubscriptionPromocodeReason;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel;
import ru.syreno.domain.viewmodel.BaseChannelPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel;
import ru.syreno.tv.platform.LogoutWorker;
import ru.yandex.video.data.exception.ManifestLoadingException;
import ru.yandex.video.ott.data.dto.Ott;

import app.sport.SportSelection;
import app.util2.ApiUtilsKt;
import app.content.ContinueWatchingSelection;
import app.content.ContentData;
import app.android.layout.ResponseUtilsKt;
import app.payment.SubscriptionPromocodeActivationResult;
import content.filmography.Filmography;
import user.UserProfile2;
import app.error.ValueHolder;

public final class DataMapper implements io.reactivex.functions.Function {
    public static final DataMapper TO_DELAY_TIMER = new DataMapper(0);
    public static final DataMapper RESPONSE_TO_UNIT = new DataMapper(1);
    public static final DataMapper TO_LICENSE_AFFECTED_MAP = new DataMapper(2);
    public static final DataMapper RESPONSE_BODY_TO_UNIT = new DataMapper(3);
    public static final DataMapper TO_RESULT_PAIR = new DataMapper(4);
    public static final DataMapper FILTER_TEAM_ITEMS = new DataMapper(5);
    public static final DataMapper MAP_MANIFEST_ERROR = new DataMapper(6);
    public static final DataMapper TO_OTT_PROFILE = new DataMapper(7);
    public static final DataMapper MAP_CHANNELS_ERROR = new DataMapper(8);
    public static final DataMapper RESPONSE_TO_UNIT_ALT = new DataMapper(9);
    public static final DataMapper TO_FILMOGRAPHY_VALUE = new DataMapper(10);
    public static final DataMapper TO_CONTINUE_WATCHING = new DataMapper(11);
    public static final DataMapper ERROR_TO_EMPTY_VALUE = new DataMapper(12);
    public static final DataMapper SELECTION_ERROR_TO_EMPTY_VALUE = new DataMapper(13);
    public static final DataMapper TO_PROMOCODE_ACTIVATION_STATE = new DataMapper(14);
    public static final DataMapper TO_FILM_INFO = new DataMapper(15);
    public static final DataMapper COLLECT_VALUES = new DataMapper(16);
    public static final DataMapper UNIT_TO_TRUE = new DataMapper(17);
    public static final DataMapper TO_LOGOUT_RESULT = new DataMapper(18);
    /**
     * Chooses the branch in apply. Values 0 to 17 have their own case; every other value,
     * including the 18 used by TO_LOGOUT_RESULT, runs the default branch, which expects a
     * Throwable.
     */
    public final int type;

    public DataMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.type) {
            case 0:
                Integer num = (Integer) t;
                long delay = num.intValue();
                TimeUnit unit = TimeUnit.SECONDS;
                io.reactivex.Scheduler scheduler = xk.a_2.b;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Negative counts are clamped to zero, so -1 emits at once; an input of 2 emits a
                // single tick after two seconds on the given scheduler.
                return new FlowableTimer(Math.max(0L, delay), unit, scheduler);
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                ContentMetadatasLicenseAffected contentMetadatasLicenseAffected = (ContentMetadatasLicenseAffected) t;
                Iterable<ContentMetadataLicenseAffected> metadatas = contentMetadatasLicenseAffected.getMetadatas();
                // Sizes the map from the collection size, or 10 when the iterable has no known
                // size, through Kotlin's mapCapacity. Anything below 16 is then raised to 16, so
                // small inputs get the default table size.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(metadatas, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                // Keys are content ids. If two metadata entries share an id, the later one
                // replaces the value while the key keeps its first insertion position.
                for (Object obj : metadatas) {
                    linkedHashMap.put(((ContentMetadataLicenseAffected) obj).getContentId(), obj);
                }
                return linkedHashMap;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                // Puts the value in the first slot and leaves the error slot null.
                // ResponseMapper.ERROR_TO_PAIR builds the opposite shape, Pair(null, error), so
                // code that receives the pair can tell success from failure by which side is set.
                return new Pair(t, null);
            case 5:
                SportSelection.TeamSelection teamSelection = (SportSelection.TeamSelection) t;
                // Builds a copy of the team whose items are replaced by the result of
                // ApiUtilsKt.filterSportItems applied to the current items.
                return SportSelection.TeamSelection.copyTeam(teamSelection, null, null, null, ApiUtilsKt.filterSportItems(teamSelection.getItems()), 7);
            case 6:
                Throwable th = (Throwable) t;
                // Manifest errors for a forbidden request and for a missing user profile both
                // become AuthRequiredException; every other throwable passes through unchanged.
                // The error is returned wrapped in an observable rather than thrown.
                if ((th instanceof ManifestLoadingException.Forbidden) || (th instanceof ManifestLoadingException.UserProfileNotCreated)) {
                    th = new AuthRequiredException();
                }
                return ObservableUtilsKt.errorObservable(th);
            case 7:
                UserProfile2 userProfile = (UserProfile2) t;
                String valueOf = String.valueOf(userProfile.getId());
                String hashedId = userProfile.getHashedId();
                return new Ott.Profile(valueOf, hashedId);
            case 8:
                Throwable th2 = (Throwable) t;
                // Only an HTTP 404 is replaced by ChannelsNotFoundException. Any other error,
                // including other HTTP codes such as 500, is emitted as is. justCallable hands the
                // same throwable instance to every subscriber.
                return new ObservableError<>(Functions.justCallable(((th2 instanceof HttpException) && ((HttpException) th2).code() == 404) ? new BaseChannelPlayerActivityViewModel.ChannelsNotFoundException() : th2));
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                Filmography filmography = (Filmography) t;
                Set<String> set = BaseHdContentCardViewModel.SIMILAR_FILMS_TITLE;
                return new ValueHolder<>(filmography, null);
            case 11:
                return new ContinueWatchingSelection((List) t);
            case 12:
                return new ValueHolder<>(null, 1);
            case 13:
                return new ValueHolder<>(null, 1);
            case 14:
                SubscriptionPromocodeActivationResult result = (SubscriptionPromocodeActivationResult) t;
                SubscriptionPromocodeActivationStatus status = result.getStatus();
                SubscriptionPromocodeActivationStatus success = SubscriptionPromocodeActivationStatus.SUCCESS;
                Object state;
                // Checks run in order. SUCCESS with a regular option wins over a free-days option
                // when both are present, and PAYMENT_REQUIRED needs a regular option. Every other
                // combination, for example SUCCESS with neither option, becomes InvalidPromo with
                // reason UNKNOWN.
                if (status == success && result.getSubscriptionOption() != null) {
                    SubscriptionOption option = result.getSubscriptionOption();
                    state = new InputSubscriptionPromocodeViewModel.ActivationResult.Success.RegularOption(option);
                } else if (result.getStatus() == success && result.getSubscriptionFreeDaysOption() != null) {
                    SubscriptionFreeDaysOption option = result.getSubscriptionFreeDaysOption();
                    state = new InputSubscriptionPromocodeViewModel.ActivationResult.Success.FreeDaysOption(option);
                } else if (result.getStatus() == SubscriptionPromocodeActivationStatus.PAYMENT_REQUIRED && result.getSubscriptionOption() != null) {
                    SubscriptionOption option = result.getSubscriptionOption();
                    state = new InputSubscriptionPromocodeViewModel.ActivationResult.PaymentRequired(option);
                } else {
                    ValidateSubscriptionPromocodeReason reason = ValidateSubscriptionPromocodeReason.UNKNOWN;
                    state = new InputSubscriptionPromocodeViewModel.ActivationResult.InvalidPromo(reason);
                }
                return state;
            case 15:
                ContentData contentData = (ContentData) t;
                return ResponseUtilsKt.toFilmInfo(contentData, null, null, 2);
            case 16:
                Map map2 = (Map) t;
                // Keeps the map's own value order, so a LinkedHashMap such as the one from case 2
                // yields its entries in insertion order. An empty map gives an empty list.
                return CollectionsKt.toList(map2.values());
            case 17:
                return Boolean.TRUE;
            default:
                // Reached for type 18 and for any other unlisted type. HTTP errors and a missing
                // network connection make WorkManager retry the work later; any other throwable
                // fails it for good.
                Throwable th3 = (Throwable) t;
                LogoutWorker.Companion companion = LogoutWorker.Companion;
                if ((th3 instanceof HttpException) || (th3 instanceof NoNetworkConnectionException)) {
                    return ListenableWorker.Result.retry();
                }
                return ListenableWorker.Result.failure();
        }
    }
}
