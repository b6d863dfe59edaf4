/*
 * Top-level payment event as read from JSON: a type string that selects the mapping, a source
 * string, and the optional details parsed from the data key. The parser creates it and
 * PaymentEventMapper.toPaymentEvent turns it into a PaymentEvent; details is null when the JSON
 * had no data key.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class PaymentEventDto {

    public final String type;

    public final String source;

    public final PaymentEventDetailsDto details;

    public PaymentEventDto(String type, String source, PaymentEventDetailsDto details) {
        this.type = type;
        this.source = source;
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentEventDto)) {
            return false;
        }
        PaymentEventDto other = (PaymentEventDto) o;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, other.details)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.type;
        // Same 31-based fold as the parts; a null type, source or details contributes 0, so an
        // all-null event hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.source;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        PaymentEventDetailsDto details = this.details;
        return hashCode2 + (details != null ? details.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("PaymentEventDto(type=");
        sb.append((Object) this.type);
        sb.append(", source=");
        sb.append((Object) this.source);
        sb.append(", details=");
        sb.append(this.details);
        sb.append(')');
        return sb.toString();
    }
}
