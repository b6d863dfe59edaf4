/*
 * Base type for events returned by PaymentEventMapper.toPaymentEvent.
 */
package payment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PaymentEvent {

    public PaymentEvent() {
    }

    public PaymentEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
