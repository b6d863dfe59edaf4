/*
 * Holds the result of validating a subscription promocode as parsed by Gson: a validity flag, a
 * status and a reason. Only the flag and the reason have getters. equals, hashCode and toString
 * cover all three fields.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.payment.ValidateSubscriptionPromocodeReason;
import ru.syreno.data.model.payment.ValidateSubscriptionPromocodeStatus;

public final class ValidateSubscriptionPromocodeResult {
    @SerializedName("valid")
    private final boolean isValid;
    @SerializedName("reason")
    private final ValidateSubscriptionPromocodeReason reason;
    /**
     * Has no getter, so it is read only by equals, hashCode and toString.
     */
    @SerializedName("status")
    private final ValidateSubscriptionPromocodeStatus status;
    /**
     * Gives the defaults false, null and null. When Gson builds the object through this
     * constructor, these values stay for any key missing from the JSON.
     */
    public ValidateSubscriptionPromocodeResult() {
        this.isValid = false;
        this.status = null;
        this.reason = null;
    }

    public final ValidateSubscriptionPromocodeReason getReason() {
        return this.reason;
    }

    public final boolean isValid() {
        return this.isValid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ValidateSubscriptionPromocodeResult)) {
            return false;
        }
        ValidateSubscriptionPromocodeResult other = (ValidateSubscriptionPromocodeResult) object;
        if (this.isValid != other.isValid) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        return this.reason == other.reason;
    }

    /**
     * The flag contributes 1 when true and 0 when false. With a null status and reason, a valid
     * result hashes to 1*31*31 = 961 and an invalid one to 0.
     */
    @Override
    public int hashCode() {
        boolean valid = this.isValid;
        int result = 1;
        if (!valid) {
            result = valid ? 1 : 0;
        }
        result *= 31;
        ValidateSubscriptionPromocodeStatus validateSubscriptionPromocodeStatus = this.status;
        result = (result + (validateSubscriptionPromocodeStatus == null ? 0 : validateSubscriptionPromocodeStatus.hashCode())) * 31;
        ValidateSubscriptionPromocodeReason validateSubscriptionPromocodeReason = this.reason;
        return result + (validateSubscriptionPromocodeReason != null ? validateSubscriptionPromocodeReason.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ValidateSubscriptionPromocodeResult(isValid=" + this.isValid + ", status=" + this.status + ", reason=" + this.reason + ")";
    }
}
