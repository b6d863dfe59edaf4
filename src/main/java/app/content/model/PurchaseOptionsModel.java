/*
 * Gson-mapped answer about how content can be bought, holding a list of purchase options, a promo
 * code status, an error reason and an offers batch id. All four fields are nullable and feed
 * equals, hashCode and toString, while the error reason has no getter. Nothing in the shown code
 * assigns the fields besides the null initializers, so their values come from JSON
 * deserialization.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PurchaseOptionsError;

public final class PurchaseOptionsModel {

    /**
     * Each field starts null and stays null when its key is absent from the JSON, so callers must
     * check the result of every getter.
     */
    @SerializedName("options")
    private final List<FilmPurchaseOption> options = null;

    @SerializedName("promoCodeStatus")
    private final PromocodeStatusModel promocodeStatus = null;

    @SerializedName("reason")
    private final PurchaseOptionsError error = null;

    /**
     * Read from the subscriptionOffersBatchId key.
     */
    @SerializedName("subscriptionOffersBatchId")
    private final String offersBatchId = null;

    public final String getOffersBatchId() {
        return this.offersBatchId;
    }

    public final List<FilmPurchaseOption> getOptions() {
        return this.options;
    }

    public final PromocodeStatusModel getPromocodeStatus() {
        return this.promocodeStatus;
    }

    /**
     * Folds the fields in declaration order as h = h*31 + field, with null counting as 0. With
     * only offersBatchId set, the result is just that string's hash; with all fields null, it is
     * 0.
     */
    public int hashCode() {
        List<FilmPurchaseOption> list = this.options;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        PromocodeStatusModel promocodeStatusModel = this.promocodeStatus;
        int hashCode2 = (hashCode + (promocodeStatusModel == null ? 0 : promocodeStatusModel.hashCode())) * 31;
        PurchaseOptionsError purchaseOptionsError = this.error;
        int hashCode3 = (hashCode2 + (purchaseOptionsError == null ? 0 : purchaseOptionsError.hashCode())) * 31;
        String str = this.offersBatchId;
        return hashCode3 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        List<FilmPurchaseOption> list = this.options;
        PromocodeStatusModel promocodeStatusModel = this.promocodeStatus;
        PurchaseOptionsError purchaseOptionsError = this.error;
        String str = this.offersBatchId;
        return "PurchaseOptionsModel(options=" + list + ", promocodeStatus=" + promocodeStatusModel + ", error=" + purchaseOptionsError
                + ", offersBatchId=" + str + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseOptionsModel)) {
            return false;
        }
        PurchaseOptionsModel purchaseOptionsModel = (PurchaseOptionsModel) obj;
        // error alone is compared by reference with !=, while the other three fields go through
        // Intrinsics.areEqual. The result is true only when all four match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.options, purchaseOptionsModel.options) || !kotlin.jvm.internal.Intrinsics.areEqual(this.promocodeStatus, purchaseOptionsModel.promocodeStatus) || this.error != purchaseOptionsModel.error || !kotlin.jvm.internal.Intrinsics.areEqual(this.offersBatchId, purchaseOptionsModel.offersBatchId)) {
            return false;
        }
        return true;
    }
}
