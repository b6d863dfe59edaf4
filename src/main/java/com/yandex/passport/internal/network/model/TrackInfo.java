package com.yandex.passport.internal.network.model;

/**
 * Immutable pair of track id and passport host; neither value is checked for null.
 */
public final class TrackInfo {
    public final String trackId;
    public final String host;


    public TrackInfo(String trackId, String host) {
        this.trackId = trackId;
        this.host = host;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getTrackId() {
        return this.trackId;
    }
}
