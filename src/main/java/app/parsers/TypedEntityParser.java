/*
 * Turns one feed or playlist entity into a DTO. For kind 1 the whole value is first buffered as a
 * JSON tree, so its "type" member can pick the target DTO wherever it appears. The "data" subtree
 * is then replayed through a JsonTreeReader wrapped in a DelegatingJsonReader and parsed by the
 * streaming parsers of CollectionParser and NamedItemParser. Any other kind reads a wrapper object
 * and returns the track found under its "track" member.
 */
package app.parsers;

import com.yandex.music.shared.jsonparsing.JsonElementAdapter;

import com.yandex.music.shared.jsonparsing.DelegatingJsonReader;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import com.yandex.music.shared.jsonparsing.gson.JsonTreeReader;

import dto.InfiniteFeedDto;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class TypedEntityParser extends TypeAdapter {
    /**
     * 1 selects typed feed entities; any other value (CollectionParser passes 2 for playlists)
     * selects track wrappers.
     */
    public final int kind;

    public TypedEntityParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader2 reader) throws IOException {
        Object object = null;
        switch (this.kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(reader, "reader");
                    // Reading the element consumes the whole value from the stream, so the reader
                    // is past it whichever branch follows.
                    json.JsonElement jsonElement = new JsonElementAdapter().read(reader);
                    json.JsonObject jsonObject;
                    // Anything that is not a JSON object, such as an array or a primitive, ends
                    // with a null result.
                    if (jsonElement != null) {
                        if (!(jsonElement instanceof json.JsonObject)) {
                            jsonElement = null;
                        }
                        if (jsonElement != null) {
                            jsonObject = jsonElement.getAsJsonObject();
                        } else {
                            jsonObject = null;
                        }
                    } else {
                        jsonObject = null;
                    }
                    if (jsonObject != null) {
                        json.JsonElement typeElement = jsonObject.members.get("type");
                        String type;
                        if (typeElement != null) {
                            // type must be a primitive; an object or array there is treated as
                            // absent and gives null.
                            if (!(typeElement instanceof json.JsonPrimitive)) {
                                typeElement = null;
                            }
                            if (typeElement != null) {
                                type = typeElement.getAsString();
                            } else {
                                type = null;
                            }
                        } else {
                            type = null;
                        }
                        if (type != null) {
                            // The recognised types are "auto-playlist", "artist", "playlist" and
                            // "album". Any other value returns null, which the loops in
                            // CollectionParser drop.
                            switch (type) {
                                case "auto-playlist":
                                    object = parseAutoPlaylistBlock(jsonObject);
                                    break;
                                case "artist":
                                    object = parseArtistBlock(jsonObject);
                                    break;
                                case "playlist":
                                    object = parsePlaylistBlock(jsonObject);
                                    break;
                                case "album":
                                    object = parseAlbumBlock(jsonObject);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    return object;
                }
            default:
                Intrinsics.checkNotNullParameter(reader, "reader");
                // Returns null when beginObject returns false or the object has no "track" member;
                // if "track" repeats, the last one wins.
                if (reader.beginObject()) {
                    while (reader.hasNext()) {
                        if (Intrinsics.areEqual(reader.nextName(), "track")) {
                            object = new CatalogParser(3).parseTrack(reader);
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                }
                return object;
        }
    }

    /**
     * Precondition shared by the four block methods: the object carries a "type" member readable
     * as a string. read calls them only after confirming that member is a primitive.
     */
    public InfiniteFeedDto.FeedEntity.AlbumEntityDto parseAlbumBlock(json.JsonObject jsonObject) throws IOException {
        InfiniteFeedDto.FeedEntity.AlbumEntityDto albumEntityDto = new InfiniteFeedDto.FeedEntity.AlbumEntityDto(null, null, 3);
        albumEntityDto.type = jsonObject.members.get("type").getAsString();
        json.JsonElement data = jsonObject.members.get("data");
        // A missing "data" member leaves album null. Present data is replayed as a token stream,
        // so parseAlbum reads it like live input.
        albumEntityDto.album = data != null
                ? new CollectionParser(0).parseAlbum(new DelegatingJsonReader(new JsonTreeReader(data)))
                : null;
        return albumEntityDto;
    }

    public InfiniteFeedDto.FeedEntity.ArtistEntityDto parseArtistBlock(json.JsonObject jsonObject) throws IOException {
        InfiniteFeedDto.FeedEntity.ArtistEntityDto artistEntityDto = new InfiniteFeedDto.FeedEntity.ArtistEntityDto(null, null, 3);
        artistEntityDto.type = jsonObject.members.get("type").getAsString();
        json.JsonElement data = jsonObject.members.get("data");
        // Artist data is parsed as a preview by NamedItemParser, not by the full artist parser.
        artistEntityDto.artist = data != null
                ? new NamedItemParser(0).read(new DelegatingJsonReader(new JsonTreeReader(data)))
                : null;
        return artistEntityDto;
    }

    public InfiniteFeedDto.FeedEntity.AutoPlaylistEntityDto parseAutoPlaylistBlock(json.JsonObject jsonObject) throws IOException {
        InfiniteFeedDto.FeedEntity.AutoPlaylistEntityDto autoPlaylistEntityDto =
                new InfiniteFeedDto.FeedEntity.AutoPlaylistEntityDto(null, null, null, 7);
        autoPlaylistEntityDto.type = jsonObject.members.get("type").getAsString();
        // autoPlaylistType is optional: a missing or non-primitive value leaves it null.
        json.JsonElement autoPlaylistTypeElement = jsonObject.members.get("autoPlaylistType");
        String autoPlaylistType;
        if (autoPlaylistTypeElement != null) {
            if (!(autoPlaylistTypeElement instanceof json.JsonPrimitive)) {
                autoPlaylistTypeElement = null;
            }
            if (autoPlaylistTypeElement != null) {
                autoPlaylistType = autoPlaylistTypeElement.getAsString();
            } else {
                autoPlaylistType = null;
            }
        } else {
            autoPlaylistType = null;
        }
        autoPlaylistEntityDto.autoPlaylistType = autoPlaylistType;
        json.JsonElement data = jsonObject.members.get("data");
        // Auto-playlists use the same playlist parser (CollectionParser type 2).
        autoPlaylistEntityDto.playlist = data != null
                ? new CollectionParser(2).parsePlaylist(new DelegatingJsonReader(new JsonTreeReader(data)))
                : null;
        return autoPlaylistEntityDto;
    }

    public InfiniteFeedDto.FeedEntity.PlaylistEntityDto parsePlaylistBlock(json.JsonObject jsonObject) throws IOException {
        InfiniteFeedDto.FeedEntity.PlaylistEntityDto playlistEntityDto = new InfiniteFeedDto.FeedEntity.PlaylistEntityDto(null, null, 3);
        playlistEntityDto.type = jsonObject.members.get("type").getAsString();
        json.JsonElement data = jsonObject.members.get("data");
        // Same as the auto-playlist case, but without an autoPlaylistType.
        playlistEntityDto.playlist = data != null
                ? new CollectionParser(2).parsePlaylist(new DelegatingJsonReader(new JsonTreeReader(data)))
                : null;
        return playlistEntityDto;
    }
}
