/*
 * Reads an artist preview object (genres, uri, id, name) into an ArtistPreviewDto and skips other
 * members. TypedEntityParser uses it for feed entities of type "artist".
 */
package app.parsers;

import app.json3.StringJsonAdapter;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import dto.ArtistPreviewDto;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class NamedItemParser extends TypeAdapter<ArtistPreviewDto> {
    public NamedItemParser(int variant) {
    }

    /**
     * Returns null when beginObject returns false. Otherwise the object is consumed through its
     * closing brace, even when no known member appears.
     */
    @Override
    public ArtistPreviewDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }
        ArtistPreviewDto artistPreviewDto = new ArtistPreviewDto(null, null, null, null, 15);
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "genres":
                    // genres is an array of strings, each read by StringJsonAdapter inside a
                    // ListAdapter2.
                    TypeAdapter genreParser = new StringJsonAdapter();
                    Intrinsics.checkNotNullParameter(genreParser, "childParser");
                    artistPreviewDto.genres = new ListAdapter2<>(genreParser, null).read(reader);
                    break;
                case "uri":
                    artistPreviewDto.uri = reader.nextString();
                    break;
                case "id":
                    artistPreviewDto.id = reader.nextString();
                    break;
                case "name":
                    artistPreviewDto.name = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return artistPreviewDto;
    }
}
