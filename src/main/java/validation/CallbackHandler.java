/*
 * Bundles small RxJava and validator callbacks into one class, and the integer kind fixed at
 * construction picks the branch each interface method runs. The value and list checks test integer
 * bounds and whether a string or list is non-empty. The predicates read a success flag, a loaded
 * filmography or a plain Boolean, and the consumer either fails on a failed promocode payment or
 * logs an error. The bi-functions pair two loaded results, pick the cheapest subscription option
 * other than the user's current one, or combine device identifiers with a token. Each shared
 * static instance holds only its final kind, so sharing one across streams leaves nothing that can
 * change.
 */
package validation;

import purchase.MetricaIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;

import ru.syreno.data.interactor.ActivateSubscriptionPromocodeError;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.ContentUserRating;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.SubscriptionNotFoundException;

import checks.ArgumentChecks;
import app.content.ContentData;
import content.filmography.Filmography;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import logging.Logger;
import app.payment.ActivatePromocodeResult;
import app.payment.SubscriptionPurchaseOrderStatus;
import user.UserProfile2;
import user.UserSubscription;
import app.error.ValueHolder;
import validators.ListValidator;
import validators.ValueValidator;

public final class CallbackHandler implements ValueValidator, ListValidator, Consumer, Predicate, BiFunction {
    public static final CallbackHandler nonNegativeIntHandler0 = new CallbackHandler(0);
    public static final CallbackHandler nonNegativeIntHandler2 = new CallbackHandler(2);
    public static final CallbackHandler nonEmptyStringHandler3 = new CallbackHandler(3);
    public static final CallbackHandler intHandler5 = new CallbackHandler(5);
    public static final CallbackHandler nonEmptyListHandler6 = new CallbackHandler(6);
    public static final CallbackHandler nonEmptyStringHandler7 = new CallbackHandler(7);
    public static final CallbackHandler nonEmptyStringHandler9 = new CallbackHandler(9);
    public static final CallbackHandler nonEmptyStringHandler10 = new CallbackHandler(10);
    public static final CallbackHandler nonEmptyStringHandler11 = new CallbackHandler(11);
    public static final CallbackHandler nonEmptyStringHandler12 = new CallbackHandler(12);
    public static final CallbackHandler promocodeResultCheck13 = new CallbackHandler(13);
    public static final CallbackHandler mapHandler14 = new CallbackHandler(14);
    public static final CallbackHandler throwingHandler15 = new CallbackHandler(15);
    public static final CallbackHandler predicateHandler16 = new CallbackHandler(16);
    public static final CallbackHandler pairHandler17 = new CallbackHandler(17);
    public static final CallbackHandler predicateHandler18 = new CallbackHandler(18);
    public static final CallbackHandler predicateHandler19 = new CallbackHandler(19);
    public static final CallbackHandler pairHandler20 = new CallbackHandler(20);
    public static final CallbackHandler bestOptionHandler21 = new CallbackHandler(21);
    public static final CallbackHandler tripleHandler22 = new CallbackHandler(22);
    public static final CallbackHandler booleanPredicate23 = new CallbackHandler(23);
    /**
     * INSTANCE is not a separate handler but the same object as predicateHandler19, so it tests
     * whether a SubscriptionPurchaseOrderStatus succeeded.
     */
    public static final CallbackHandler INSTANCE = predicateHandler19;
    // selects which of the merged callback bodies this instance runs
    public final int kind;

    /**
     * Any int is accepted here; if a method has no case for this kind, that method quietly runs
     * its default branch.
     */
    public CallbackHandler(int i) {
        this.kind = i;
    }

    @Override // validators.ValueValidator
    public final boolean isValidValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Integer kinds unbox the argument, so a null argument throws NullPointerException
                // and a non-Integer one throws ClassCastException before any comparison; kinds 0,
                // 1, 2 and 5 let 0 pass and reject -1.
                int it = ((Integer) obj).intValue();
                return it >= 0;
            case 1:
                int it2 = ((Integer) obj).intValue();
                return it2 >= 0;
            case 2:
                int it3 = ((Integer) obj).intValue();
                return it3 >= 0;
            case 3:
                String it4 = (String) obj;
                ArgumentChecks.checkNotNull(it4, "it");
                return it4.length() >= 1;
            case 4:
                int it5 = ((Integer) obj).intValue();
                // Kind 4 is the only bounded integer range: 0 and 101 fail, while 1 and 100 pass.
                return it5 > 0 && it5 <= 100;
            case 5:
                int it6 = ((Integer) obj).intValue();
                return it6 >= 0;
            case 8:
                String it8 = (String) obj;
                ArgumentChecks.checkNotNull(it8, "it");
                return it8.length() >= 1;
            case 9:
                String it9 = (String) obj;
                ArgumentChecks.checkNotNull(it9, "it");
                return it9.length() >= 1;
            default:
                // The default covers string kinds with no case above, including 7, 10, 11 and 12
                // used by the shared instances, and needs at least one character, so an empty
                // string fails while a single space passes.
                String it7 = (String) obj;
                ArgumentChecks.checkNotNull(it7, "it");
                return it7.length() >= 1;
        }
    }

    @Override // functions.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 16:
                FilmPurchaseOrderMetadata it = (FilmPurchaseOrderMetadata) obj;
                ArgumentChecks.checkNotNull(it, "it");
                // Kind 16 passes only order metadata whose status reports success, so a filter
                // built on it drops every order that did not succeed.
                return it.getStatus().getSuccess();
            case 18:
                ValueHolder it3 = (ValueHolder) obj;
                ArgumentChecks.checkNotNull(it3, "it");
                Filmography filmography = (Filmography) it3.value;
                // A holder with no filmography, a null film collection or an empty one all leave z
                // false; only a non-empty collection from getFilmsWithDirector passes.
                boolean z = false;
                if (filmography != null) {
                    Collection films = filmography.getFilmsWithDirector();
                    z = films != null && !films.isEmpty();
                }
                return z;
            case 19:
                SubscriptionPurchaseOrderStatus it4 = (SubscriptionPurchaseOrderStatus) obj;
                ArgumentChecks.checkNotNull(it4, "it");
                return it4.getStatus().getSuccess();
            default:
                // The default, which is kind 23 among the instances, passes the Boolean through
                // unchanged, so only true items pass.
                Boolean it5 = (Boolean) obj;
                ArgumentChecks.checkNotNull(it5, "it");
                return it5.booleanValue();
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws ActivateSubscriptionPromocodeError {
        switch (this.kind) {
            case 13:
                ActivatePromocodeResult it = (ActivatePromocodeResult) obj;
                // Kind 13 lets a result through unless its payment failed; throwing from accept
                // hands that failure, with the result attached, to whatever invoked the consumer.
                if (it.getStatus().getPaymentFailed()) {
                    throw new ActivateSubscriptionPromocodeError(it);
                }
                return;
            case 14:
                // Kind 14 only casts, so a non-Map value throws ClassCastException and a Map is
                // accepted without further action.
                Map map = (Map) obj;
                return;
            default:
                // The default, which is kind 15 among the instances, expects a Throwable and only
                // logs it without rethrowing.
                Throwable error = (Throwable) obj;
                Logger.INSTANCE.e(error);
                return;
        }
    }

    @Override // functions.BiFunction
    public final Object apply(Object obj, Object obj2) throws SubscriptionNotFoundException {
        switch (this.kind) {
            case 17:
                ContentData contentData = (ContentData) obj;
                ContentUserRating userRating = (ContentUserRating) obj2;
                ArgumentChecks.checkNotNull(contentData, "contentData");
                ArgumentChecks.checkNotNull(userRating, "userRating");
                // Kinds 17 and 20 zip two results into a kotlin Pair, keeping the argument order
                // as first and second.
                return new Pair(contentData, userRating);
            case 20:
                UserProfile2 userProfile = (UserProfile2) obj;
                List userSubprofiles = (List) obj2;
                ArgumentChecks.checkNotNull(userProfile, "userProfile");
                ArgumentChecks.checkNotNull(userSubprofiles, "userSubprofiles");
                return new Pair(userProfile, userSubprofiles);
            case 21:
                UserSubscription userSubscription = (UserSubscription) obj;
                List<SubscriptionOption> subscriptionOptionsPromo = (List) obj2;
                ArgumentChecks.checkNotNull(userSubscription, "userSubscription");
                ArgumentChecks.checkNotNull(subscriptionOptionsPromo, "subscriptionOptionsPromo");
                // Kind 21 first drops every option whose subscription equals the user's current
                // one, so the current plan is never offered back.
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : subscriptionOptionsPromo) {
                    if (!ArgumentChecks.areEqual(((SubscriptionOption) obj3).getSubscription(), userSubscription.getSubscription())) {
                        arrayList.add(obj3);
                    }
                }
                // This is a linear minimum search. The first remaining option is the running best,
                // and a later one replaces it only when the best's price compares strictly
                // greater, so with equal prices the earlier option wins. For example, with
                // remaining prices 300, 100, 100, the first option priced 100 is returned.
                Iterator it = arrayList.iterator();
                Object obj4 = null;
                if (it.hasNext()) {
                    Object next = it.next();
                    if (it.hasNext()) {
                        PriceDetails priceDetails = ((SubscriptionOption) next).getPriceDetails();
                        do {
                            Object next2 = it.next();
                            PriceDetails priceDetails2 = ((SubscriptionOption) next2).getPriceDetails();
                            // The cast relies on PriceDetails implementing Comparable; otherwise
                            // this line throws ClassCastException.
                            if (((Comparable) priceDetails).compareTo(priceDetails2) > 0) {
                                next = next2;
                                priceDetails = priceDetails2;
                            }
                        } while (it.hasNext());
                    }
                    obj4 = next;
                }
                // An empty option list, or one in which every option matches the current
                // subscription, leaves obj4 null and ends in SubscriptionNotFoundException.
                SubscriptionOption subscriptionOption = (SubscriptionOption) obj4;
                if (subscriptionOption != null) {
                    return subscriptionOption;
                }
                throw new SubscriptionNotFoundException();
            default:
                // The default, which is kind 22 among the instances, builds a Triple of uuid,
                // device id and the holder's value, in that order.
                MetricaIds metricaIds = (MetricaIds) obj;
                ValueHolder oauthTokenOptional = (ValueHolder) obj2;
                ArgumentChecks.checkNotNull(metricaIds, "metricaIds");
                ArgumentChecks.checkNotNull(oauthTokenOptional, "oauthTokenOptional");
                return new Triple(metricaIds.uuid, metricaIds.deviceId, oauthTokenOptional.value);
        }
    }

    @Override // validators.ListValidator
    public final boolean isValidList(List list) {
        // Every kind applies the same rule: a list with at least one element passes and an empty
        // list fails.
        switch (this.kind) {
            case 6:
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
            default:
                ArgumentChecks.checkNotNull(list, "it");
                return list.size() >= 1;
        }
    }
}
