/*
 * Pairs an experiment name with its parsed ExpSetting, read through the ExpEntry interface and
 * mapped by Gson under the keys name and config. Equality, hashing and the string form all derive
 * from those two fields, so two entries match only when both name and config are equal.
 */
package app.experiments;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpConfigEntry implements ExpEntry {

    @SerializedName("config")
    private final ExpSetting config;

    @SerializedName("name")
    private final String name;

    /**
     * Neither argument is null-checked, so an entry may hold a null name or config, and equals and
     * hashCode treat null as an ordinary value.
     */
    public ExpConfigEntry(String name, ExpSetting config) {
        this.name = name;
        this.config = config;
    }

    @Override
    public ExpSetting getConfig() {
        return this.config;
    }

    /**
     * Compares name first and returns false at the first mismatch, then config; both comparisons
     * are null-safe, so two null names count as equal.
     */
    public boolean equals(Object other) {
        boolean sameName;
        boolean sameConfig;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpConfigEntry)) {
            return false;
        }
        ExpConfigEntry o = (ExpConfigEntry) other;
        if (!Intrinsics.areEqual(this.name, o.name)) {
            sameName = false;
        } else {
            sameName = true;
        }
        if (!sameName) {
            return false;
        }
        if (!Intrinsics.areEqual(this.config, o.config)) {
            sameConfig = false;
        } else {
            sameConfig = true;
        }
        if (!sameConfig) {
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * A null name or config contributes 0, consistent with the null-safe equals.
     * Example: name hash 97, config hash 5 gives 97*31+5 = 3012.
     */
    public int hashCode() {
        return (this.config == null ? 0 : this.config.hashCode()) + ((this.name == null ? 0 : this.name.hashCode()) * 31);
    }

    @Override
    public String toString() {
        return "ExpConfig(name=" + this.name + ", config=" + this.config + ")";
    }
}
