/*
 * Value type recording whether a subscription exists, plus its optional expiry date, with
 * equality, hashing and the text form over both fields.
 */
package app.model3;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class Subscriptions2 {

    public final boolean hasSubscription;
    public final Date expireDate;

    public Subscriptions2(boolean hasSubscription, Date expireDate) {
        this.hasSubscription = hasSubscription;
        this.expireDate = expireDate;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Subscriptions2)) {
            return false;
        }
        Subscriptions2 other = (Subscriptions2) o;
        if (this.hasSubscription != other.hasSubscription) {
            return false;
        }
        // Intrinsics.areEqual treats two null dates as equal.
        if (!Intrinsics.areEqual(this.expireDate, other.expireDate)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, so true with a null date hashes to 31 and false with a null
        // date hashes to 0.
        int hasSubscriptionHash = this.hasSubscription ? 1 : 0;
        return (hasSubscriptionHash * 31) + (this.expireDate == null ? 0 : this.expireDate.hashCode());
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text form names the type Subscriptions.
        sb.append("Subscriptions(hasSubscription=").append(this.hasSubscription);
        sb.append(", expireDate=").append(this.expireDate);
        sb.append(')');
        return sb.toString();
    }
}
