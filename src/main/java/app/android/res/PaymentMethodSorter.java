package app.android.res;

/**
 * The single value that the settings factories hand out; it has no members of its own.
 */
public final class PaymentMethodSorter {
    public static final PaymentMethodSorter INSTANCE = new PaymentMethodSorter();

    private PaymentMethodSorter() {
    }
}
