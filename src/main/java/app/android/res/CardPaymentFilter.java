/*
 * Accepts a payment state only when it is a PaymentState2.LoadingState, the same test as
 * CardOnlyPaymentFilter; a null argument throws from the not-null check.
 */
package app.android.res;

import app.callbacks2.PaymentState2;
import kotlin.jvm.internal.Intrinsics;
import player2.ItemMatcher;

public final class CardPaymentFilter implements ItemMatcher {
    public static final CardPaymentFilter INSTANCE = new CardPaymentFilter();

    @Override
    public boolean matches(PaymentState2 paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        return paymentMethod instanceof PaymentState2.LoadingState;
    }
}
