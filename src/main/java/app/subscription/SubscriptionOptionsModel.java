/*
 * A Gson-mapped payload holding a batch id and a list of subscription options, with value-based
 * equality.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.syreno.data.model.subscription.SubscriptionOption;

public final class SubscriptionOptionsModel {

    /**
     * The annotations tie the fields to the JSON keys offersBatchId and options, and Gson fills
     * them by reflection.
     */
    @SerializedName("offersBatchId")
    private String offersBatchId;

    @SerializedName("options")
    private List<SubscriptionOption> options;

    public final String getOffersBatchId() {
        return this.offersBatchId;
    }

    public final List<SubscriptionOption> getOptions() {
        return this.options;
    }

    /**
     * Two models are equal when both their option lists and their batch ids are equal, with null
     * counting as equal to null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionOptionsModel)) {
            return false;
        }
        SubscriptionOptionsModel subscriptionOptionsModel = (SubscriptionOptionsModel) other;
        return Intrinsics.areEqual(this.options, subscriptionOptionsModel.options) && Intrinsics.areEqual(this.offersBatchId, subscriptionOptionsModel.offersBatchId);
    }

    public int hashCode() {
        // The hash is the options hash times 31 plus the batch id hash, with 0 for a null id; an
        // options hash of 2 and a null id give 62.
        int hashCode = this.options.hashCode() * 31;
        String str = this.offersBatchId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "SubscriptionOptionsModel(options=" + this.options + ", offersBatchId=" + this.offersBatchId + ")";
    }
}
