/*
 * Accepts a payment state unless it is an ErrorState or LoadingState; unlike
 * ExcludeCardAndBankFilter, an EmptyState passes here. A null argument throws from the not-null
 * check.
 */
package app.android.res;

import app.callbacks2.PaymentState2;
import kotlin.jvm.internal.Intrinsics;
import player2.ItemMatcher;

public final class ExcludeCardAndWalletFilter implements ItemMatcher {
    public static final ExcludeCardAndWalletFilter INSTANCE = new ExcludeCardAndWalletFilter();

    @Override
    public boolean matches(PaymentState2 paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        return !(paymentMethod instanceof PaymentState2.ErrorState) && !(paymentMethod instanceof PaymentState2.LoadingState);
    }
}
