/*
 * Accepts a payment state unless it is an ErrorState, EmptyState or LoadingState; any other
 * PaymentState2 subtype passes, and a null argument throws from the not-null check.
 */
package app.android.res;

import app.callbacks2.PaymentState2;
import kotlin.jvm.internal.Intrinsics;
import player2.ItemMatcher;

public final class ExcludeCardAndBankFilter implements ItemMatcher {
    public static final ExcludeCardAndBankFilter INSTANCE = new ExcludeCardAndBankFilter();

    @Override
    public boolean matches(PaymentState2 paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        return !(paymentMethod instanceof PaymentState2.ErrorState) && !(paymentMethod instanceof PaymentState2.EmptyState) && !(paymentMethod instanceof PaymentState2.LoadingState);
    }
}
