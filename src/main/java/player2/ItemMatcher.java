/*
 * Predicate that tests whether a PaymentState2 meets some condition.
 */
package player2;

import app.callbacks2.PaymentState2;

public interface ItemMatcher {
    boolean matches(PaymentState2 item);
}
