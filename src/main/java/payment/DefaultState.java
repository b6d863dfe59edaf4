/*
 * A PaymentEvent that passes null to its superclass and offers one shared INSTANCE.
 */
package payment;

public final class DefaultState extends PaymentEvent {

    public static final DefaultState INSTANCE = new DefaultState();

    public DefaultState() {
        super(null);
    }
}
