/*
 * Holds shared analytics parameter maps and turns a subscription source's state into the status
 * string sent with events. The status reads the current SubscriptionState once and maps each known
 * state either to a fixed label or to the subscription name.
 */
package app.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import subscription.SubscriptionSource;
import subscription.SubscriptionState;

public final class AnalyticsParams {
    /**
     * Ready-made one-entry parameter maps for events whose only parameter is a show or click
     * marker.
     */
    public static final Map<String, Object> SHOW_UNDEFINED = MapsKt.mapOf(new Pair<String, Object>("show", "undefined"));
    public static final Map<String, Object> CLICK_UNDEFINED = MapsKt.mapOf(new Pair<String, Object>("click", "undefined"));
    /** The value sent under "click", the same as in CLICK_UNDEFINED. */
    public static final Object CLICK = CLICK_UNDEFINED.get("click");

    /**
     * Subscribed yields its subscription field, Pending yields "UNAUTHORIZED", Failed yields
     * "NO_SUBSCRIPTIONS", and any other state, including a null one, yields an empty string.
     */
    public static final String getSubscriptionStatus(SubscriptionSource subscriptionSource) {
        Intrinsics.checkNotNullParameter(subscriptionSource, "<this>");
        SubscriptionState subscriptionStatus = subscriptionSource.getSubscriptionStatus();
        return subscriptionStatus instanceof SubscriptionState.Subscribed ? ((SubscriptionState.Subscribed) subscriptionStatus).subscription : subscriptionStatus instanceof SubscriptionState.Pending ? "UNAUTHORIZED" : subscriptionStatus instanceof SubscriptionState.Failed ? "NO_SUBSCRIPTIONS" : "";
    }
}
