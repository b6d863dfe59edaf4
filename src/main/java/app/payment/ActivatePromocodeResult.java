/*
 * Holds the JSON result of activating a subscription promocode, which Gson reads into final
 * fields, and exposes the trial length through TrialInfo. The no-arg constructor sets the defaults
 * that remain when a key is absent from the JSON. toString, hashCode and equals work by value over
 * all eight fields in declaration order.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.payment.ActivateSubscriptionPromocodeFailReason;
import ru.syreno.data.model.payment.ActivateSubscriptionPromocodeStatus;

import watchoption.TrialInfo;

public final class ActivatePromocodeResult implements TrialInfo {

    @SerializedName("orderId")
    private final Long orderId;

    /**
     * name and priceDetails have no getter here and appear only in toString, equals and hashCode.
     */
    @SerializedName("name")
    private final String name;

    @SerializedName("priceDetails")
    private final PriceDetails priceDetails;

    @SerializedName("trialDays")
    private final int trialDays;

    @SerializedName("status")
    private final ActivateSubscriptionPromocodeStatus status;

    @SerializedName("paymentUrl")
    private final String paymentUrl;

    @SerializedName("reason")
    private final ActivateSubscriptionPromocodeFailReason reason;

    @SerializedName("reasonDetails")
    private final String reasonDetails;

    /**
     * Gson uses this constructor and then overwrites the fields present in the JSON, so a missing
     * status stays UNKNOWN and a missing trialDays stays 0.
     */
    public ActivatePromocodeResult() {
        ActivateSubscriptionPromocodeStatus status = ActivateSubscriptionPromocodeStatus.UNKNOWN;
        orderId = null;
        name = null;
        priceDetails = null;
        trialDays = 0;
        this.status = status;
        paymentUrl = null;
        reason = null;
        reasonDetails = null;
    }

    @Override
    public int getTrialDays() {
        return trialDays;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public ActivateSubscriptionPromocodeStatus getStatus() {
        return status;
    }

    public final ActivateSubscriptionPromocodeFailReason getReason() {
        return reason;
    }

    public final String getReasonDetails() {
        return reasonDetails;
    }

    @Override
    public String toString() {
        Long orderId = this.orderId;
        String name = this.name;
        PriceDetails priceDetails = this.priceDetails;
        int trialDays = this.trialDays;
        ActivateSubscriptionPromocodeStatus status = this.status;
        String paymentUrl = this.paymentUrl;
        ActivateSubscriptionPromocodeFailReason reason = this.reason;
        String reasonDetails = this.reasonDetails;
        StringBuilder buf = new StringBuilder(256);
        // The printed label is ActivateSubscriptionPromocodeResult rather than the class name, so
        // log searches have to use that string.
        buf.append("ActivateSubscriptionPromocodeResult");
        buf.append("(orderId=");
        buf.append(orderId);
        buf.append(", name=");
        buf.append(name);
        buf.append(", priceDetails=");
        buf.append(priceDetails);
        buf.append(", trialDays=");
        buf.append(trialDays);
        buf.append(", status=");
        buf.append(status);
        buf.append(", paymentUrl=");
        buf.append(paymentUrl);
        buf.append(", reason=");
        buf.append(reason);
        buf.append(", reasonDetails=");
        buf.append(reasonDetails);
        buf.append(')');
        return buf.toString();
    }

    @Override
    public int hashCode() {
        Long orderId = this.orderId;
        // Each step adds the next field's hash, counting 0 for null, and multiplies by 31. For
        // example, with orderId, name and priceDetails null and trialDays 7, h1 and h2 are 0 and
        // h3 is (0 * 31 + 7) * 31 = 217.
        int h1 = (orderId == null ? 0 : orderId.hashCode()) * 31;
        String name = this.name;
        int h2 = (h1 + (name == null ? 0 : name.hashCode())) * 31;
        PriceDetails priceDetails = this.priceDetails;
        int h3 = ((h2 + (priceDetails == null ? 0 : priceDetails.hashCode())) * 31 + trialDays) * 31;
        // status is the one reference hashed without a null check, and it starts as UNKNOWN.
        int h4 = (h3 + status.hashCode()) * 31;
        String paymentUrl = this.paymentUrl;
        int h5 = (h4 + (paymentUrl == null ? 0 : paymentUrl.hashCode())) * 31;
        ActivateSubscriptionPromocodeFailReason reason = this.reason;
        int h6 = (h5 + (reason == null ? 0 : reason.hashCode())) * 31;
        String reasonDetails = this.reasonDetails;
        int h7 = h6 + (reasonDetails == null ? 0 : reasonDetails.hashCode());
        return h7;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivatePromocodeResult)) {
            return false;
        }
        ActivatePromocodeResult it = (ActivatePromocodeResult) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, while the
        // enums status and reason are compared by identity, which for enum constants gives the
        // same result as equals.
        if (!Intrinsics.areEqual(orderId, it.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, it.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(priceDetails, it.priceDetails)) {
            return false;
        }
        if (trialDays != it.trialDays) {
            return false;
        }
        if (status != it.status) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentUrl, it.paymentUrl)) {
            return false;
        }
        if (reason != it.reason) {
            return false;
        }
        if (!Intrinsics.areEqual(reasonDetails, it.reasonDetails)) {
            return false;
        }
        return true;
    }

}
