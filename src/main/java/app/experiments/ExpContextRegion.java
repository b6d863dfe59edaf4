/*
 * Carries one experiment configuration as a raw Gson JsonObject rather than a typed class, with
 * equality, hashing and the string form delegating to that object.
 */
package app.experiments;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpContextRegion {

    /**
     * Only Gson deserialization gives this a value; otherwise it stays null, and equals then
     * matches another region only if that region's config is null too.
     */
    @SerializedName("KINOPOISK_TVAPP")
    private final JsonObject config = null;

    public final JsonObject getConfig() {
        return this.config;
    }

    public boolean equals(Object other) {
        boolean same;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpContextRegion)) {
            return false;
        }
        ExpContextRegion o = (ExpContextRegion) other;
        if (!Intrinsics.areEqual(this.config, o.config)) {
            same = false;
        } else {
            same = true;
        }
        if (!same) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        JsonObject config = this.config;
        return config == null ? 0 : config.hashCode();
    }

    @Override
    public String toString() {
        return "ExpContextRegion(config=" + this.config + ")";
    }
}
