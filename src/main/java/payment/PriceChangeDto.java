/*
 * Immutable value holding four optional strings about a price change, with equality, hashing and
 * text form built over all four fields.
 */
package payment;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class PriceChangeDto {

    public final String cause;

    public final String paymentSystem;

    public final String priceDetails;

    public final String discountPriceDetails;

    public PriceChangeDto(@Nullable String cause, @Nullable String paymentSystem, @Nullable String priceDetails, @Nullable String discountPriceDetails) {
        this.cause = cause;
        this.paymentSystem = paymentSystem;
        this.priceDetails = priceDetails;
        this.discountPriceDetails = discountPriceDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof PriceChangeDto)) return false;

        PriceChangeDto other = (PriceChangeDto) o;

        // Objects.equals treats two nulls as equal, so two instances with every field null are
        // equal.
        if (!Objects.equals(this.cause, other.cause)) return false;
        if (!Objects.equals(this.paymentSystem, other.paymentSystem)) return false;
        if (!Objects.equals(this.priceDetails, other.priceDetails)) return false;
        if (!Objects.equals(this.discountPriceDetails, other.discountPriceDetails)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and null counts as 0; cause
        // "a" (hash 97) with the rest null gives 97*31*31*31 = 2889727.
        int hash = this.cause == null ? 0 : this.cause.hashCode();
        hash = hash * 31 + (this.paymentSystem == null ? 0 : this.paymentSystem.hashCode());
        hash = hash * 31 + (this.priceDetails == null ? 0 : this.priceDetails.hashCode());
        hash = hash * 31 + (this.discountPriceDetails == null ? 0 : this.discountPriceDetails.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "PriceChangeDto("
            + "cause=" + this.cause + ", "
            + "paymentSystem=" + this.paymentSystem + ", "
            + "priceDetails=" + this.priceDetails + ", "
            + "discountPriceDetails=" + this.discountPriceDetails
            + ")";
    }
}
