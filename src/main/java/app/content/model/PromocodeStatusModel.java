/*
 * Gson-mapped result for a promo code, made of a status read from the status key and an optional
 * description text, with value equality over both.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.payment.PromocodeStatus;

public final class PromocodeStatusModel {

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private PromocodeStatus status;

    public final String getDescription() {
        return this.description;
    }

    public final PromocodeStatus getStatus() {
        return this.status;
    }

    public String toString() {
        PromocodeStatus promocodeStatus = this.status;
        String str = this.description;
        return "PromocodeStatusModel(status=" + promocodeStatus + ", description=" + str + ')';
    }

    public int hashCode() {
        // status is dereferenced without a null check, so it must be set before hashing; a null
        // description adds 0, which leaves status*31 in that case.
        int hashCode = this.status.hashCode() * 31;
        String str = this.description;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromocodeStatusModel)) {
            return false;
        }
        PromocodeStatusModel promocodeStatusModel = (PromocodeStatusModel) obj;
        // status is compared by reference and description through Intrinsics.areEqual, so two null
        // descriptions match.
        if (this.status != promocodeStatusModel.status || !kotlin.jvm.internal.Intrinsics.areEqual(this.description, promocodeStatusModel.description)) {
            return false;
        }
        return true;
    }
}
