/*
 * Models a film purchase order response read by Gson, with the same fields and handling as
 * UnsafeBundlePurchaseOrder except that it has no subscription option. equals, hashCode and
 * toString all use purchaseId, status, paymentUrl, appliedDiscounts and errorCode in that order.
 */
package app.payment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.model3.ListHashing;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.payment.FilmPurchaseStatus;
import ru.syreno.data.model.payment.PurchaseDiscount;
import ru.syreno.data.model.payment.PurchaseErrorCode;

public final class UnsafeFilmPurchaseOrder {
    @SerializedName("appliedDiscounts")
    private List<PurchaseDiscount> appliedDiscounts;
    /**
     * Bound to the "responseCode" key, like the bundle order.
     */
    @SerializedName("responseCode")
    private PurchaseErrorCode errorCode;
    @SerializedName("paymentUrl")
    private String paymentUrl;
    @SerializedName("purchaseId")
    private String purchaseId;
    @SerializedName("status")
    private FilmPurchaseStatus status;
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

    public final FilmPurchaseStatus getStatus() {
        return this.status;
    }

    /**
     * Null-safe comparison via Intrinsics.areEqual covers the id, URL and discount list. status
     * and errorCode are matched by reference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UnsafeFilmPurchaseOrder)) {
            return false;
        }
        UnsafeFilmPurchaseOrder other = (UnsafeFilmPurchaseOrder) object;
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
        return this.errorCode == other.errorCode;
    }

    /**
     * status is dereferenced directly and must be set; the other fields add 0 when null. For
     * example, with a null purchaseId, a status hash of 5 and a null paymentUrl, the steps give 0,
     * 155 and 4805. That 4805 is the value passed to ListHashing.combineHash with the multiplier
     * 31, and errorCode is added to whatever it returns.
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
        PurchaseErrorCode purchaseErrorCode = this.errorCode;
        return result + (purchaseErrorCode != null ? purchaseErrorCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UnsafeFilmPurchaseOrder(purchaseId=" + this.purchaseId + ", status=" + this.status + ", paymentUrl=" + this.paymentUrl + ", appliedDiscounts=" + this.appliedDiscounts + ", errorCode=" + this.errorCode + ")";
    }
}
