package com.yandex.metrica;

/** Stand-in for the maker's analytics SDK: the preload tracking id. */
public final class PreloadInfo {
    public final String trackingId;

    PreloadInfo(String trackingId) {
        this.trackingId = trackingId;
    }

    public static Builder newBuilder(String trackingId) {
        return new Builder(trackingId);
    }

    public static final class Builder {
        final String trackingId;

        Builder(String trackingId) {
            this.trackingId = trackingId;
        }

        public PreloadInfo build() {
            return new PreloadInfo(trackingId);
        }
    }
}
