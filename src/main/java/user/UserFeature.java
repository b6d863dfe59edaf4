/*
 * Holds one feature-enabled flag from JSON. A missing key leaves the primitive at false, and
 * equality and hash follow the flag alone.
 */
package user;

import com.google.gson.annotations.SerializedName;

public final class UserFeature {

    @SerializedName("feature-enabled")
    private boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof UserFeature) && this.enabled == ((UserFeature) other).enabled;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean enabled = this.enabled;
        // Gives 1 for true and 0 for false; the branch below sets the same 1 again.
        int hash = enabled ? 1 : 0;
        if (enabled) {
            hash = 1;
        }
        return hash;
    }

    @Override
    public String toString() {
        return "UserFeature(enabled=" + this.enabled + ")";
    }
}
