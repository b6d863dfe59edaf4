/*
 * Parses collection-level JSON (albums, feed blocks and playlists), with the int passed to the
 * constructor choosing which one read produces. It streams from the same reader the catalog
 * parsers use. Album parsing hands artists and tracks to CatalogParser. Feed-block entities and
 * playlist tracks go through TypedEntityParser, and hand-written array loops collect the results
 * and drop nulls. Each method closes the container it opened, leaving the reader just past the
 * value.
 */
package app.parsers;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import dto.AlbumDto;
import dto.InfiniteFeedDto;
import dto.PlaylistCoverDto;
import dto.PlaylistDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionParser extends TypeAdapter {
    /**
     * Selects what read produces: 0 an album, 1 a feed block, any other value a playlist.
     */
    public final int type;

    public CollectionParser(int type) {
        this.type = type;
    }

    /**
     * Returns null without reading when beginObject returns false; otherwise returns an AlbumDto
     * with only the members that were present set.
     */
    public AlbumDto parseAlbum(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }
        AlbumDto albumDto = new AlbumDto(null, null, null, null, null, null, null, null, null, null, 1023);
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "available":
                    albumDto.available = reader.nextBoolean();
                    break;
                case "artists":
                    TypeAdapter artistParser = new CatalogParser(0);
                    Intrinsics.checkNotNullParameter(artistParser, "childParser");
                    albumDto.artists = new ListAdapter2<>(artistParser, null).read(reader);
                    break;
                case "availablePartially":
                    albumDto.availablePartially = reader.nextBoolean();
                    break;
                case "coverUri":
                    albumDto.coverUri = reader.nextString();
                    break;
                case "id":
                    albumDto.id = reader.nextString();
                    break;
                case "year":
                    albumDto.year = reader.nextInt();
                    break;
                case "title":
                    albumDto.title = reader.nextString();
                    break;
                case "volumes":
                    // volumes is an array of arrays. The inner ListAdapter2 reads one volume's
                    // tracks with the track parser and the outer one reads the volumes, so
                    // [[t1,t2],[t3]] becomes a list of two track lists stored in tracks.
                    TypeAdapter trackParser = new CatalogParser(3);
                    Intrinsics.checkNotNullParameter(trackParser, "childParser");
                    ListAdapter2 volumeParser = new ListAdapter2<>(trackParser, null);
                    Intrinsics.checkNotNullParameter(volumeParser, "childParser");
                    albumDto.tracks = new ListAdapter2<>(volumeParser, null).read(reader);
                    break;
                case "availableForPremiumUsers":
                    albumDto.availableForPremiumUsers = reader.nextBoolean();
                    break;
                case "contentWarning":
                    albumDto.contentWarning = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return albumDto;
    }

    /**
     * Reads a playlist object. Returns null when beginObject returns false.
     */
    public PlaylistDto parsePlaylist(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }
        PlaylistDto playlistDto = new PlaylistDto(null, null, null, null, null, null, null, null, 255);
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "tracks":
                    // Each entry is a wrapper object whose "track" member holds the track.
                    // TypedEntityParser type 2 returns null for entries that lack one.
                    TypeAdapter entityParser = new TypedEntityParser(2);
                    Intrinsics.checkNotNullParameter(reader, "reader");
                    ArrayList<Object> arrayList = null;
                    // When beginArray returns false, tracks becomes null rather than an empty
                    // list.
                    if (reader.beginArray()) {
                        ArrayList<Object> arrayList2 = new ArrayList<>();
                        while (reader.hasNext()) {
                            Object object = entityParser.read(reader);
                            // Null entries are dropped, so [{"track":{…}},{"other":1}] yields a
                            // one-element list.
                            if (object != null) {
                                arrayList2.add(object);
                            }
                        }
                        reader.endArray();
                        arrayList = arrayList2;
                    }
                    playlistDto.tracks = (List) arrayList;
                    break;
                case "available":
                    playlistDto.available = reader.nextBoolean();
                    break;
                case "modified":
                    playlistDto.modified = reader.nextString();
                    break;
                case "likesCount":
                    playlistDto.likesCount = reader.nextInt();
                    break;
                case "uid":
                    playlistDto.uid = reader.nextString();
                    break;
                case "kind":
                    playlistDto.kind = reader.nextString();
                    break;
                case "cover":
                    // The cover object is parsed inline, keeping only "uri" and skipping any other
                    // member.
                    PlaylistCoverDto coverDto = null;
                    if (reader.beginObject()) {
                        coverDto = new PlaylistCoverDto(null, 1);
                        while (reader.hasNext()) {
                            if (Intrinsics.areEqual(reader.nextName(), "uri")) {
                                coverDto.coverUri = reader.nextString();
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                    }
                    playlistDto.cover = coverDto;
                    break;
                case "title":
                    playlistDto.title = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return playlistDto;
    }

    /**
     * Dispatches on type; errors from the parse methods, including IOException, pass through
     * sneakyThrow unchanged.
     */
    @Override
    public Object read(JsonReader2 reader) {
        try {
            InfiniteFeedDto.FeedBlock.SimpleFeedBlock simpleFeedBlock;
            InfiniteFeedDto.FeedBlock.SimpleFeedBlock simpleFeedBlock2;
            switch (this.type) {
                case 0:
                    return parseAlbum(reader);
                case 1:
                    Intrinsics.checkNotNullParameter(reader, "reader");
                    if (reader.beginObject()) {
                        // One entity parser is created per block. TypedEntityParser type 1 buffers
                        // each entity and chooses a DTO by its "type" member.
                        TypeAdapter entityParser = new TypedEntityParser(1);
                        simpleFeedBlock = new InfiniteFeedDto.FeedBlock.SimpleFeedBlock(null, null, null, null, null, 31);
                        while (true) {
                            boolean hasNext = reader.hasNext();
                            // simpleFeedBlock2 is refreshed on every pass, so it holds the block
                            // once the loop breaks; it is null when beginObject returned false.
                            simpleFeedBlock2 = simpleFeedBlock;
                            if (!hasNext) {
                                break;
                            }
                            switch (reader.nextName()) {
                                case "type":
                                    simpleFeedBlock.type = reader.nextString();
                                    break;
                                case "entities":
                                    Intrinsics.checkNotNullParameter(reader, "reader");
                                    ArrayList<Object> arrayList = null;
                                    if (reader.beginArray()) {
                                        ArrayList<Object> arrayList2 = new ArrayList<>();
                                        while (reader.hasNext()) {
                                            Object object = entityParser.read(reader);
                                            // Entities that are not objects, or whose type is
                                            // missing or unrecognised, come back null and are left
                                            // out of the list.
                                            if (object != null) {
                                                arrayList2.add(object);
                                            }
                                        }
                                        reader.endArray();
                                        arrayList = arrayList2;
                                    }
                                    // entities stays null when the array could not be opened; an
                                    // empty array gives an empty list.
                                    simpleFeedBlock.entities = (List) arrayList;
                                    break;
                                case "rowId":
                                    simpleFeedBlock.rowId = reader.nextString();
                                    break;
                                case "title":
                                    simpleFeedBlock.title = reader.nextString();
                                    break;
                                case "typeForFrom":
                                    simpleFeedBlock.typeForFrom = reader.nextString();
                                    break;
                                default:
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                    } else {
                        simpleFeedBlock2 = null;
                    }
                    return simpleFeedBlock2;
                default:
                    // Every type other than 0 and 1 reads a playlist.
                    return parsePlaylist(reader);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same unchecked rethrow as in CatalogParser: the erased cast lets checked exceptions leave
     * read undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
