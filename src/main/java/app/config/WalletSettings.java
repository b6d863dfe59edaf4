/*
 * Holds an optional cashback percentage and an optional list of WalletDescriptionBlock entries
 * read by Gson. Only the list has a getter, but the percentage still counts in equals, hashCode
 * and toString.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WalletSettings {

    /**
     * Stays null until Gson finds the key, so a missing value can be told apart from a percentage
     * of zero.
     */
    @SerializedName("cashback_percent")
    private final Integer cashbackPercent = null;

    @SerializedName("description")
    private final List<WalletDescriptionBlock> description = null;

    public final List<WalletDescriptionBlock> getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletSettings)) {
            return false;
        }
        WalletSettings other = (WalletSettings) obj;
        if (!Intrinsics.areEqual(cashbackPercent, other.cashbackPercent)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as 31*h(cashbackPercent)+h(description), with null as 0; for example,
        // cashbackPercent 5 and no description gives 31*5 = 155.
        int cashbackHash = 31 * (cashbackPercent == null ? 0 : cashbackPercent.hashCode());
        return cashbackHash + (description == null ? 0 : description.hashCode());
    }

    @Override
    public String toString() {
        return "WalletSettings(cashbackPercent=" + this.cashbackPercent + ", description=" + this.description + ")";
    }
}
