/*
 * Parses artist-count and track-feature JSON objects into DTOs through one untyped TypeAdapter.
 * Because read() returns Object, callers that know which shape they hold, such as StationParser,
 * call readAlbumCounts or readAudioFeatures directly and get a typed result whatever the kind is.
 * Both readers follow one pattern: open the object, copy known keys into a DTO built from null
 * arguments, skip every other value, and close the object. They return null when beginObject
 * reports false.
 */
package com.yandex.music.shared.radio.data.network.common.parsers;

import app.dto.ArtistCountsDto;
import app.dto.TrackParametersDto;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;

/** Reads artist counts when kind is 0, track audio features otherwise. */
public final class AlbumsAndFeaturesParser extends TypeAdapter {

    /**
     * Final, so an instance parses one shape for its whole life. Negative values take the default
     * branch like any other nonzero value.
     */
    public final int kind;

    public AlbumsAndFeaturesParser(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object read(final JsonReader2 reader) throws IOException {
        switch (this.kind) {
            case 0:
                return this.readAlbumCounts(reader);
            default:
                return this.readAudioFeatures(reader);
        }
    }

    public ArtistCountsDto readAlbumCounts(final JsonReader2 reader) throws IOException {
        ArtistCountsDto artistCountsDto = null;
        if (reader.beginObject()) {
            // Fields start from the null constructor arguments and stay null for keys absent from
            // the object, so a missing count is not turned into zero.
            ArtistCountsDto counts = new ArtistCountsDto(null, null, null, null, 15);
            while (reader.hasNext()) {
                // A key seen twice keeps its last value. Unknown keys are skipped with skipValue
                // so that the reader stays aligned on the next name.
                switch (reader.nextName()) {
                    case "tracks":
                        counts.tracks = reader.nextInt();
                        break;
                    case "directAlbums":
                        counts.directAlbums = reader.nextInt();
                        break;
                    case "alsoAlbums":
                        counts.alsoAlbums = reader.nextInt();
                        break;
                    // The JSON key discographyAlbums is stored in the field named discography, not
                    // under a matching name.
                    case "discographyAlbums":
                        counts.discography = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // endObject consumes the closing brace, so a caller such as StationParser resumes at
            // its own next key.
            reader.endObject();
            artistCountsDto = counts;
        }
        return artistCountsDto;
    }

    public TrackParametersDto readAudioFeatures(final JsonReader2 reader) throws IOException {
        TrackParametersDto trackParametersDto = null;
        if (reader.beginObject()) {
            TrackParametersDto parameters = new TrackParametersDto(null, null, null, 7);
            while (reader.hasNext()) {
                String name = reader.nextName();
                // The hashCode switch only narrows the name to a candidate and the equals check
                // confirms it. A different name that shares a hash therefore falls to skipValue
                // instead of being read as a feature.
                switch (name.hashCode()) {
                    case 97759:
                        if (!name.equals("bpm")) {
                            reader.skipValue();
                            break;
                        } else {
                            Double bpm = reader.nextDouble();
                            // nextDouble yields a boxed Double. A null passes through as null;
                            // otherwise the value is narrowed to float, so 0.7350000001 is stored
                            // as the nearest float, about 0.735.
                            parameters.bpm = bpm == null ? null : Float.valueOf((float) bpm.doubleValue());
                            break;
                        }
                    case 103672:
                        if (!name.equals("hue")) {
                            reader.skipValue();
                            break;
                        } else {
                            Double hue = reader.nextDouble();
                            parameters.hue = hue == null ? null : Float.valueOf((float) hue.doubleValue());
                            break;
                        }
                    case -1298713976:
                        if (!name.equals("energy")) {
                            reader.skipValue();
                            break;
                        } else {
                            Double energy = reader.nextDouble();
                            parameters.energy = energy == null ? null : Float.valueOf((float) energy.doubleValue());
                            break;
                        }
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            trackParametersDto = parameters;
        }
        return trackParametersDto;
    }
}
