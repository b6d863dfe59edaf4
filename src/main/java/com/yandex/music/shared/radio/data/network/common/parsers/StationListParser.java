/*
 * Reads a JSON array whose elements mix artist objects and strings into a DecomposedDto. Objects
 * become the decomposed artist list, and the string becomes the join symbol. Any other element
 * kind is skipped. It returns null when beginArray reports false.
 */
package com.yandex.music.shared.radio.data.network.common.parsers;

import app.dto.ArtistDto;
import app.dto.DecomposedDto;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class StationListParser extends TypeAdapter<DecomposedDto> {
    @Override
    public DecomposedDto read(final JsonReader2 reader) throws IOException {
        String delimiter = null;
        if (!reader.beginArray()) {
            return null;
        }
        DecomposedDto decomposedDto = new DecomposedDto(null, null, 3);
        ArrayList<ArtistDto> artists = new ArrayList<>();
        // The array mixes artist objects with plain strings; the last string is kept.
        while (reader.hasNext()) {
            JsonToken token = reader.peek();
            switch (token) {
                case STRING:
                    delimiter = reader.nextString();
                    break;
                case BEGIN_OBJECT: {
                    // A new StationParser is made per object rather than held in a field.
                    // StationParser itself owns a StationListParser in a field, so a field here
                    // would make each constructor build the other without end.
                    ArtistDto artist = new StationParser().read(reader);
                    // Objects that parse to null are dropped, so the list can be shorter than the
                    // number of objects. An array with no objects yields an empty list, not null.
                    if (artist != null) {
                        artists.add(artist);
                    }
                    break;
                }
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endArray();
        // With no string in the array, the join symbol stays null.
        decomposedDto.joinSymbol = delimiter;
        decomposedDto.decomposed = artists;
        return decomposedDto;
    }
}
