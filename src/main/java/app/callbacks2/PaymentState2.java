/*
 * Models payment screen states: five stateless cases, each exposed as a shared instance, and
 * CardState, which carries a payment card. The stateless cases keep identity equality. Comparing
 * against instance only works if no other instance was created through the public constructors,
 * while instanceof works in every case. CardState compares by its card.
 */
package app.callbacks2;

import ru.syreno.data.model.payment.PaymentCard;

public abstract class PaymentState2 {
    public PaymentState2() {
    }

    /**
     * Every nested subclass calls this through super(null). The marker argument is ignored.
     */
    public PaymentState2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static final class NoneState extends PaymentState2 {
        public static final NoneState instance = new NoneState();

        public NoneState() {
            super(null);
        }
    }

    public static final class LoadingState extends PaymentState2 {
        public static final LoadingState instance = new LoadingState();

        public LoadingState() {
            super(null);
        }
    }

    /** The only way to pay is the fast payment system (SBP). */
    public static final class SbpPaymentState extends PaymentState2 {
        public static final SbpPaymentState instance = new SbpPaymentState();

        public SbpPaymentState() {
            super(null);
        }
    }

    public static final class ErrorState extends PaymentState2 {
        public static final ErrorState instance = new ErrorState();

        public ErrorState() {
            super(null);
        }
    }

    public static final class EmptyState extends PaymentState2 {
        public static final EmptyState instance = new EmptyState();

        public EmptyState() {
            super(null);
        }
    }

    public static final class CardState extends PaymentState2 {
        /**
         * Checked non-null in the constructor, so hashCode can call it directly.
         */
        public final PaymentCard paymentCard;

        public CardState(PaymentCard paymentCard) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentCard, "paymentCard");
            this.paymentCard = paymentCard;
        }

        /**
         * Compares only the card, so two states holding equal cards are equal.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CardState)) return false;

            CardState cardState = (CardState) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(paymentCard, cardState.paymentCard)) return false;
            return true;
        }

        public int hashCode() {
            return paymentCard.hashCode();
        }

        public String toString() {
            return "Card(paymentCard=" + paymentCard + ")";
        }
    }
}
