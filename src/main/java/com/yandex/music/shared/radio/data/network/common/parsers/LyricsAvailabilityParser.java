/*
 * Turns a lyrics-info JSON object into a LyricsInfoDto holding two availability flags, one for
 * text lyrics and one for synced lyrics. It returns null when beginObject reports false.
 */
package com.yandex.music.shared.radio.data.network.common.parsers;

import app.dto.TrackDto;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;
import java.util.Objects;

public final class LyricsAvailabilityParser extends TypeAdapter<TrackDto.LyricsInfoDto> {

    @Override
    public TrackDto.LyricsInfoDto read(final JsonReader2 reader) throws IOException {
        TrackDto.LyricsInfoDto lyricsInfoDto = null;
        if (reader.beginObject()) {
            // Both flags default to false, so a missing key or a null from nextBoolean reads as
            // not available. A repeated key keeps its last value.
            boolean hasSyncLyrics = false;
            boolean hasTextLyrics = false;
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (Objects.equals(name, "hasAvailableTextLyrics")) {
                    Boolean textLyrics = reader.nextBoolean();
                    hasTextLyrics = textLyrics == null ? false : textLyrics.booleanValue();
                } else if (Objects.equals(name, "hasAvailableSyncLyrics")) {
                    Boolean syncLyrics = reader.nextBoolean();
                    hasSyncLyrics = syncLyrics == null ? false : syncLyrics.booleanValue();
                } else {
                    reader.skipValue();
                }
            }
            // Built only after every key has been consumed. The constructor takes the text flag
            // first, then the sync flag.
            lyricsInfoDto = new TrackDto.LyricsInfoDto(hasTextLyrics, hasSyncLyrics);
            reader.endObject();
        }
        return lyricsInfoDto;
    }
}
