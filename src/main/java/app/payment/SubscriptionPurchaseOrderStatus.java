/*
 * Carries the state of a subscription purchase order as parsed by Gson: a purchase status, an
 * error code and optional 3-D Secure transaction data, each behind a getter. equals, hashCode and
 * toString take the fields in the order status, errorCode, then the 3-D Secure info.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.payment.PurchaseErrorCode;
import ru.syreno.data.model.payment.SubscriptionPurchaseStatus;
import ru.syreno.data.model.payment.ThreeDSecureTransactionInfo;

public final class SubscriptionPurchaseOrderStatus {
    /**
     * The JSON key is "statusCode" while the field is named errorCode, so the annotation alone
     * ties the two together.
     */
    @SerializedName("statusCode")
    private PurchaseErrorCode errorCode;
    @SerializedName("status")
    private SubscriptionPurchaseStatus status;
    /**
     * The key begins with a digit and cannot be a Java identifier, so only this annotation maps it
     * to the field.
     */
    @SerializedName("3dsTransactionInfo")
    private ThreeDSecureTransactionInfo threeDSecureTransactionInfo;
    public final PurchaseErrorCode getErrorCode() {
        return this.errorCode;
    }

    public final SubscriptionPurchaseStatus getStatus() {
        return this.status;
    }

    public final ThreeDSecureTransactionInfo getThreeDSecureTransactionInfo() {
        return this.threeDSecureTransactionInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SubscriptionPurchaseOrderStatus)) {
            return false;
        }
        SubscriptionPurchaseOrderStatus other = (SubscriptionPurchaseOrderStatus) object;
        if (this.status != other.status) {
            return false;
        }
        if (this.errorCode != other.errorCode) {
            return false;
        }
        return Intrinsics.areEqual(this.threeDSecureTransactionInfo, other.threeDSecureTransactionInfo);
    }

    /**
     * status and errorCode are dereferenced without a null check and must be set. With a status
     * hash of 1, an errorCode hash of 2 and no 3-D Secure info, the result is (1*31+2)*31+0 =
     * 1023.
     */
    @Override
    public int hashCode() {
        int result = this.status.hashCode() * 31;
        result = (result + this.errorCode.hashCode()) * 31;
        ThreeDSecureTransactionInfo threeDSecureTransactionInfo = this.threeDSecureTransactionInfo;
        return result + (threeDSecureTransactionInfo == null ? 0 : threeDSecureTransactionInfo.hashCode());
    }

    @Override
    public String toString() {
        return "SubscriptionPurchaseOrderStatus(status=" + this.status + ", errorCode=" + this.errorCode + ", threeDSecureTransactionInfo=" + this.threeDSecureTransactionInfo + ")";
    }
}
