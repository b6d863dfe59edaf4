/*
 * Immutable price with amount and currency kept as nullable strings, compared, hashed and printed
 * field by field.
 */
package billing.dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class PriceDto {
    /**
     * Kept as text, so equality is exact string comparison: an amount of 10 and one of 10.00 are
     * not equal, and no arithmetic is done here.
     */
    public final String amount;
    public final String currency;

    public PriceDto(String amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceDto)) {
            return false;
        }
        PriceDto priceDto = (PriceDto) obj;
        return Intrinsics.areEqual(this.amount, priceDto.amount) && Intrinsics.areEqual(this.currency, priceDto.currency);
    }

    public int hashCode() {
        String amount = this.amount;
        int i = 0;
        // amount is weighted by 31 and currency added last; a null in either adds 0.
        int result = (amount == null ? 0 : amount.hashCode()) * 31;
        String currency = this.currency;
        if (currency != null) {
            i = currency.hashCode();
        }
        return result + i;
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("PriceDto(amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        return TextUtils2.appendWithSeparator(sb, this.currency, ')');
    }
}
