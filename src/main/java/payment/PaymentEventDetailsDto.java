/*
 * Groups the parts a payment event's data object can carry: purchase, price change, success,
 * error, state, height update, selected option, and a primary and fallback URL. The parser builds
 * all seven non-URL parts whenever a data object is present, even when their keys are absent,
 * while the two URL parts stay null unless their keys appear. The mapper reads only the part that
 * matches the event type, checking both the whole object and that part for null.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class PaymentEventDetailsDto {

    public final PurchaseDto purchase;

    public final PriceChangeDto priceChange;

    public final SuccessDto success;

    public final ErrorDto error;

    public final StateDto state;

    public final UpdateHeightDto updateHeight;

    public final SelectedOptionDto selectedOption;

    /**
     * Primary link for an open-URL event; the mapper requires it for that type and raises a parse
     * error when it is null.
     */
    public final PaymentEventUrlDto uri;

    /**
     * Optional second link; when present it must still carry a uri, since the mapper converts it
     * the same way as the primary one.
     */
    public final PaymentEventUrlDto fallbackUri;

    public PaymentEventDetailsDto(
            PurchaseDto purchase, PriceChangeDto priceChange,
            SuccessDto success, ErrorDto error,
            StateDto state, UpdateHeightDto updateHeight,
            SelectedOptionDto selectedOption, PaymentEventUrlDto uri,
            PaymentEventUrlDto fallbackUri) {
        this.purchase = purchase;
        this.priceChange = priceChange;
        this.success = success;
        this.error = error;
        this.state = state;
        this.updateHeight = updateHeight;
        this.selectedOption = selectedOption;
        this.uri = uri;
        this.fallbackUri = fallbackUri;
    }

    /**
     * Comparation, so that two identical objects are considered equal.
     * @param o object to be compared to.
     * @return logical comparation
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentEventDetailsDto)) {
            return false;
        }
        PaymentEventDetailsDto other = (PaymentEventDetailsDto) o;
        // Compares all nine parts in declaration order, stopping at the first difference; areEqual
        // also counts two nulls as equal.
        if (!Intrinsics.areEqual(this.purchase, other.purchase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceChange, other.priceChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.success, other.success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateHeight, other.updateHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedOption, other.selectedOption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fallbackUri, other.fallbackUri)) {
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code to be used with a hash table data structure.
     * @return Hash code
     */
    @Override
    public int hashCode() {
        // The first seven parts are dereferenced without a null check, so hashing needs them
        // non-null; the parser's construction keeps that true. Only uri and fallbackUri may be
        // null here, each then adding 0 before the next multiply by 31.
        int result = this.purchase.hashCode() * 31;
        result = (this.priceChange.hashCode() + result) * 31;
        result = (this.success.hashCode() + result) * 31;
        result = (this.error.hashCode() + result) * 31;
        result = (this.state.hashCode() + result) * 31;
        result = (this.updateHeight.hashCode() + result) * 31;

        result = (this.selectedOption.hashCode() + result) * 31;
        PaymentEventUrlDto paymentEventUrlDto = this.uri;
        int hashCode = paymentEventUrlDto == null ? 0 : paymentEventUrlDto.hashCode();
        int result2 = (hashCode + result) * 31;

        PaymentEventUrlDto paymentEventUrlDto2 = this.fallbackUri;
        return result2 + (paymentEventUrlDto2 != null ? paymentEventUrlDto2.hashCode() : 0);
    }

    /**
     * Returns a string object representing the PaymentEventDetailsDto.
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        // Each part is appended through its own toString, and a null part prints as null.
        StringBuilder sb = StringBuilderFactory.create("PaymentEventDetailsDto(purchase=");
        sb.append(this.purchase);
        sb.append(", priceChange=");
        sb.append(this.priceChange);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", updateHeight=");
        sb.append(this.updateHeight);
        sb.append(", selectedOption=");
        sb.append(this.selectedOption);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", fallbackUri=");
        sb.append(this.fallbackUri);
        sb.append(')');
        return sb.toString();
    }
}
