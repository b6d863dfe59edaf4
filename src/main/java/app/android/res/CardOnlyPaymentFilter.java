/*
 * Accepts a payment state only when it is a PaymentState2.LoadingState, the same test
 * CardPaymentFilter makes; a null argument fails the Kotlin not-null check before matching.
 */
package app.android.res;

import app.callbacks2.PaymentState2;
import kotlin.jvm.internal.Intrinsics;
import player2.ItemMatcher;

public final class CardOnlyPaymentFilter implements ItemMatcher {
    public static final CardOnlyPaymentFilter INSTANCE = new CardOnlyPaymentFilter();

    @Override
    public boolean matches(PaymentState2 paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        return paymentMethod instanceof PaymentState2.LoadingState;
    }
}
