/*
 * Bundles many small stateless callbacks into one class, and the final kind field, fixed at
 * construction, picks the branch each interface method runs. Static preset instances carry fixed
 * kinds, so a caller chooses a behaviour by choosing an instance, and one object can be reused
 * across streams. The branches cover list and value validators, stream filters, consumers that
 * turn bad responses into exceptions, combiners that pair or unwrap their inputs, and a supplier
 * of factory arrays. A kind without its own case falls to each method's default branch.
 */
package validation;

import com.yandex.mobile.ads.impl.b7_2;
import com.yandex.mobile.ads.impl.o5_2;
import com.yandex.mobile.ads.impl.ps0;
import com.yandex.mobile.ads.impl.wk_2;
import com.yandex.mobile.ads.impl.zk_2;


import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;

import ru.syreno.billing.api.BillingException;
import ru.syreno.billing.network.dto.FilmPurchaseStatus;
import ru.syreno.data.interactor.PurchaseNotFoundException;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;

import reactive.Combiner;
import reactive.Condition;
import reactive.ItemConsumer;
import app.content.HdContentPurchaseDetails;
import app.content.PromoblockHeaderItem;
import billing.purchase.FilmPurchaseOrderMetadata2;
import app.device.Result2;
import user.UserProfile2;
import user.UserSubscription;
import app.error.ValueHolder;

/**
 * Several validators and reactive callbacks in one class; {@link #kind} selects the behaviour.
 */
public final class ContentCallback implements v7.k_2, v7.t_2, zk_2, ItemConsumer, Combiner, io.reactivex.functions.Function3, Condition {
    /**
     * Each INSTANCE_n is built with kind n and holds no other state, so one shared instance can
     * serve any number of callers at once.
     */
    public static final ContentCallback INSTANCE_0 = new ContentCallback(0);
    public static final ContentCallback INSTANCE_1 = new ContentCallback(1);
    public static final ContentCallback INSTANCE_2 = new ContentCallback(2);
    public static final ContentCallback INSTANCE_3 = new ContentCallback(3);
    public static final ContentCallback INSTANCE_4 = new ContentCallback(4);
    public static final ContentCallback INSTANCE_5 = new ContentCallback(5);
    public static final ContentCallback INSTANCE_6 = new ContentCallback(6);
    public static final ContentCallback INSTANCE_8 = new ContentCallback(8);
    public static final ContentCallback INSTANCE_9 = new ContentCallback(9);
    public static final ContentCallback INSTANCE_10 = new ContentCallback(10);
    public static final ContentCallback INSTANCE_11 = new ContentCallback(11);
    public static final ContentCallback INSTANCE_12 = new ContentCallback(12);
    public static final ContentCallback INSTANCE_19 = new ContentCallback(19);
    public static final ContentCallback INSTANCE_20 = new ContentCallback(20);
    public static final ContentCallback INSTANCE_21 = new ContentCallback(21);
    public static final ContentCallback INSTANCE_22 = new ContentCallback(22);
    public static final ContentCallback INSTANCE_23 = new ContentCallback(23);
    public static final ContentCallback INSTANCE_24 = new ContentCallback(24);
    public static final ContentCallback INSTANCE_25 = new ContentCallback(25);
    /**
     * Joins the three device id holders into one Triple; apply with three values does not look at
     * the kind.
     */
    public static final ContentCallback COMBINER = new ContentCallback(26);
    /**
     * Has the same kind as COMBINER but is a separate object, so the two behave alike in every
     * method yet are not identical under ==.
     */
    public static final ContentCallback INSTANCE_26 = new ContentCallback(26);
    public static final ContentCallback INSTANCE_27 = new ContentCallback(27);

    /**
     * Read by every switch below; a kind with no matching case in a method runs that method's
     * default branch, so kind 10 in h takes the non-empty string check.
     */
    public final int kind;

    /**
     * Returning normally accepts the item and throwing rejects it. Kind 19 reads a purchase
     * order's status and every other kind reads an HTTP response code, so an argument of the wrong
     * type for the kind fails the cast.
     */
    @Override
    public void accept(Object obj) throws BillingException.BillingUnknownException, PurchaseNotFoundException {
        switch (this.kind) {
            case 19:
                FilmPurchaseOrderMetadata2 orderMetadata = (FilmPurchaseOrderMetadata2) obj;
                // A null order gives a null status, which never equals PAYMENT_FAILED, so a null
                // order passes without an exception.
                if ((orderMetadata == null ? null : orderMetadata.getStatus()) == FilmPurchaseStatus.PAYMENT_FAILED) {
                    throw new BillingException.BillingUnknownException();
                }
                return;
            default:
                // Only 404 fails here; 200, 500 or any other code returns normally.
                if (((retrofit2.Response) obj).code() == 404) {
                    throw new PurchaseNotFoundException();
                }
                return;
        }
    }

    /**
     * The whole switch sits in a try so that the checked Throwable thrown by kind 20 can leave
     * this method, which declares none, through sneakyThrow. A failed cast or null check is
     * rethrown unchanged the same way.
     */
    @Override
    public Object apply(Object first, Object second) {
        try {
            switch (this.kind) {
                // Acts as a retry gate: an attempt number up to 3 is returned and a higher one
                // turns into the original error. Attempt 3 returns 3, while attempt 4 is set to
                // null and the error is thrown.
                case 20:
                    Throwable error = (Throwable) first;
                    Integer attempt = (Integer) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attempt, "attempt");
                    if (!(attempt.intValue() <= 3)) {
                        attempt = null;
                    }
                    if (attempt != null) {
                        return attempt;
                    }
                    throw error;
                // Both inputs are only null-checked and then discarded; the result is Unit
                // whatever the values were.
                case 23:
                    UserProfile2 profile = (UserProfile2) first;
                    UserSubscription subscription = (UserSubscription) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "$noName_0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "$noName_1");
                    return kotlin.Unit.INSTANCE;
                // Keeps both values as a Pair, with the profile first.
                case 24:
                    UserProfile2 userProfile = (UserProfile2) first;
                    UserSubscription userSubscription = (UserSubscription) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfile, "userProfile");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSubscription, "userSubscription");
                    return new Pair(userProfile, userSubscription);
                // Has the same shape as kind 23, here with a ValueHolder and purchase details:
                // null checks, then Unit.
                default:
                    ValueHolder valueHolder = (ValueHolder) first;
                    HdContentPurchaseDetails purchaseDetails = (HdContentPurchaseDetails) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueHolder, "$noName_0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseDetails, "$noName_1");
                    return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores kind. Each holder's value is copied into the Triple as is, so an empty holder
     * becomes a null slot instead of an error; only a null holder fails the checks.
     */
    @Override
    public Object apply(Object first, Object second, Object third) {
        ValueHolder metricaUuidOptional = (ValueHolder) first;
        ValueHolder metricaDeviceIdOptional = (ValueHolder) second;
        ValueHolder generatedDeviceIdOptional = (ValueHolder) third;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metricaUuidOptional, "metricaUuidOptional");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metricaDeviceIdOptional, "metricaDeviceIdOptional");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generatedDeviceIdOptional, "generatedDeviceIdOptional");
        return new Triple(metricaUuidOptional.value, metricaDeviceIdOptional.value, generatedDeviceIdOptional.value);
    }

    /**
     * Every branch accepts a list only when it holds at least one element and rejects a null list
     * through the check, so the separate cases differ only in their labels.
     */
    @Override
    public boolean d(List list) {
        switch (this.kind) {
            case 0:
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 6: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
        }
    }

    /**
     * Kind 3 needs a positive integer, kinds 4 and 7 a non-negative one, and kind 9 a value from 1
     * to 100. Kinds 5, 8, 11, 12 and every other kind need a non-empty string. Integer branches
     * unbox the argument, so a null there throws NullPointerException.
     */
    @Override
    public boolean h(Object obj) {
        switch (this.kind) {
            case 3: {
                int value = (Integer) obj;
                return value > 0;
            }
            case 4: {
                int value = (Integer) obj;
                return value >= 0;
            }
            case 5: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 7: {
                int value = (Integer) obj;
                return value >= 0;
            }
            case 8: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 9: {
                int value = (Integer) obj;
                // Both bounds are inclusive: 0 fails, 1 and 100 pass, and 101 fails.
                return value > 0 && value <= 100;
            }
            case 11: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 12: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            default: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
        }
    }

    public ContentCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        boolean isEmptyPromoblock;
        switch (this.kind) {
            // Drops Result2.Empty. Every other Result2 subtype passes.
            case 25:
                Result2 result = (Result2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                return !(result instanceof Result2.Empty);
            // Any kind other than 25 treats the item as a promoblock header item.
            default:
                PromoblockHeaderItem item = (PromoblockHeaderItem) obj;
                Set<SelectionType> set = HdHomePageSelectionWindowViewModel.featureSelectionTypes;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                // Compared through Intrinsics.areEqual against the shared EMPTY_PROMOBLOCK value, so only
                // items matching it are filtered out.
                isEmptyPromoblock = kotlin.jvm.internal.Intrinsics.areEqual(item, HdHomePageSelectionWindowViewModel.Companion.getEMPTY_PROMOBLOCK());
                break;
        }
        // Reached only from the default branch, because kind 25 returns directly; the result is
        // true for every item not equal to the empty promoblock.
        return !isEmptyPromoblock;
    }

    /**
     * Returns an array from one of several factory calls chosen by kind. Kinds 14 through 17 each
     * have their own call, and every other kind uses the default one.
     */
    @Override
    public wk_2[] a() {
        switch (this.kind) {
            case 14:
                return com.yandex.mobile.ads.exo.extractor.mp4.d_2.d();
            case 15:
                return b7_2.b();
            case 16:
                return com.yandex.mobile.ads.impl.f_2.b();
            case 17:
                return o5_2.b();
            default:
                return ps0.b();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so the original throwable is thrown
        // unchanged. The declared return type only lets callers write throw sneakyThrow(...), and
        // the method never actually returns.
        throw (T) thrown;
    }
}
