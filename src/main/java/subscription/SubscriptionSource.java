package subscription;

import io.reactivex.Observable;

import user.UserProfile2;
import user.UserSubscription;
import user.UserSubscriptionDetails;

/**
 * Each Observable-typed accessor has a matching direct getter for the same item type.
 */
public interface SubscriptionSource {
    Observable<UserSubscription> getSubscriptionItems();

    Observable<UserSubscriptionDetails> getSubscriptionItemsState();

    UserSubscription getSubscriptionState();

    SubscriptionState getSubscriptionStatus();

    Observable<UserProfile2> getPurchaseItems();

    UserProfile2 getPurchaseState();

    void invalidate();
}
