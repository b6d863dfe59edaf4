/*
 * Immutable subscription value whose three boxed fields may each be null. Equality uses
 * Intrinsics.areEqual on all three, so two nulls in the same field count as equal, and hashCode
 * and toString read the same three fields.
 */
package dto2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model3.ListHashing;

public final class SubscriptionsDto {
    public final Boolean hasSubscription;

    public final List<String> expires;

    public final Integer daysBeforeExpire;

    /**
     * Stores the arguments as given; null is allowed for every field.
     */
    public SubscriptionsDto(Boolean bool, List<String> expires, Integer num) {
        this.hasSubscription = bool;
        this.expires = expires;
        this.daysBeforeExpire = num;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionsDto)) {
            return false;
        }
        SubscriptionsDto subscriptionsDto = (SubscriptionsDto) other;
        if (Intrinsics.areEqual(hasSubscription, subscriptionsDto.hasSubscription) && Intrinsics.areEqual(expires, subscriptionsDto.expires) && Intrinsics.areEqual(daysBeforeExpire, subscriptionsDto.daysBeforeExpire)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Boolean bool = hasSubscription;
        // The hasSubscription hash, with null as 0, is multiplied by 31 and passed to
        // ListHashing.combineHash together with the expires list and the multiplier 31.
        int combinedHash = ListHashing.combineHash(expires, (bool == null ? 0 : bool.hashCode()) * 31, 31);
        Integer num = daysBeforeExpire;
        // A null daysBeforeExpire adds 0, so two instances differing only by null versus a value
        // whose hash is 0 share a hash, which equals still separates.
        return combinedHash + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SubscriptionsDto(hasSubscription=").append(hasSubscription).append(", expires=").append(expires).append(", daysBeforeExpire=").append(daysBeforeExpire).append(')');
        return sb.toString();
    }
}
