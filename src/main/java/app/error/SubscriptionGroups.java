/*
 * Holds the sets of subscription codes and two helpers: one decides from a user's current
 * subscription which codes qualify, and the other maps lowercase names to codes.
 */
package app.error;

import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import user.Subscription2;
import user.UserSubscription;

import kotlin.collections.SetsKt;

public final class SubscriptionGroups {
    public static final Set<String> plusGroup = SetsKt.setOf(new String[]{"YA_PLUS", "YA_PLUS_3M"});
    public static final Set<String> kinopoiskGroup = SetsKt.setOf(new String[]{"KP_BASIC", "YA_PLUS_KP"});
    public static final Set<String> superGroup = SetsKt.setOf(new String[]{"YA_PLUS", "YA_PLUS_SUPER", "YA_PREMIUM"});
    public static final Set<String> allGroup = SetsKt.setOf(new String[]{"YA_PLUS", "YA_PLUS_3M", "KP_BASIC", "YA_PLUS_KP",
            "YA_PLUS_SUPER", "YA_PREMIUM"});

    public static final boolean includesSubscription(Subscription2 subscription2, String str) {
        // The cast requires a UserSubscription; any other Subscription2 type throws
        // ClassCastException.
        UserSubscription userSubscription = (UserSubscription) subscription2;
        boolean z = false;
        if (Subscription2.SubscriptionHelper.isNullOrEmpty(userSubscription)) {
            // With no current subscription, every code in allGroup qualifies, so "YA_PLUS" gives
            // true and an unknown code gives false.
            return allGroup.contains(str);
        }
        Set<String> set = plusGroup;
        // A plus or kinopoisk holder, e.g. "YA_PLUS_3M", qualifies only "YA_PREMIUM" and
        // "YA_PLUS_SUPER"; a "YA_PLUS_SUPER" holder qualifies only "YA_PREMIUM"; any other current
        // code, such as "YA_PREMIUM", qualifies nothing.
        if (CollectionsKt.contains(set, userSubscription.getSubscription()) || CollectionsKt.contains(kinopoiskGroup, userSubscription.getSubscription())) {
            if (Intrinsics.areEqual(str, "YA_PREMIUM") || Intrinsics.areEqual(str, "YA_PLUS_SUPER")) {
                z = true;
            }
            return z;
        } else if (!Intrinsics.areEqual(userSubscription.getSubscription(), "YA_PLUS_SUPER")) {
            return false;
        } else {
            return Intrinsics.areEqual(str, "YA_PREMIUM");
        }
    }

    public static final String normalizeSubscription(String str) {
        // Matching is case-sensitive: "kp-basic" and "plus" break out to return "YA_PLUS", unknown
        // names give null, and a null str throws NullPointerException.
        switch (str) {
            case "super-plus":
                return "YA_PLUS_SUPER";
            case "kp-basic":
                break;
            case "plus":
                break;
            case "kp-amediateka":
                return "YA_PREMIUM";
            default:
                return null;
        }
        return "YA_PLUS";
    }
}
