/*
 * Holds one shared instance, created when the class is loaded.
 */
package tv.payment;

public final class PaymentMarker {
    public static final PaymentMarker instance = new PaymentMarker();
}
