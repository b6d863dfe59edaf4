package user;

/**
 * A user's subscription, which the helpers below also accept when it is absent.
 */
public interface Subscription2 extends Subscription {

    final class SubscriptionHelper {
        /**
         * No subscription and an empty one both count as empty.
         */
        public static boolean isNullOrEmpty(Subscription subscription) {
            return subscription == null || subscription.isEmpty();
        }
    }
}
