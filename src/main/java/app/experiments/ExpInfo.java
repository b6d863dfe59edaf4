/*
 * Records one experiment: its name, the parsed ExpSetting, its test id and the raw JSON
 * configuration. It implements ExpEntry alongside ExpConfigEntry and adds the test id and the raw
 * JSON, both of which take part in equality and hashing together with the name and config.
 */
package app.experiments;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpInfo implements ExpEntry {

    @SerializedName("config")
    private final ExpSetting config;

    /**
     * Holds the configuration as a raw JsonObject in addition to the typed config, and
     * getConfigJson returns this field as it is.
     */
    @SerializedName("configJson")
    private final JsonObject configJson;

    @SerializedName("name")
    private final String name;

    @SerializedName("testId")
    private final String testId;

    /**
     * config is the only argument not passed to Intrinsics.checkNotNullParameter, yet hashCode dereferences it, so a null
     * config throws there.
     */
    public ExpInfo(String name, ExpSetting config, String testId, JsonObject configJson) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(testId, "testId");
        Intrinsics.checkNotNullParameter(configJson, "configJson");
        this.name = name;
        this.config = config;
        this.testId = testId;
        this.configJson = configJson;
    }

    @Override
    public ExpSetting getConfig() {
        return this.config;
    }

    public final JsonObject getConfigJson() {
        return this.configJson;
    }

    public final String getTestId() {
        return this.testId;
    }

    /**
     * Checks name, config, testId and configJson in that order with null-safe comparisons,
     * returning false at the first field that differs.
     */
    public boolean equals(Object other) {
        boolean sameName;
        boolean sameConfig;
        boolean sameTestId;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpInfo)) {
            return false;
        }
        ExpInfo o = (ExpInfo) other;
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
        if (!Intrinsics.areEqual(this.testId, o.testId)) {
            sameTestId = false;
        } else {
            sameTestId = true;
        }
        if (!sameTestId) {
            return false;
        }
        return Intrinsics.areEqual(this.configJson, o.configJson);
    }

    @Override
    public String getName() {
        return this.name;
    }

    public int hashCode() {
        // Starts from name.hashCode()*31 plus config.hashCode(), multiplies that by 31, passes it
        // with testId to c_2.a, and adds configJson.hashCode() to the result; the constructor
        // checks guarantee that name, testId and configJson are non-null.
        return this.configJson.hashCode() + androidx.room.util.c_2.a(this.testId, (this.config.hashCode() + (this.name.hashCode() * 31)) * 31, 31);
    }

    @Override
    public String toString() {
        String name = this.name;
        ExpSetting config = this.config;
        String testId = this.testId;
        JsonObject configJson = this.configJson;
        return "ExpInfo(name=" + name + ", config=" + config + ", testId=" + testId + ", configJson=" + configJson + ")";
    }
}
