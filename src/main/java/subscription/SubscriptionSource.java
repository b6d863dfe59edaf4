package subscription;

import fk.j_2;

import user.UserProfile2;
import user.UserSubscription;
import user.UserSubscriptionDetails;

/**
 * Each j_2-typed accessor has a matching direct getter for the same item type.
 */
public interface SubscriptionSource {
    j_2<UserSubscription> getSubscriptionItems();

    j_2<UserSubscriptionDetails> getSubscriptionItemsState();

    UserSubscription getSubscriptionState();

    SubscriptionState getSubscriptionStatus();

    j_2<UserProfile2> getPurchaseItems();

    UserProfile2 getPurchaseState();

    void invalidate();
}
