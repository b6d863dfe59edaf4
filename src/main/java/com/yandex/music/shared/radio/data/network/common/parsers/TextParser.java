/*
 * Reads an artist description object and keeps only its text string in an ArtistDescriptionDto.
 * Every other key is skipped, and null is returned when beginObject reports false.
 */
package com.yandex.music.shared.radio.data.network.common.parsers;

import app.dto.ArtistDescriptionDto;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;
import java.util.Objects;

public final class TextParser extends TypeAdapter<ArtistDescriptionDto> {
    @Override
    public ArtistDescriptionDto read(final JsonReader2 reader) throws IOException {
        ArtistDescriptionDto artistDescriptionDto = null;
        if (reader.beginObject()) {
            // An object without a text key still yields a DTO with text left null. A repeated text
            // key keeps the last string.
            ArtistDescriptionDto description = new ArtistDescriptionDto(null, 1);
            while (reader.hasNext()) {
                if (Objects.equals(reader.nextName(), "text")) {
                    description.text = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            artistDescriptionDto = description;
        }
        return artistDescriptionDto;
    }
}
