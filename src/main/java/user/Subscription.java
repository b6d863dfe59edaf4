/*
 * Exposes a subscription string; DefaultImpls supplies the shared isEmpty, true when that string
 * is null or has length 0.
 */
package user;

public interface Subscription {

    final class DefaultImpls {
        public static boolean isEmpty(Subscription subscription) {
            String value = subscription.getSubscription();
            return value == null || value.length() == 0;
        }
    }

    String getSubscription();

    boolean isEmpty();
}
