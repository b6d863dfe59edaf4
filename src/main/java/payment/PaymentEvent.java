package payment;

import compare.DefaultConstructorMarker;

public abstract class PaymentEvent {

    public PaymentEvent() {
    }

    /**
     * The marker argument is unused, so this behaves like the no-argument constructor.
     */
    public PaymentEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
