/*
 * Checks ProfileSubscriptionLoader, which emits a pair of the user's subscription and a subprofile
 * list for the splash. A stub SubscriptionSource gives a real stream only for
 * getSubscriptionItems; the other streams never emit and the state getters return null. The
 * subprofile supplier is built with child mode off, and each test takes the first pair through
 * blockingFirst.
 */
package app.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;
import kotlin.Pair;
import purchase.SubprofileListSupplier;
import subscription.SubscriptionSource;
import subscription.SubscriptionState;
import user.UserProfile2;
import user.UserSubscription;
import user.UserSubscriptionDetails;

/** The splash's subscription and subprofiles, with their fallbacks. */
public class ProfileSubscriptionLoaderTest {

    /**
     * Every other stream is Observable.never, so if the loader waited on one of them,
     * blockingFirst would hang instead of failing.
     */
    private static SubscriptionSource subscriptions(Observable<UserSubscription> items) {
        return new SubscriptionSource() {
            @Override public Observable<UserSubscription> getSubscriptionItems() { return items; }
            @Override public Observable<UserSubscriptionDetails> getSubscriptionItemsState() { return Observable.never(); }
            @Override public UserSubscription getSubscriptionState() { return null; }
            @Override public SubscriptionState getSubscriptionStatus() { return null; }
            @Override public Observable<UserProfile2> getPurchaseItems() { return Observable.never(); }
            @Override public UserProfile2 getPurchaseState() { return null; }
            @Override public void invalidate() { }
        };
    }

    /** Without child mode no subprofiles are asked for: the pair holds the subscription and an empty list. */
    @Test
    public void pairsTheSubscriptionWithTheSubprofiles() {
        UserSubscription subscription = new UserSubscription();
        // The last argument answers false when asked about child mode, and with it the supplier
        // yields an empty list despite its null dependencies.
        SubprofileListSupplier subprofiles = new SubprofileListSupplier(null, 1, null, null, null, () -> false);
        Pair<? extends UserSubscription, ? extends List<?>> pair = new ProfileSubscriptionLoader(subprofiles,
                subscriptions(Observable.just(subscription))).invoke().blockingFirst();
        assertSame(subscription, pair.getFirst());
        assertEquals(Collections.emptyList(), pair.getSecond());
    }

    /** A failed subscription request falls back to the empty subscription instead of failing the start. */
    @Test
    public void failedSubscriptionFallsBackToEmpty() {
        SubprofileListSupplier subprofiles = new SubprofileListSupplier(null, 1, null, null, null, () -> false);
        Pair<? extends UserSubscription, ? extends List<?>> pair = new ProfileSubscriptionLoader(subprofiles,
                subscriptions(Observable.error(new RuntimeException("offline")))).invoke().blockingFirst();
        // assertSame requires the shared UserSubscription.empty instance, not just an equal value,
        // once the source's error has been replaced.
        assertSame(UserSubscription.empty, pair.getFirst());
        assertEquals(Collections.emptyList(), pair.getSecond());
    }
}
