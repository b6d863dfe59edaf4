package com.yandex.metrica;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's analytics SDK: the settings of a reporter under its own API key. */
public final class ReporterInternalConfig {
    public final String apiKey;
    public final Map<String, String> environment;
    public final int sessionTimeout;

    ReporterInternalConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.environment = builder.environment;
        this.sessionTimeout = builder.sessionTimeout;
    }

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        final String apiKey;
        final Map<String, String> environment = new HashMap<>();
        int sessionTimeout;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withAppEnvironmentValue(String key, String value) {
            environment.put(key, value);
            return this;
        }

        public Builder withSessionTimeout(int seconds) {
            this.sessionTimeout = seconds;
            return this;
        }

        public ReporterInternalConfig build() {
            return new ReporterInternalConfig(this);
        }
    }
}
