/*
 * Immutable aggregate of several subscription holders. It contains two collections of
 * AutoRenewableSubscriptionDto, one collection of OperatorSubscriptionDto, a single
 * NonAutoRenewableSubscriptionDto, a NonAutoRenewableRemainderSubscriptionDto, a
 * PhonishSubscriptionDto and a nullable Boolean flag. Every part may be null. equals and hashCode
 * defer to each part's own methods, so the aggregate compares by value only as far as its nested
 * types and collection classes do.
 */
package billing.dto;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsDto {

    public final NonAutoRenewableSubscriptionDto nonAutoRenewableSubscription;

    public final NonAutoRenewableRemainderSubscriptionDto nonAutoRenewableRemainderSubscription;

    public final PhonishSubscriptionDto phonishSubscription;

    public final Boolean hadAnySubscription;
    /**
     * The three collection fields are typed only as Collection, so their equality depends on the
     * concrete class passed in. Two Lists compare element by element in order, two Sets ignore
     * order, and a List never equals a Set. A collection that is neither a List nor a Set may
     * compare by identity alone.
     */
    public final Collection<OperatorSubscriptionDto> operatorSubscriptions;
    public final Collection<AutoRenewableSubscriptionDto> autoRenewableSubscriptions;
    public final Collection<AutoRenewableSubscriptionDto> familyAutoRenewableSubscriptions;

    /**
     * familyAutoRenewableSubscriptions has the same type as the first parameter, so swapping the
     * two compiles. The collections are kept by reference, so later changes made through the
     * caller's handle show up here and in hashCode.
     */
    public SubscriptionsDto(Collection<AutoRenewableSubscriptionDto> autoRenewableSubscriptions, Collection<AutoRenewableSubscriptionDto> familyAutoRenewableSubscriptions, NonAutoRenewableSubscriptionDto nonAutoRenewableSubscription, NonAutoRenewableRemainderSubscriptionDto nonAutoRenewableRemainderSubscription, Collection<OperatorSubscriptionDto> operatorSubscriptions, PhonishSubscriptionDto phonishSubscription, Boolean hadAnySubscription) {
        this.autoRenewableSubscriptions = autoRenewableSubscriptions;
        this.familyAutoRenewableSubscriptions = familyAutoRenewableSubscriptions;
        this.nonAutoRenewableSubscription = nonAutoRenewableSubscription;
        this.nonAutoRenewableRemainderSubscription = nonAutoRenewableRemainderSubscription;
        this.operatorSubscriptions = operatorSubscriptions;
        this.phonishSubscription = phonishSubscription;
        this.hadAnySubscription = hadAnySubscription;
    }

    /**
     * Compares the seven parts in constructor order with null-safe equality, stopping at the first
     * mismatch. The nested holders are compared through their own equals methods.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubscriptionsDto)) {
            return false;
        } else {
            SubscriptionsDto that = (SubscriptionsDto) other;
            if (!Intrinsics.areEqual(this.autoRenewableSubscriptions, that.autoRenewableSubscriptions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.familyAutoRenewableSubscriptions, that.familyAutoRenewableSubscriptions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nonAutoRenewableSubscription, that.nonAutoRenewableSubscription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nonAutoRenewableRemainderSubscription, that.nonAutoRenewableRemainderSubscription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.operatorSubscriptions, that.operatorSubscriptions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phonishSubscription, that.phonishSubscription)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.hadAnySubscription, that.hadAnySubscription);
            }
        }
    }

    /**
     * Combines the seven parts with the usual 31 multiplier, with null adding 0. With only
     * hadAnySubscription = true set, the hash is 1231, because it is the last field and receives
     * no further multiplication.
     */
    public int hashCode() {
        int result = this.autoRenewableSubscriptions == null ?0 :this.autoRenewableSubscriptions.hashCode();
        result = result * 31 + (this.familyAutoRenewableSubscriptions == null ?0 :this.familyAutoRenewableSubscriptions.hashCode());
        result = result * 31 + (this.nonAutoRenewableSubscription == null ?0 :this.nonAutoRenewableSubscription.hashCode());
        result = result * 31 + (this.nonAutoRenewableRemainderSubscription == null ?0 :this.nonAutoRenewableRemainderSubscription.hashCode());
        result = result * 31 + (this.operatorSubscriptions == null ?0 :this.operatorSubscriptions.hashCode());
        result = result * 31 + (this.phonishSubscription == null ?0 :this.phonishSubscription.hashCode());
        result = result * 31 + (this.hadAnySubscription == null ?0 :this.hadAnySubscription.hashCode());
        return result;
    }

    /**
     * Collections print through their own toString, and absent parts print as null, in constructor
     * order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SubscriptionsDto(autoRenewableSubscriptions=");
        sb.append(this.autoRenewableSubscriptions);
        sb.append(", familyAutoRenewableSubscriptions=");
        sb.append(this.familyAutoRenewableSubscriptions);
        sb.append(", nonAutoRenewableSubscription=");
        sb.append(this.nonAutoRenewableSubscription);
        sb.append(", nonAutoRenewableRemainderSubscription=");
        sb.append(this.nonAutoRenewableRemainderSubscription);
        sb.append(", operatorSubscriptions=");
        sb.append(this.operatorSubscriptions);
        sb.append(", phonishSubscription=");
        sb.append(this.phonishSubscription);
        sb.append(", hadAnySubscription=");
        sb.append(this.hadAnySubscription);
        sb.append(')');
        return sb.toString();
    }
}
