/*
 * Static helpers with no fields: guards that turn failed profile checks into domain exceptions,
 * BehaviorSubject helpers for Result2 screen state, Uri and UTM builders, Retrofit error wrappers,
 * sport-collection filtering, and small arithmetic, reflection, focus and byte-segment lookups.
 * The guards and the dialog helpers work as a pair. checkAgeRestriction or checkSubscription
 * throws AgeRestrictionExceeded or UserSubprofileSubscriptionEmptyException. The caller passes the
 * caught throwable to showContentUnavailableDialog or showSubscriptionDialog, which navigate only
 * when the type matches and return whether they handled it.
 */
package app.util2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics3.AnalyticsUtm;
import analytics3.AnalyticsUtms;

import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.android.res.PageSource;
import app.android.res.SubprofileCheck;
import app.content.model.ContentMetadata;
import app.device.Result2;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.error.HandledErrorConsumer;
import app.error.ResponseErrorMapper;
import app.error.ValueHolder;
import app.monitoring.qos.ReporterHolder;
import app.reporting.HttpLogger;
import app.sport.SportCollection;
import app.sport.SportSelection;

import api.BackendApi;

import errorcodes.ErrorCodes;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;


import user.UserProfile2;
import user.UserSubscription;

import utm.UtmParam;


import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import okio.SegmentedByteString;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

import ru.syreno.data.debug.BaseDebugger;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.data.utm.UtmTag;
import ru.syreno.domain.exception.AgeRestrictionExceeded;
import ru.syreno.domain.exception.UserSubprofileSubscriptionEmptyException;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.gift.ValidGiftAction;
import ru.syreno.domain.model.FilmId;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.data.exception.ManifestLoadingException;
import ru.yandex.video.data.exception.ManifestLoadingExceptionKt;

public class ApiUtilsKt {
    /**
     * Throws when the PageSource predicate rejects this content for the subprofile; returns
     * normally only on TRUE.
     */
    public static final void checkAgeRestriction(PageSource pageSource, ContentMetadata contentMetadata, UserSubprofile userSubprofile) throws AgeRestrictionExceeded {
        Intrinsics.checkNotNullParameter(pageSource, "<this>");
        if (!pageSource.invoke(contentMetadata, userSubprofile).booleanValue()) {
            throw new AgeRestrictionExceeded();
        }
    }

    /**
     * Bounds are inclusive: with bounds 1..12, a value of 12 passes and 13 throws
     * IllegalFieldValueException.
     */
    public static void verifyValueBounds(DateTimeFieldType fieldType, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new IllegalFieldValueException(fieldType, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    /**
     * Same inclusive check as verifyValueBounds, but takes the field type from the DateTimeField
     * itself.
     */
    public static void checkFieldValue(DateTimeField dateTimeField, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new IllegalFieldValueException(dateTimeField.getType(), Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    /**
     * The catch also catches the exception thrown just above and the null-parameter failure;
     * sneakyThrow rethrows each one unchanged, so callers see
     * UserSubprofileSubscriptionEmptyException itself, not a wrapper.
     */
    public static final void checkSubscription(SubprofileCheck subprofileCheck, UserSubprofile userSubprofile, UserSubscription userSubscription) {
        try {
            Intrinsics.checkNotNullParameter(subprofileCheck, "<this>");
            if (!subprofileCheck.invoke(userSubprofile, userSubscription).booleanValue()) {
                throw new UserSubprofileSubscriptionEmptyException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Pushes Loading to current subscribers, and it becomes the value a BehaviorSubject replays to
     * later ones.
     */
    public static final <T> void setLoading(BehaviorSubject<Result2<T>> behaviorSubject) {
        Intrinsics.checkNotNullParameter(behaviorSubject, "<this>");
        behaviorSubject.onNext(Result2.Loading.INSTANCE);
    }

    /**
     * Appends one query parameter per UtmParam in array order; a tag that appears twice is
     * appended twice, not replaced.
     */
    public static final Uri.Builder appendUtms(Uri.Builder builder, UtmParam... utmParamArr) {
        Intrinsics.checkNotNullParameter(utmParamArr, "utms");
        for (UtmParam utmParam : utmParamArr) {
            builder.appendQueryParameter(utmParam.getTag().getKey(), utmParam.getValue());
        }
        return builder;
    }

    // Default-argument bridge: bit 2 of the mask selects the default scheme.
    public static Uri.Builder buildKpatvUri$default(String str, String str2, int mask) {
        // Bit 1 of the mask stands for the second argument, so the scheme is replaced and the
        // caller's authority is kept.
        if ((mask & 2) != 0) {
            str2 = "kpatv";
        }
        return buildUri(str , str2);
    }

    /**
     * The first argument is the authority and the second the scheme, the reverse of the order in
     * which the builder applies them.
     */
    public static final Uri.Builder buildUri(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "authority");
        Intrinsics.checkNotNullParameter(str2, "scheme");
        Uri.Builder authority = new Uri.Builder().scheme(str2).authority(str);
        Intrinsics.checkNotNullExpressionValue(authority, "Builder()\n        .schem\u2026    .authority(authority)");
        return authority;
    }

    public static final PriceDetails createPriceDetails(BigDecimal bigDecimal, String str) {
        Intrinsics.checkNotNullParameter(str, "currencyCode");
        return new PriceDetails(bigDecimal, str);
    }

    /**
     * Starts in Loading, so a subscriber receives a state at once, before any result has arrived.
     */
    public static final <T> BehaviorSubject<Result2<T>> createEmptyState() {
        return BehaviorSubject.createDefault(Result2.Loading.INSTANCE);
    }

    /**
     * Only SupportedStreamsNotFoundError gets the string resource chosen here; every other subtype
     * uses the resource from ManifestLoadingExceptionKt.getMessage.
     */
    public static final int getErrorMessageRes(ManifestLoadingException manifestLoadingException) {
        return manifestLoadingException instanceof ManifestLoadingException.SupportedStreamsNotFoundError ? R.string.error_supported_stream_not_found : ManifestLoadingExceptionKt.getMessage(manifestLoadingException);
    }

    /**
     * Yields content only when the latest value is Success; Loading, any other Result2 state, or
     * no value at all gives null.
     */
    public static final <T> T getValueOrNull(BehaviorSubject<Result2<T>> behaviorSubject) {
        Intrinsics.checkNotNullParameter(behaviorSubject, "<this>");
        Object value = behaviorSubject.getValue();
        Result2.Success success = value instanceof Result2.Success ? (Result2.Success) value : null;
        if (success == null) {
            return null;
        }
        return (T) success.content;
    }

    public static final SportSelection.CompetitionSelection getSelectionOption(Triple<SportSelection.CompetitionSelection, ? extends Drawable, ? extends Drawable> triple) {
        return triple.getFirst();
    }

    /**
     * A non-null value is held with a null second argument; null becomes a holder of null with 1
     * as its second argument.
     */
    public static final <T> ValueHolder<T> wrapNullable(T value) {
        ValueHolder<T> valueHolder;
        if (value == null) {
            valueHolder = null;
        } else {
            valueHolder = new ValueHolder<>(value, null);
        }
        return valueHolder == null ? new ValueHolder<>(null, 1) : valueHolder;
    }

    /**
     * Returns false without navigating for any other throwable, including null, so callers can try
     * further handlers.
     */
    public static final boolean showContentUnavailableDialog(Navigator navigator, String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "contentId");
        if (!(th instanceof AgeRestrictionExceeded)) {
            return false;
        }
        NavigationHelper.navigate(navigator, "USER_SUBPROFILE_CONTENT_UNAVAILABLE_DIALOG", true, false, 0, null, null, new Object[]{new FilmId(str)});
        return true;
    }

    /**
     * Opens the subscription dialog without arguments, and only for
     * UserSubprofileSubscriptionEmptyException; anything else returns false.
     */
    public static final boolean showSubscriptionDialog(Navigator navigator, Throwable th) {
        if (!(th instanceof UserSubprofileSubscriptionEmptyException)) {
            return false;
        }
        NavigationHelper.navigate(navigator, "USER_SUBPROFILE_SUBSCRIPTION_DIALOG", true, false, 0, null, null, new Object[0]);
        return true;
    }

    public static final AnalyticsUtms toUtmData(List<? extends UtmParam> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Sizes the map for the list's element count, but never below 16 buckets.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Keyed by tag, so when a tag repeats, the last parameter with it wins.
        for (Object next : list) {
            linkedHashMap.put(((UtmParam) next).getTag(), next);
        }
        // A tag missing from the list leaves the matching AnalyticsUtm field null.
        UtmParam utmParam = (UtmParam) linkedHashMap.get(UtmTag.SOURCE);
        String str = null;
        String value = utmParam == null ? null : utmParam.getValue();
        UtmParam utmParam2 = (UtmParam) linkedHashMap.get(UtmTag.MEDIUM);
        String value2 = utmParam2 == null ? null : utmParam2.getValue();
        UtmParam utmParam3 = (UtmParam) linkedHashMap.get(UtmTag.CAMPAIGN);
        String value3 = utmParam3 == null ? null : utmParam3.getValue();
        UtmParam utmParam4 = (UtmParam) linkedHashMap.get(UtmTag.TERM);
        String value4 = utmParam4 == null ? null : utmParam4.getValue();
        UtmParam utmParam5 = (UtmParam) linkedHashMap.get(UtmTag.CONTENT);
        String value5 = utmParam5 == null ? null : utmParam5.getValue();
        UtmParam utmParam6 = (UtmParam) linkedHashMap.get(UtmTag.REFERRER);
        if (utmParam6 != null) {
            str = utmParam6.getValue();
        }
        return new AnalyticsUtms(new AnalyticsUtm(value, value2, value3, value4, value5, str));
    }

    /**
     * Three passes: drop unsupported collections, strip unsupported items from the rest, then drop
     * collections whose items are null or empty. Example: a collection holding only unsupported
     * items survives the first pass, comes out of the second with an empty list, and is dropped by
     * the third.
     */
    public static final <T extends SportItem> List<SportCollection<? extends SportItem>> filterSportItems(List<? extends SportCollection<? extends T>> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (!(((SportCollection) next) instanceof SportCollection.UnsupportedSportCollection)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(withoutHiddenItems((SportCollection) it.next()));
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        while (true) {
            // Reset on every pass, so each collection counts as empty unless its own items are
            // non-null and non-empty.
            boolean isEmpty = true;
            if (!it2.hasNext()) {
                return arrayList3;
            }
            Object next2 = it2.next();
            Collection items = ((SportCollection) next2).getItems();
            if (items != null && !items.isEmpty()) {
                isEmpty = false;
            }
            if (!isEmpty) {
                arrayList3.add(next2);
            }
        }
    }

    /**
     * Builds a new collection rather than changing the argument.
     */
    public static final <T extends SportItem> SportCollection<? extends SportItem> withoutHiddenItems(SportCollection<? extends T> sportCollection) {
        Intrinsics.checkNotNullParameter(sportCollection, "<this>");
        ArrayList arrayList = new ArrayList();
        for (Object item : sportCollection.getItems()) {
            if (!(((SportItem) item) instanceof SportItem.UnsupportedSportItem)) {
                arrayList.add(item);
            }
        }
        // Mask 11 is binary 1011, so the copy keeps the first, second and fourth properties and
        // takes only the filtered list as the third.
        if (sportCollection instanceof SportCollection.PromosCollection) {
            return (SportCollection) SportCollection.PromosCollection.copy$default((SportCollection.PromosCollection) sportCollection, null, null, arrayList, null, 11);
        }
        // A subtype not listed here is returned as it is, unsupported items included.
        return sportCollection instanceof SportCollection.AnnouncesCollection ? (SportCollection) SportCollection.AnnouncesCollection.copy$default((SportCollection.AnnouncesCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection instanceof SportCollection.LivesCollection ? (SportCollection) SportCollection.LivesCollection.copy$default((SportCollection.LivesCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection instanceof SportCollection.ChannelProgramsCollection ? (SportCollection) SportCollection.ChannelProgramsCollection.copy$default((SportCollection.ChannelProgramsCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection instanceof SportCollection.CompetitionsCollection ? (SportCollection) SportCollection.CompetitionsCollection.copy$default((SportCollection.CompetitionsCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection instanceof SportCollection.HighlightsCollection ? (SportCollection) SportCollection.HighlightsCollection.copy$default((SportCollection.HighlightsCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection instanceof SportCollection.VerticalHighlightsCollection ? (SportCollection) SportCollection.VerticalHighlightsCollection.copy$default((SportCollection.VerticalHighlightsCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection instanceof SportCollection.RecordsCollection ? (SportCollection) SportCollection.RecordsCollection.copy$default((SportCollection.RecordsCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection instanceof SportCollection.ReviewsCollection ? (SportCollection) SportCollection.ReviewsCollection.copy$default((SportCollection.ReviewsCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection instanceof SportCollection.TeamsCollection ? (SportCollection) SportCollection.TeamsCollection.copy$default((SportCollection.TeamsCollection) sportCollection, null, null, arrayList, null, 11) : sportCollection;
    }

    public static final <T> Observable<Response<T>> handleApiErrors(Observable<Response<T>> observable, ErrorProcessor errorProcessor, int... iArr) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(errorProcessor, "processor");
        Intrinsics.checkNotNullParameter(iArr, "handledCodes");
        // doOnError only observes: HandledErrorConsumer sees the error, and it still reaches the
        // subscriber.
        return observable.map(new ResponseErrorMapper(errorProcessor, iArr, 0)).doOnError(new HandledErrorConsumer(iArr, errorProcessor, 0));
    }

    public static final <T> Single<Response<T>> handleSingleApiErrors(Single<Response<T>> single, ErrorProcessor errorProcessor, int... iArr) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(errorProcessor, "processor");
        // Same chain as handleApiErrors for a Single; the last constructor argument here is 1
        // instead of 0.
        return single.map(new ResponseErrorMapper(errorProcessor, iArr, 1)).doOnError(new HandledErrorConsumer(iArr, errorProcessor, 1));
    }

    /**
     * Two nulls count as equal; one null never equals a non-null value.
     */
    public static boolean equalsNullable(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null || obj2 == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    // Returns the focused view when the next row in the given direction is not laid out yet, otherwise null.
    public static final View findNextFocusView(LinearLayoutManager linearLayoutManager, View view, int direction) {
        int matches;
        // Null when the view does not belong to an item of this layout manager.
        View findContainingItemView = linearLayoutManager.findContainingItemView(view);
        if (findContainingItemView == null) {
            return null;
        }
        // Skips the search when the item fills the whole width of a horizontal list or the whole
        // height of a vertical one.
        if (!(linearLayoutManager.getOrientation() == 0 && findContainingItemView.getWidth() >= linearLayoutManager.getWidth()) && (linearLayoutManager.getOrientation() != 1 || findContainingItemView.getHeight() < linearLayoutManager.getHeight())) {
            GridLayoutManager gridLayoutManager = linearLayoutManager instanceof GridLayoutManager ? (GridLayoutManager) linearLayoutManager : null;
            // A plain LinearLayoutManager counts as one span, so rows equal adapter positions.
            int spanCount = gridLayoutManager == null ? 1 : gridLayoutManager.getSpanCount();
            // Example: adapter position 7 in a grid with 3 spans gives row 2.
            int position = linearLayoutManager.getPosition(findContainingItemView) / spanCount;
            // 66 and 130 are View.FOCUS_RIGHT and View.FOCUS_DOWN, and orientation 0 and 1 are
            // horizontal and vertical, so this matches forward moves along the list.
            if ((linearLayoutManager.getOrientation() == 0 && direction == 66) || (linearLayoutManager.getOrientation() == 1 && direction == 130)) {
                matches = 1;
            } else {
                matches = 0;
            }
            // A forward move from the last row, (itemCount - 1) / spanCount, falls into this
            // branch as well; its backward test then fails and the method returns null.
            if (matches == 0 || position >= (linearLayoutManager.getItemCount() - 1) / spanCount) {
                // 17 and 33 are View.FOCUS_LEFT and View.FOCUS_UP, the backward moves.
                if ((linearLayoutManager.getOrientation() == 0 && direction == 17) || (linearLayoutManager.getOrientation() == 1 && direction == 33)) {
                    matches = 1;
                } else {
                    matches = 0;
                }
                if (matches != 0) {
                    // In row 0, go on only when the first completely visible item is in a later
                    // row, that is, row 0 is partly scrolled out.
                    if (position < 1) {
                        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() / spanCount > position) {
                            matches = 1;
                        } else {
                            matches = 0;
                        }
                        if (matches == 0) {
                            return null;
                        }
                    }
                    View childAt = linearLayoutManager.getChildAt(0);
                    // The first attached child is in this row or later, so nothing before it is
                    // laid out.
                    if (childAt != null && linearLayoutManager.getPosition(childAt) / spanCount >= position) {
                        return view;
                    }
                }
            } else {
                // Example: itemCount 20 and 3 spans give last row 6; from row 2 moving down, a
                // last attached child at position 8 (row 2) means the next row is not laid out
                // yet, so the focused view is returned.
                View childAt2 = linearLayoutManager.getChildAt(linearLayoutManager.getChildCount() - 1);
                if (childAt2 != null && linearLayoutManager.getPosition(childAt2) / spanCount <= position) {
                    return view;
                }
            }
            return null;
        }
        return null;
    }

    public static final Method findMethod(Class<?> cls, String str, Class<?> returnType, Class<?>... clsArr) {
        Method method = null;
        // Checked before the try, so a null returnType is not caught below.
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        try {
            Method[] methods = cls.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "methods");
            // getMethods lists only public methods, inherited ones included, and the first one
            // matching name, return type and parameter types is taken.
            for (Method candidate : methods) {
                if (Intrinsics.areEqual(candidate.getName(), str) && Intrinsics.areEqual(candidate.getReturnType(), returnType)) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // Parameter types must match exactly and in order; Arrays.equals does not
                    // accept subtypes.
                    if ((parameterTypes.length == 0 && clsArr.length == 0) || Arrays.equals(candidate.getParameterTypes(), clsArr)) {
                        method = candidate;
                        break;
                    }
                }
            }
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method;
        } catch (Throwable th) {
            // A throwable raised during the lookup, such as a null class, is passed to xz.a_2.a.e
            // and the method returns null.
            xz.a_2.a.e(th);
        }
        return null;
    }

    public static final ValidGiftAction asValidGiftAction(GiftAction giftAction) {
        Object obj;
        boolean noButtons;
        if (giftAction instanceof ValidGiftAction) {
            obj = giftAction;
        } else {
            obj = null;
        }
        ValidGiftAction validGiftAction = (ValidGiftAction) obj;
        if (validGiftAction == null) {
            return null;
        }
        // A ValidGiftAction with no buttons is treated like an invalid action and yields null.
        if (!validGiftAction.getButtons().isEmpty()) {
            noButtons = false;
        } else {
            noButtons = true;
        }
        if (!(!noButtons)) {
            return null;
        }
        return validGiftAction;
    }

    public static long safeAdd(long value, long addend) {
        long sum = value + addend;
        // Overflow happens only when both operands have the same sign and the sum's sign differs.
        // Example: Long.MAX_VALUE + 1 wraps to a negative sum, so this throws.
        if ((value ^ sum) < 0L && (value ^ addend) >= 0L) {
            throw new ArithmeticException("The calculation caused an overflow: " + value + " + " + addend);
        }
        return sum;
    }

    public static int safeToInt(long value) {
        // Both ends are inclusive: Integer.MIN_VALUE and Integer.MAX_VALUE pass, and one past
        // either end throws.
        if (-2147483648L > value || value > 2147483647L) {
            throw new ArithmeticException("Value cannot fit in an int: " + value);
        }
        return (int) value;
    }

    // Binary search over the segment directory for the segment that holds the given position.
    public static final int segment(SegmentedByteString string, int pos) {
        int[] directory = string.getDirectory$okio();
        // Only the first segmentCount entries of the okio directory are searched; they hold each
        // segment's running end offset. Searching for pos + 1 makes an exact match land on the
        // segment that ends right after pos.
        int key = pos + 1;
        int low = 0;
        int segmentCount = string.getSegments$okio().length;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int high = segmentCount - 1;
        while (true) {
            int index;
            if (low <= high) {
                // The addition happens before the shift, and the unsigned shift keeps the midpoint
                // right even if low + high overflows.
                index = low + high >>> 1;
                int value = directory[index];
                if (value < key) {
                    low = index + 1;
                    continue;
                }
                if (value > key) {
                    high = index - 1;
                    continue;
                }
            } else {
                // No exact match: low is the first entry greater than the key, and it is encoded
                // as -low - 1.
                index = -low - 1;
            }
            // Turns the encoded miss back into low. Example: directory 3, 7, 10 and pos 3 give key
            // 4, low ends at 1, and segment 1 holds bytes 3 to 6.
            return index < 0 ? ~index : index;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at run time and throws the original throwable as
        // it is; the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
