/*
 * Holds the server's answer to a subscription promocode activation, filled from JSON by Gson
 * through the @SerializedName keys. Callers reach only status and the two option fields through
 * getters. promoCodeType, reason and reasonDetails are read only by equals, hashCode and toString.
 * All three of those methods cover the same six fields, so two results are equal only when every
 * field matches.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.payment.SubscriptionFreeDaysOption;
import ru.syreno.data.model.payment.SubscriptionPromocodeActivationReason;
import ru.syreno.data.model.payment.SubscriptionPromocodeActivationStatus;
import ru.syreno.data.model.payment.SubscriptionPromocodeType;
import ru.syreno.data.model.subscription.SubscriptionOption;

public final class SubscriptionPromocodeActivationResult {
    @SerializedName("promoCodeType")
    private SubscriptionPromocodeType promoCodeType;
    @SerializedName("reason")
    private SubscriptionPromocodeActivationReason reason;
    @SerializedName("reasonDetails")
    private String reasonDetails;
    @SerializedName("status")
    private SubscriptionPromocodeActivationStatus status;
    @SerializedName("subscriptionFreeDaysOption")
    private SubscriptionFreeDaysOption subscriptionFreeDaysOption;
    @SerializedName("subscriptionOption")
    private SubscriptionOption subscriptionOption;
    public final SubscriptionPromocodeActivationStatus getStatus() {
        return this.status;
    }

    public final SubscriptionFreeDaysOption getSubscriptionFreeDaysOption() {
        return this.subscriptionFreeDaysOption;
    }

    public final SubscriptionOption getSubscriptionOption() {
        return this.subscriptionOption;
    }

    /**
     * promoCodeType, reason and status are compared by reference with !=. The string and the two
     * option objects go through Intrinsics.areEqual, which counts two nulls as equal and otherwise
     * calls equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SubscriptionPromocodeActivationResult)) {
            return false;
        }
        SubscriptionPromocodeActivationResult other = (SubscriptionPromocodeActivationResult) object;
        if (this.promoCodeType != other.promoCodeType) {
            return false;
        }
        if (this.reason != other.reason) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonDetails, other.reasonDetails)) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionFreeDaysOption, other.subscriptionFreeDaysOption)) {
            return false;
        }
        return Intrinsics.areEqual(this.subscriptionOption, other.subscriptionOption);
    }

    /**
     * Folds the fields in equals order, multiplying by 31 between steps, and adds 0 for a null
     * reasonDetails or option. promoCodeType, reason and status are dereferenced without a null
     * check, so they must be set before hashing. With hashes 1, 2, null, 3, null, null the steps
     * give 31, 1023, 31713, 983196 and 30479076, which is the result.
     */
    @Override
    public int hashCode() {
        int result = this.promoCodeType.hashCode();
        int result2 = result * 31;
        result = (result2 + this.reason.hashCode()) * 31;
        String str = this.reasonDetails;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = (result + this.status.hashCode()) * 31;
        SubscriptionFreeDaysOption freeDaysOption = this.subscriptionFreeDaysOption;
        result = (result + (freeDaysOption == null ? 0 : freeDaysOption.hashCode())) * 31;
        SubscriptionOption subscriptionOption = this.subscriptionOption;
        return result + (subscriptionOption == null ? 0 : subscriptionOption.hashCode());
    }

    @Override
    public String toString() {
        return "SubscriptionPromocodeActivationResult(promoCodeType=" + this.promoCodeType + ", reason=" + this.reason + ", reasonDetails=" + this.reasonDetails + ", status=" + this.status + ", subscriptionFreeDaysOption=" + this.subscriptionFreeDaysOption + ", subscriptionOption=" + this.subscriptionOption + ")";
    }
}
