package com.yandex.passport.internal.network.model;

/**
 * Immutable pair of track id and title; neither value is checked for null.
 */
public final class TrackInfo {
    public final String trackId;
    public final String title;


    public TrackInfo(String trackId, String title) {
        this.trackId = trackId;
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTrackId() {
        return this.trackId;
    }
}
