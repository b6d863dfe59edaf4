/*
 * Immutable result that reports whether a payment screen succeeded. It is compared and hashed by
 * that single flag.
 */
package app.callbacks2;

import app.android.res.ResultNotifier;

public final class PaymentScreenResult implements ResultNotifier.Result {
    public final boolean success;

    public PaymentScreenResult(boolean success) {
        this.success = success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentScreenResult)) return false;
        PaymentScreenResult rhs = (PaymentScreenResult) other;
        return (this.success == rhs.success);
    }

    @Override
    public boolean getSuccess() {
        return success;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, which is consistent with equals on the flag.
        boolean z = this.success;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return com.yandex.music.sdk.helper.foreground.core.b_2.a("PaymentScreenResult(success=", this.success, ")");
    }
}
