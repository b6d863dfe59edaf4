/*
 * Reads a response object into an ArtistBriefInfo, filling only its artist from the "artist"
 * member through CatalogParser's artist parsing and skipping every other member.
 */
package app.parsers;

import app.json.JsonResponseAdapter;

import com.yandex.music.shared.jsonparsing.JsonReader2;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import responses.ArtistBriefInfo;

public final class ArtistWrapperParser extends JsonResponseAdapter {
    @Override
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        ArtistBriefInfo artistBriefInfo = null;
        // When beginObject returns false nothing is read and null is returned; otherwise a result
        // comes back even if no "artist" member appears.
        if (reader.beginObject()) {
            ArtistBriefInfo artistBriefInfo2 = new ArtistBriefInfo(null, 1);
            while (true) {
                if (!reader.hasNext()) {
                    break;
                }
                if (Intrinsics.areEqual(reader.nextName(), "artist")) {
                    artistBriefInfo2.artist = new CatalogParser(0).parseArtist(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            artistBriefInfo = artistBriefInfo2;
        }
        return artistBriefInfo;
    }
}
