/*
 * Holds a wallet balance as PriceDetails read from JSON. Equality and hash follow the balance
 * alone, and a null balance hashes to 0.
 */
package user;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import ru.syreno.data.model.PriceDetails;

public final class Wallet {

    @SerializedName("balance")
    private final PriceDetails balance;

    public final PriceDetails getBalance() {
        return this.balance;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Wallet)) {
            return false;
        }
        return Intrinsics.areEqual(this.balance, ((Wallet) other).balance);
    }

    @Override
    public int hashCode() {
        PriceDetails priceDetails = this.balance;
        if (priceDetails == null) {
            return 0;
        }
        return priceDetails.hashCode();
    }

    @Override
    public String toString() {
        return "Wallet(balance=" + this.balance + ")";
    }

    /**
     * Sets the final balance to null; Gson calls this no-arg constructor and then fills balance
     * reflectively when the key is present.
     */
    public Wallet() {
        this.balance = null;
    }
}
