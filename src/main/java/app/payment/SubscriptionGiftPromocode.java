/*
 * Holds the JSON result for a subscription gift promocode, made of its status, the code and an
 * error message. toString, hashCode and equals work by value over the three fields.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.payment.SubscriptionGiftPromocodeStatus;

public final class SubscriptionGiftPromocode {

    @SerializedName("status")
    private SubscriptionGiftPromocodeStatus status;
    @SerializedName("code")
    private String code;
    @SerializedName("errorMessage")
    private String errorMessage;

    public final SubscriptionGiftPromocodeStatus getStatus() {
        return this.status;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public String toString() {
        SubscriptionGiftPromocodeStatus bundlePurchaseStatus = this.status;
        String str = this.code;
        String message = this.errorMessage;
        StringBuilder sb = new StringBuilder();
        sb.append("SubscriptionGiftPromocode");
        sb.append("(status=");
        sb.append(bundlePurchaseStatus);
        sb.append(", code=");
        sb.append(str);
        sb.append(", errorMessage=");
        sb.append(message);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // status is hashed directly, while code and errorMessage count as 0 when null.
        int iHashCode = this.status.hashCode();
        String str = this.code;
        int codeHash = str != null ? str.hashCode() : 0;
        String message = this.errorMessage;
        // The sum is written code-first but equals the usual chain (s * 31 + c) * 31 + m, and with
        // code and message null it reduces to s * 961.
        return ((codeHash + (iHashCode * 31)) * 31) + (message != null ? message.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionGiftPromocode)) {
            return false;
        }
        SubscriptionGiftPromocode subsGiftPromocode = (SubscriptionGiftPromocode) obj;
        // status is an enum compared by identity, and the two strings are compared null-safely.
        if (this.status != subsGiftPromocode.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, subsGiftPromocode.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessage, subsGiftPromocode.errorMessage);
    }

}
