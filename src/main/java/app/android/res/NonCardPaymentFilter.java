package app.android.res;

import app.callbacks2.PaymentState2;
import kotlin.jvm.internal.Intrinsics;
import player2.ItemMatcher;

/**
 * Complement of CardPaymentFilter: every state except LoadingState matches.
 */
public final class NonCardPaymentFilter implements ItemMatcher {
    public static final NonCardPaymentFilter INSTANCE = new NonCardPaymentFilter();

    @Override
    public boolean matches(PaymentState2 paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        return !(paymentMethod instanceof PaymentState2.LoadingState);
    }
}
