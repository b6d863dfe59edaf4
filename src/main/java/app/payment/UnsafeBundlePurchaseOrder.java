/*
 * Models a bundle purchase order response read by Gson: purchase id, bundle status, payment URL,
 * applied discounts, subscription option and a response code, each with a getter and no setter.
 * equals, hashCode and toString walk the same six fields in one shared order, which differs from
 * declaration order. hashCode hands the discount list to ListHashing.combineHash and carries on
 * from the value it returns.
 */
package app.payment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.model3.ListHashing;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.payment.BundlePurchaseStatus;
import ru.syreno.data.model.payment.PurchaseDiscount;
import ru.syreno.data.model.payment.PurchaseErrorCode;
import ru.syreno.data.model.subscription.SubscriptionOption;

public final class UnsafeBundlePurchaseOrder {
    @SerializedName("appliedDiscounts")
    private List<PurchaseDiscount> appliedDiscounts;
    /**
     * Bound to the "responseCode" key, not to "statusCode" as in SubscriptionPurchaseOrderStatus.
     */
    @SerializedName("responseCode")
    private PurchaseErrorCode errorCode;
    @SerializedName("paymentUrl")
    private String paymentUrl;
    @SerializedName("purchaseId")
    private String purchaseId;
    @SerializedName("status")
    private BundlePurchaseStatus status;
    @SerializedName("subscriptionOption")
    private SubscriptionOption subscriptionOption;
    /**
     * Returns the field itself, not a copy.
     */
    public final List<PurchaseDiscount> getAppliedDiscounts() {
        return this.appliedDiscounts;
    }

    public final PurchaseErrorCode getErrorCode() {
        return this.errorCode;
    }

    public final String getPaymentUrl() {
        return this.paymentUrl;
    }

    public final String getPurchaseId() {
        return this.purchaseId;
    }

    public final BundlePurchaseStatus getStatus() {
        return this.status;
    }

    public final SubscriptionOption getSubscriptionOption() {
        return this.subscriptionOption;
    }

    /**
     * purchaseId, paymentUrl, appliedDiscounts and subscriptionOption go through
     * Intrinsics.areEqual, so two nulls match. status and errorCode are compared by reference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UnsafeBundlePurchaseOrder)) {
            return false;
        }
        UnsafeBundlePurchaseOrder other = (UnsafeBundlePurchaseOrder) object;
        if (!Intrinsics.areEqual(this.purchaseId, other.purchaseId)) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentUrl, other.paymentUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appliedDiscounts, other.appliedDiscounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionOption, other.subscriptionOption)) {
            return false;
        }
        return this.errorCode == other.errorCode;
    }

    /**
     * Starts from 31 times the purchaseId hash, or 0 when it is null. It then adds status, which
     * must be non-null, and paymentUrl, multiplying by 31 after each. The running value and the
     * multiplier 31 go to ListHashing.combineHash, and its return becomes the new running hash.
     * subscriptionOption and errorCode follow, each adding 0 when null.
     */
    @Override
    public int hashCode() {
        String str = this.purchaseId;
        int result = 31 * (str == null ? 0 : str.hashCode());
        result = (result + this.status.hashCode()) * 31;
        str = this.paymentUrl;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.appliedDiscounts;
        result = ListHashing.combineHash(list, result2, 31);
        SubscriptionOption subscriptionOption = this.subscriptionOption;
        result = (result + (subscriptionOption == null ? 0 : subscriptionOption.hashCode())) * 31;
        PurchaseErrorCode purchaseErrorCode = this.errorCode;
        return result + (purchaseErrorCode != null ? purchaseErrorCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UnsafeBundlePurchaseOrder(purchaseId=" + this.purchaseId + ", status=" + this.status + ", paymentUrl=" + this.paymentUrl + ", appliedDiscounts=" + this.appliedDiscounts + ", subscriptionOption=" + this.subscriptionOption + ", errorCode=" + this.errorCode + ")";
    }
}
