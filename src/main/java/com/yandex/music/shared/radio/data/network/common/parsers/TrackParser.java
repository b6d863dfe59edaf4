/*
 * Builds a TrackDto from track JSON in one of two modes fixed at construction. Unwrapped, it reads
 * the object straight from the given reader. Wrapped, it extracts the track element with
 * MusicHelpers.parseTrackResult, turns it into text, parses that text through a new
 * DelegatingJsonReader, and stores the text on the result as rawJson. Nested albums, artists and
 * lyrics info go to sub-parsers created once in the constructor, and the wrapped flag is passed on
 * to the album parser. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.yandex.music.shared.radio.data.network.common.parsers;

import app.dto.TrackDto;
import app.music.util.MusicHelpers;
import com.yandex.music.shared.jsonparsing.DelegatingJsonReader;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import json.JsonElement;

import java.io.IOException;
import java.io.StringReader;

public final class TrackParser extends TypeAdapter<TrackDto> {

    public final AlbumParser albumParser;
    public final StationParser artistParser;
    public final LyricsAvailabilityParser lyricsInfoParser;
    /**
     * Chooses the mode for read(). It is also handed to AlbumParser, so album parsing is given the
     * same setting.
     */
    public final boolean wrapped;

    public TrackParser(final boolean wrapped) {
        super();
        this.wrapped = wrapped;
        this.albumParser = new AlbumParser(wrapped);
        this.artistParser = new StationParser();
        this.lyricsInfoParser = new LyricsAvailabilityParser();
    }

    @Override
    public TrackDto read(JsonReader2 source) throws IOException {
        StringReader stringReader = null;
        String rawJson = null;
        // reader is the one actually parsed. It is the caller's source unless wrapped mode swaps
        // in a reader over the extracted text.
        JsonReader2 reader = source;
        if (this.wrapped) {
            // Extract the track JSON first, keep its text and parse that text instead.
            JsonElement result = MusicHelpers.parseTrackResult(source);
            if (result != null) {
                rawJson = result.toString();
            }
            String json = rawJson;
            // A null result from parseTrackResult ends the call with null before any object is
            // read.
            if (json == null) {
                return null;
            }
            stringReader = new StringReader(json);
            reader = new DelegatingJsonReader(stringReader);
        }
        TrackDto trackDto = null;
        if (reader.beginObject()) {
            // All fields start from null constructor arguments, so keys missing from the JSON stay
            // null in the result.
            TrackDto track = new TrackDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777215);
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "id":
                        track.id = reader.nextString();
                        break;
                    case "title":
                        track.title = reader.nextString();
                        break;
                    case "version":
                        track.version = reader.nextString();
                        break;
                    case "type":
                        track.type = reader.nextString();
                        break;
                    case "availableFullWithoutPermission":
                        track.availableFullWithoutPermission = reader.nextBoolean();
                        break;
                    case "durationMs":
                        track.durationMs = reader.nextLong();
                        break;
                    case "previewDurationMs":
                        track.previewDurationMs = reader.nextLong();
                        break;
                    case "coverUri":
                        track.coverUri = reader.nextString();
                        break;
                    case "available":
                        track.available = reader.nextBoolean();
                        break;
                    case "lyricsInfo":
                        track.lyricsInfo = this.lyricsInfoParser.read(reader);
                        break;
                    case "availableForPremiumUsers":
                        track.availableForPremiumUsers = reader.nextBoolean();
                        break;
                    case "albums":
                        // Albums and artists each get a new ListAdapter2 per occurrence, reusing
                        // the parsers built in the constructor.
                        track.albums = new ListAdapter2<>(this.albumParser, null).read(reader);
                        break;
                    case "artists":
                        track.artists = new ListAdapter2<>(this.artistParser, null).read(reader);
                        break;
                    case "backgroundVideoUri":
                        track.backgroundVideoUri = reader.nextString();
                        break;
                    // The playerId key is stored in backgroundVideoId. There is no field named
                    // after the key.
                    case "playerId":
                        track.backgroundVideoId = reader.nextString();
                        break;
                    case "lyricsAvailable":
                        track.lyricsAvailable = reader.nextBoolean();
                        break;
                    case "contentWarning":
                        track.contentWarning = reader.nextString();
                        break;
                    case "best":
                        track.best = reader.nextBoolean();
                        break;
                    case "error":
                        track.error = reader.nextString();
                        break;
                    case "rememberPosition":
                        track.rememberPosition = reader.nextBoolean();
                        break;
                    case "shortDescription":
                        track.shortDescription = reader.nextString();
                        break;
                    case "isSuitableForChildren":
                        track.isSuitableForChildren = reader.nextBoolean();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            trackDto = track;
        }
        // rawJson is set only on a parsed track. In unwrapped mode it is still null here, so the
        // result's rawJson is null. In wrapped mode it holds the text that was parsed.
        if (trackDto != null) {
            trackDto.rawJson = rawJson;
        }
        return trackDto;
    }
}
