/*
 * Parses small cover and position JSON objects through one untyped TypeAdapter, picking the reader
 * by the kind set at construction. StationParser calls readUri directly to get a typed
 * ArtistCoverDto instead of the Object that read() returns. Each reader skips keys it does not
 * know, closes the object so the caller can continue, and returns null when beginObject reports
 * false.
 */
package com.yandex.music.shared.radio.data.network.common.parsers;

import app.dto.ArtistCoverDto;
import app.dto.TrackPositionDto;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;
import java.util.Objects;

/** Reads an artist cover when kind is 0, a track position otherwise. */
public final class UriOrIndexParser extends TypeAdapter {

    /**
     * Final per instance. Any nonzero value, negative included, takes the default branch.
     */
    public final int kind;

    public UriOrIndexParser(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object read(final JsonReader2 reader) throws IOException {
        switch (this.kind) {
            case 0:
                return this.readUri(reader);
            default:
                return this.readIndexAndVolume(reader);
        }
    }

    public ArtistCoverDto readUri(final JsonReader2 reader) throws IOException {
        ArtistCoverDto artistCoverDto = null;
        if (reader.beginObject()) {
            // An object without a uri key still yields a cover with uri null. A repeated uri keeps
            // the last string.
            ArtistCoverDto cover = new ArtistCoverDto(null, 1);
            while (reader.hasNext()) {
                if (Objects.equals(reader.nextName(), "uri")) {
                    cover.uri = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            artistCoverDto = cover;
        }
        return artistCoverDto;
    }

    public TrackPositionDto readIndexAndVolume(final JsonReader2 reader) throws IOException {
        TrackPositionDto trackPositionDto = null;
        if (reader.beginObject()) {
            // The DTO is created before the loop and returned even if neither index nor volume
            // appears, leaving both at their null constructor values. A repeated key keeps its
            // last value.
            trackPositionDto = new TrackPositionDto(null, null, 3);
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (Objects.equals(name, "index")) {
                    trackPositionDto.index = reader.nextInt();
                } else if (Objects.equals(name, "volume")) {
                    trackPositionDto.volume = reader.nextInt();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return trackPositionDto;
    }
}
