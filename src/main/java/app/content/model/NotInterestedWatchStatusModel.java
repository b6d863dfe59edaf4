/*
 * Gson-mapped single boolean read from the value key and exposed as status, with equality and
 * hashing on that flag alone.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;

public final class NotInterestedWatchStatusModel {

    /**
     * With no explicit constructor, Gson uses the default one, so a missing key leaves status
     * false.
     */
    @SerializedName("value")
    private boolean status;

    public final boolean getStatus() {
        return this.status;
    }

    public String toString() {
        return com.yandex.music.sdk.helper.foreground.core.b_2.a("NotInterestedWatchStatusModel(status=", this.status, ")");
    }

    public int hashCode() {
        boolean value = this.status;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof NotInterestedWatchStatusModel) && this.status == ((NotInterestedWatchStatusModel) obj).status);
    }
}
