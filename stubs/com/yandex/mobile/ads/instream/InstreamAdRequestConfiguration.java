package com.yandex.mobile.ads.instream;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: which ad page an in-stream request asks for.
 */
public final class InstreamAdRequestConfiguration {

    @NonNull
    private final String pageId;

    private InstreamAdRequestConfiguration(@NonNull String pageId) {
        this.pageId = pageId;
    }

    @NonNull
    public String getPageId() {
        return pageId;
    }

    public static final class Builder {

        @NonNull
        private final String pageId;

        public Builder(@NonNull String pageId) {
            this.pageId = pageId;
        }

        @NonNull
        public InstreamAdRequestConfiguration build() {
            return new InstreamAdRequestConfiguration(pageId);
        }
    }
}
