/*
 * Two-string Boolean predicate type, implemented by AnyOrEqualPredicate as pattern and code.
 */
package app.error;

import kotlin.jvm.functions.Function2;

public interface SubscriptionPredicate extends Function2<String, String, Boolean> {
}
