/*
 * Reads response results into wrapper objects, with kind choosing the shape: 0 an album with its
 * tracks, 1 a page of tracks, any other value a playlist. Kind 0 and the default hand the reader
 * straight to CollectionParser. Kind 1 walks a "tracks" array itself with the track parser.
 */
package app.parsers;

import app.json.JsonResponseAdapter;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import responses.AlbumWithTracks;
import responses.ArtistTracksPage;
import responses.CollectionWrapper;

public final class WrapperParser extends JsonResponseAdapter {
    /**
     * Fixed at construction; picks the response shape that readResult builds.
     */
    public final int kind;

    public WrapperParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object readResult(JsonReader2 reader) throws IOException {
        switch (this.kind) {
            // The album parser reads the result object itself, so the wrapper is returned even
            // when album comes back null.
            case 0:
                Intrinsics.checkNotNullParameter(reader, "reader");
                AlbumWithTracks albumWithTracks = new AlbumWithTracks(null, 1);
                albumWithTracks.album = new CollectionParser(0).parseAlbum(reader);
                return albumWithTracks;
            case 1:
                Intrinsics.checkNotNullParameter(reader, "reader");
                ArtistTracksPage artistTracksPage = null;
                // Kind 1 returns null when beginObject returns false. Its tracks stay null if the
                // array cannot be opened, and null tracks are dropped.
                if (reader.beginObject()) {
                    artistTracksPage = new ArtistTracksPage(null, 1);
                    while (reader.hasNext()) {
                        if (Intrinsics.areEqual(reader.nextName(), "tracks")) {
                            TypeAdapter trackParser = new CatalogParser(3);
                            Intrinsics.checkNotNullParameter(reader, "reader");
                            ArrayList<Object> arrayList = null;
                            if (reader.beginArray()) {
                                ArrayList<Object> arrayList2 = new ArrayList<>();
                                while (reader.hasNext()) {
                                    Object object = trackParser.read(reader);
                                    if (object != null) {
                                        arrayList2.add(object);
                                    }
                                }
                                reader.endArray();
                                arrayList = arrayList2;
                            }
                            artistTracksPage.tracks = (java.util.List) arrayList;
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                }
                return artistTracksPage;
            default:
                // As with kind 0, the wrapper is always non-null while playlist may be null.
                Intrinsics.checkNotNullParameter(reader, "reader");
                CollectionWrapper collectionWrapper = new CollectionWrapper(null, 1);
                collectionWrapper.playlist = new CollectionParser(2).parsePlaylist(reader);
                return collectionWrapper;
        }
    }
}
