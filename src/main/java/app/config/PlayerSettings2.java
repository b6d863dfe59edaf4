/*
 * Wraps one nullable Long, timingsInterval, read by Gson from the JSON key of the same name;
 * equals and hashCode depend on that value alone.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSettings2 {

    @SerializedName("timingsInterval")
    private final Long timingsInterval = null;

    public final Long getTimingsInterval() {
        return this.timingsInterval;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerSettings2)) {
            return false;
        }
        return Intrinsics.areEqual(this.timingsInterval, ((PlayerSettings2) obj).timingsInterval);
    }

    @Override
    public String toString() {
        return "PlayerSettings(timingsInterval=" + this.timingsInterval + ")";
    }

    @Override
    public int hashCode() {
        Long timingsInterval = this.timingsInterval;
        // A null interval hashes to 0 and a set one uses Long.hashCode, so an interval of 5 gives
        // 5.
        return timingsInterval == null ? 0 : timingsInterval.hashCode();
    }
}
