/*
 * Gson-mapped description of one way to watch content: its type, monetizations, purchase flag,
 * three price variants, subscription name and availability announce. Fields are private with no
 * setters, so their values come from JSON under the serialized names. Getters expose every field
 * except the monetization list, while equals, hashCode and toString cover all eight fields. Two
 * options are therefore equal only when every field matches.
 */
package watchoption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.base.WatchingOptionType;

public final class WatchingOption {

    @SerializedName("type")
    private WatchingOptionType type;

    @SerializedName("monetizations")
    private List<MonetizationModel> monetizationModels;

    /**
     * Stays false when the JSON lacks this key, since a primitive boolean cannot be null.
     */
    @SerializedName("purchased")
    private boolean purchased;

    @SerializedName("priceDetails")
    private PriceDetails priceDetails;

    @SerializedName("minimumPriceDetails")
    private PriceDetails minimumPriceDetails;

    @SerializedName("discountPriceDetails")
    private PriceDetails discountPriceDetails;

    @SerializedName("subscription")
    private String subscription;

    /**
     * The JSON key availabilityAnnounce fills the field named announce.
     */
    @SerializedName("availabilityAnnounce")
    private AnnounceInfo.AnnounceDetails announce;

    public final AnnounceInfo.AnnounceDetails getAnnounce() {
        return announce;
    }

    public final PriceDetails getDiscountPriceDetails() {
        return discountPriceDetails;
    }

    public final PriceDetails getMinimumPriceDetails() {
        return minimumPriceDetails;
    }

    public final PriceDetails getPriceDetails() {
        return priceDetails;
    }

    public final boolean getPurchased() {
        return purchased;
    }

    public final String getSubscription() {
        return subscription;
    }

    public final WatchingOptionType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WatchingOption)) return false;
        WatchingOption other = (WatchingOption) o;
        // type is compared by reference, which also covers null; every other object field goes
        // through Intrinsics.areEqual, which treats two nulls as equal.
        if (type != other.type) return false;
        if (!Intrinsics.areEqual(monetizationModels, other.monetizationModels)) return false;
        if (purchased != other.purchased) return false;
        if (!Intrinsics.areEqual(priceDetails, other.priceDetails)) return false;
        if (!Intrinsics.areEqual(minimumPriceDetails, other.minimumPriceDetails)) return false;
        if (!Intrinsics.areEqual(discountPriceDetails, other.discountPriceDetails)) return false;
        if (!Intrinsics.areEqual(subscription, other.subscription)) return false;
        if (!Intrinsics.areEqual(announce, other.announce)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every field, type included, contributes 0 when null.
        int result = type == null ? 0 : type.hashCode();
        // Each step multiplies by 31 before adding. An option whose only set value is
        // purchased=true hashes to 1*31^5 = 28629151, because the five later fields each multiply
        // once more by 31.
        result = result * 31 + (monetizationModels == null ? 0 : monetizationModels.hashCode());
        result = result * 31 + (purchased ? 1 : 0);
        result = result * 31 + (priceDetails == null ? 0 : priceDetails.hashCode());
        result = result * 31 + (minimumPriceDetails == null ? 0 : minimumPriceDetails.hashCode());
        result = result * 31 + (discountPriceDetails == null ? 0 : discountPriceDetails.hashCode());
        result = result * 31 + (subscription == null ? 0 : subscription.hashCode());
        result = result * 31 + (announce == null ? 0 : announce.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The announce field is labelled announce here, not by its JSON key availabilityAnnounce.
        return "WatchingOption(type=" + type + ", monetizationModels=" + monetizationModels + ", purchased=" + purchased + ", priceDetails=" + priceDetails + ", minimumPriceDetails=" + minimumPriceDetails + ", discountPriceDetails=" + discountPriceDetails + ", subscription=" + subscription + ", announce=" + announce + ")";
    }
}
