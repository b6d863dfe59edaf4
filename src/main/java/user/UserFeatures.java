/*
 * Wraps the wallet feature read from JSON under its SerializedName key; equality delegates to
 * UserFeature.equals, and the hash reuses the wallet's own hash.
 */
package user;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserFeatures {

    @SerializedName("yandex-wallet-status")
    private final UserFeature wallet = null;

    public final UserFeature getWallet() {
        return this.wallet;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserFeatures)) {
            return false;
        }
        return Intrinsics.areEqual(this.wallet, ((UserFeatures) other).wallet);
    }

    @Override
    public int hashCode() {
        // A null wallet and a wallet whose flag is false both hash to 0 yet are not equal, which
        // the hash contract allows.
        UserFeature userFeature = this.wallet;
        if (userFeature == null) {
            return 0;
        }
        return userFeature.hashCode();
    }

    @Override
    public String toString() {
        return "UserFeatures(wallet=" + this.wallet + ")";
    }
}
