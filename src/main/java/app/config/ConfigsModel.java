/*
 * Wraps the value under the JSON key "config" as a raw Gson JsonElement, left undecoded. With no
 * constructor declared, the field is null until Gson sets it. equals, hashCode and toString all
 * delegate to that single element.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigsModel {

    @SerializedName("config")
    private com.google.gson.JsonElement config;

    public final com.google.gson.JsonElement getConfig() {
        return this.config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigsModel)) {
            return false;
        }
        ConfigsModel configsModel = (ConfigsModel) other;
        return Intrinsics.areEqual(this.config, configsModel.config);
    }

    @Override
    public int hashCode() {
        com.google.gson.JsonElement jsonElement = this.config;
        // A missing config hashes to 0. This matches equals, where areEqual treats two null
        // configs as equal.
        if (jsonElement == null) {
            return 0;
        }
        return jsonElement.hashCode();
    }

    @Override
    public String toString() {
        return "ConfigsModel(config=" + this.config + ")";
    }
}
