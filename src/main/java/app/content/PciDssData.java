/*
 * Models the data part of a payment-card message in one of two forms. One is an empty form with no
 * fields; the other is card data holding a card type and a submit flag, which Gson fills through
 * the SerializedName keys. Only the card form defines equals and hashCode over its fields.
 */
package app.content;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PciDssData {

    public PciDssData() {}

    public PciDssData(DefaultConstructorMarker marker) {}

    public static final class EmptyData extends PciDssData {

        /**
         * EmptyData keeps Object identity for equals, so two separate instances are never equal.
         */
        public EmptyData() {
            super(null);
        }

    }

    public static final class CardData extends PciDssData {

        @SerializedName("cardType")
        private String cardType;

        @SerializedName("canSubmit")
        private boolean canSubmit;

        public String getCardType() {
            return cardType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof CardData)) return false;

            CardData data = (CardData) other;

            if (!Intrinsics.areEqual(this.cardType, data.cardType)) return false;
            if (this.canSubmit != data.canSubmit) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = this.cardType == null ? 0 : this.cardType.hashCode();
            // The card type hash is multiplied by 31, then true adds 1 and false adds 0.
            result = result * 31 + (this.canSubmit ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "CardType(cardType=" + this.cardType + ", canSubmit=" + this.canSubmit + ')';
        }
    }

}
