/*
 * Models subscription status as a closed set of states. Pending, Failed and Unsubscribed each have
 * a shared INSTANCE, and Subscribed carries a subscription string and is compared by value. Every
 * subclass calls the base constructor with a null DefaultConstructorMarker. Companion adds a test
 * for whether a UserSubscription is an upsale target.
 */
package subscription;

import app.error.SubscriptionGroups;
import kotlin.jvm.internal.Intrinsics;
import user.Subscription2;
import user.UserSubscription;

public abstract class SubscriptionState {

    /**
     * One shared instance gives callers static-style access to the helper.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * A subscriber who can still move up to a fuller subscription.
         */
        public boolean isUpsaleTarget(UserSubscription subscription) {
            // Returns true only when isNullOrEmpty reports false and the subscription is in the
            // "YA_PREMIUM" group; when the first test fails, the group check is not run.
            return !Subscription2.SubscriptionHelper.isNullOrEmpty(subscription)
                    && SubscriptionGroups.includesSubscription(subscription, "YA_PREMIUM");
        }
    }

    public static final class Pending extends SubscriptionState {

        /**
         * These states also have public constructors and do not override equals, so a new
         * Pending() is not equal to INSTANCE; test them with instanceof.
         */
        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super(null);
        }
    }

    public static final class Failed extends SubscriptionState {

        public static final Failed INSTANCE = new Failed();

        public Failed() {
            super(null);
        }
    }

    public static final class Unsubscribed extends SubscriptionState {

        public static final Unsubscribed INSTANCE = new Unsubscribed();

        public Unsubscribed() {
            super(null);
        }
    }

    public static final class Subscribed extends SubscriptionState {

        public final String subscription;

        public Subscribed(String subscription) {
            super(null);
            this.subscription = subscription;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Subscribed)) {
                return false;
            }
            // Two Subscribed values are equal when their subscription strings match, including
            // when both are null.
            return Intrinsics.areEqual(subscription, ((Subscribed) o).subscription);
        }

        @Override
        public int hashCode() {
            return subscription.hashCode();
        }

        @Override
        public String toString() {
            return "Subscribed(subscription=" + subscription + ")";
        }
    }

    /**
     * The marker is not read; it is only part of the signature that subclasses call with null.
     */
    public SubscriptionState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
