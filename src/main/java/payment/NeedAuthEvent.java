package payment;

/**
 * Payment event telling that authorization is needed. Has no parameters.
 */
public final class NeedAuthEvent
        extends PaymentEvent {

    /**
     * The mapper always returns this one. equals is not overridden, so instances compare by
     * identity.
     */
    public static final NeedAuthEvent INSTANCE = new NeedAuthEvent();

    public NeedAuthEvent() {
        super(null);
    }
}
