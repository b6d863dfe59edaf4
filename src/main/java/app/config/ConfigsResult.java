package app.config;

import com.google.gson.JsonObject;

/**
 * A config as the backend sent it, with the model parsed from it.
 */
public final class ConfigsResult {

    public final JsonObject extraRemoteConfig;

    public final ConfigModel config;

    public ConfigsResult(JsonObject extraRemoteConfig, ConfigModel config) {
        this.extraRemoteConfig = extraRemoteConfig;
        this.config = config;
    }
}
