package app.android.res;

import java.util.Comparator;

import app.callbacks2.PaymentState2;

/**
 * The single value that the settings factories hand out: the order of the payment methods the
 * payment screens list, saved cards first, then the fast payment system, then the rest.
 */
public final class PaymentMethodSorter implements Comparator<PaymentState2> {
    public static final PaymentMethodSorter INSTANCE = new PaymentMethodSorter();

    private PaymentMethodSorter() {
    }

    @Override
    public int compare(PaymentState2 a, PaymentState2 b) {
        return Integer.compare(rank(a), rank(b));
    }

    private static int rank(PaymentState2 state) {
        if (state instanceof PaymentState2.CardState) return 0;
        if (state instanceof PaymentState2.SbpPaymentState) return 1;
        return 2;
    }
}
