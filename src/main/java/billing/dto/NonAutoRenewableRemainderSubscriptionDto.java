/*
 * Immutable wrapper around one nullable day count, with value equality, hashing and a text form.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class NonAutoRenewableRemainderSubscriptionDto {

    public final Integer days;

    public NonAutoRenewableRemainderSubscriptionDto(Integer days) {
        this.days = days;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NonAutoRenewableRemainderSubscriptionDto)) {
            return false;
        } else {
            NonAutoRenewableRemainderSubscriptionDto that = (NonAutoRenewableRemainderSubscriptionDto) other;
            return Intrinsics.areEqual(this.days, that.days);
        }
    }

    /**
     * The hash is the Integer value itself, so days = 30 hashes to 30. Null and days = 0 both hash
     * to 0, but equals still tells them apart.
     */
    public int hashCode() {
        int i = this.days == null ?0 :this.days.hashCode();
        return i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NonAutoRenewableRemainderSubscriptionDto(days=");
        sb.append(this.days);
        sb.append(')');
        return sb.toString();
    }
}
