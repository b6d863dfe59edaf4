/*
 * One shared, serializable instance, usable wherever a ChannelProgramButtonItem is expected.
 */
package tv.payment;

public final class PaymentMarkerImpl implements ChannelProgramButtonItem, java.io.Serializable {
    public static final PaymentMarkerImpl instance = new PaymentMarkerImpl();
}
