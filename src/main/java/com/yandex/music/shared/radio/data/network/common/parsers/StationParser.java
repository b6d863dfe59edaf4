/*
 * Maps one artist JSON object onto an ArtistDto. It reads scalar keys itself and hands nested
 * values to sub-parsers held in final fields: cover, counts, description, decomposed artists and
 * links. Each sub-parser consumes exactly its value, so the loop resumes at the next key. Unknown
 * keys are skipped, a repeated key keeps its last value, and null is returned when beginObject
 * reports false. The decomposed value can hold further artist objects, which StationListParser
 * reads with new StationParser instances.
 */
package com.yandex.music.shared.radio.data.network.common.parsers;

import app.dto.ArtistDto;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import parsing.LinkDtoReader;

import java.io.IOException;

public final class StationParser extends TypeAdapter<ArtistDto> {

    /**
     * Built with kind 0, but read() calls readAlbumCounts directly, so the kind does not affect
     * what is parsed here.
     */
    public final AlbumsAndFeaturesParser countsParser = new AlbumsAndFeaturesParser(0);

    /**
     * Used only through readUri, which returns a typed ArtistCoverDto instead of the Object from
     * the untyped read().
     */
    public final UriOrIndexParser coverParser = new UriOrIndexParser(0);

    public final StationListParser decomposedParser = new StationListParser();

    public final TextParser textParser = new TextParser();

    public final LinkDtoReader linkParser = new LinkDtoReader();

    @Override
    public ArtistDto read(final JsonReader2 reader) throws IOException {
        ArtistDto artistDto = null;
        if (reader.beginObject()) {
            // Every field starts from a null constructor argument, so any key absent from the JSON
            // stays null in the result.
            ArtistDto artist = new ArtistDto(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "id":
                        artist.id = reader.nextString();
                        break;
                    case "cover":
                        artist.cover = this.coverParser.readUri(reader);
                        break;
                    case "decomposed":
                        artist.decomposed = this.decomposedParser.read(reader);
                        break;
                    case "description":
                        artist.description = this.textParser.read(reader);
                        break;
                    case "counts":
                        artist.counts = this.countsParser.readAlbumCounts(reader);
                        break;
                    case "likesCount":
                        artist.likesCount = reader.nextInt();
                        break;
                    case "available":
                        artist.available = reader.nextBoolean();
                        break;
                    case "composer":
                        artist.composer = reader.nextBoolean();
                        break;
                    case "childContent":
                        artist.childContent = reader.nextBoolean();
                        break;
                    case "various":
                        artist.various = reader.nextBoolean();
                        break;
                    case "coverUri":
                        artist.coverUri = reader.nextString();
                        break;
                    case "name":
                        artist.name = reader.nextString();
                        break;
                    case "links":
                        // A fresh ListAdapter2 over the shared linkParser is made for each links
                        // key, and it reads that whole value before the loop continues.
                        artist.links = new ListAdapter2<>(this.linkParser, null).read(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            artistDto = artist;
        }
        return artistDto;
    }
}
