/*
 * Matches a subscription pattern against a code: the exact pattern "ANY" matches every code, and
 * any other pattern must equal the code ignoring case.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class AnyOrEqualPredicate implements SubscriptionPredicate {
    public static final AnyOrEqualPredicate INSTANCE = new AnyOrEqualPredicate();

    @Override
    public Boolean invoke(String str, String str2) {
        if (Intrinsics.areEqual(str, "ANY")) {
            return true;
        }
        return str2.compareToIgnoreCase(str) == 0;
    }
}
