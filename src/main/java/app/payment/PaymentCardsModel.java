/*
 * Wraps the list of payment cards read from the JSON key paymentMethods and compares instances by
 * that list.
 */
package app.payment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.payment.PaymentCard;

public final class PaymentCardsModel {
    /**
     * The field starts as Kotlin's shared empty list, so when the key is absent the getter returns
     * an empty list rather than null.
     */
    @SerializedName("paymentMethods")
    private final List<PaymentCard> paymentCards = EmptyList.INSTANCE;

    public final List<PaymentCard> getPaymentCards() {
        return this.paymentCards;
    }

    @Override
    public String toString() {
        return "PaymentCardsModel(paymentCards=" + this.paymentCards + ')';
    }

    @Override
    public int hashCode() {
        return this.paymentCards.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentCardsModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentCards, ((PaymentCardsModel) obj).paymentCards);
    }
}
