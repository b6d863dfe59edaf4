package com.yandex.metrica;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's analytics SDK: the settings it is started with. */
public final class YandexMetricaInternalConfig {
    public final String apiKey;
    public final Map<String, String> clids;
    public final boolean logs;
    public final PreloadInfo preloadInfo;

    YandexMetricaInternalConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.clids = builder.clids;
        this.logs = builder.logs;
        this.preloadInfo = builder.preloadInfo;
    }

    public static Builder newInternalConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        final String apiKey;
        Map<String, String> clids = new HashMap<>();
        boolean logs;
        PreloadInfo preloadInfo;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withClids(Map<String, String> clids, Boolean validate) {
            this.clids = new HashMap<>(clids);
            return this;
        }

        public Builder withLogs() {
            this.logs = true;
            return this;
        }

        public Builder withPreloadInfo(PreloadInfo preloadInfo) {
            this.preloadInfo = preloadInfo;
            return this;
        }

        public YandexMetricaInternalConfig build() {
            return new YandexMetricaInternalConfig(this);
        }
    }
}
