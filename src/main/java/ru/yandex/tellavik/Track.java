/*
 * Immutable, serializable pair of an artist and a title.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Music track recognized from the sound.
 */
public final class Track implements Serializable {

    @NonNull
    private final String artist;
    @NonNull
    private final String title;

    public Track(@NonNull String artist, @NonNull String title) {
        this.artist = artist;
        this.title = title;
    }

    @NonNull
    public String getArtist() {
        return artist;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    @Override
    public String toString() {
        // Quotes both fields. Equality is not overridden, so two tracks with the same text are
        // still different objects.
        return "Track{artist='" + artist + "', title='" + title + "'}";
    }
}
