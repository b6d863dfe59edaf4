/*
 * Streams catalog JSON into DTOs (artists, genres, tracks and paged search rows), with the int
 * given to the constructor choosing which one read produces. Each parse method opens an object or
 * array on the reader it is handed, reads known member names into a freshly built DTO, skips the
 * rest and closes the container, so the reader ends just past that value. Nested values recurse
 * into new CatalogParser or CollectionParser instances that work on the same reader. A track can
 * also be read through a recording wrapper whose stack fills the track's skeleton.
 */
package app.parsers;

import app.debug.TrackParsingFlags;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.RecordingJsonReader;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import com.google.gson.stream.JsonToken;

import dto.ArtistCoverDto;
import dto.ArtistDto;
import dto.DecomposedDto;
import dto.InfiniteFeedDto;
import dto.MajorDto;
import dto.TrackDto;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogParser extends TypeAdapter {
    /**
     * Selects what read produces: 0 an artist, 1 search rows, 2 a genre, any other value a track.
     */
    public final int kind;

    public CatalogParser(int kind) {
        this.kind = kind;
    }

    /**
     * Rethrows any Throwable unchecked. T is erased at runtime, so the cast does nothing and the
     * checked IOException from the parse methods leaves read without a throws clause. The declared
     * return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Dispatches on kind so the parser can serve as a plain TypeAdapter, for example as a
     * ListAdapter2 child. Errors pass through sneakyThrow unchanged instead of being wrapped.
     */
    @Override
    public Object read(JsonReader2 reader) {
        try {
            switch (this.kind) {
                case 0:
                    return parseArtist(reader);
                case 1:
                    return parseSearchRows(reader);
                case 2:
                    return parseGenre(reader);
                default:
                    return parseTrack(reader);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads one page of feed rows. Returns null when beginObject returns false; otherwise returns
     * a DTO whose absent members keep their constructor defaults.
     */
    public InfiniteFeedDto parseSearchRows(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        InfiniteFeedDto infiniteFeedDto = null;
        if (reader.beginObject()) {
            // One feed-block parser (CollectionParser type 1) is created per page and shared by
            // every row in the rows array.
            TypeAdapter rowParser = new CollectionParser(1);
            infiniteFeedDto = new InfiniteFeedDto(null, null, null, 7);
            while (reader.hasNext()) {
                String str = reader.nextName();
                switch (str) {
                    case "hasNextBatch":
                        infiniteFeedDto.hasNextBatch = reader.nextBoolean();
                        break;
                    case "rows":
                        // Kotlin's checkNotNullParameter throws a NullPointerException on null;
                        // here it guards the child parser handed to ListAdapter2.
                        Intrinsics.checkNotNullParameter(rowParser, "childParser");
                        infiniteFeedDto.rows = new ListAdapter2<>(rowParser, null).read(reader);
                        break;
                    case "batchNumber":
                        infiniteFeedDto.batchNumber = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        }
        return infiniteFeedDto;
    }

    // Reads an array of artist objects, keeping the last string in it as the join symbol.
    private DecomposedDto parseDecomposed(JsonReader2 reader) throws IOException {
        DecomposedDto decomposedDto;
        Intrinsics.checkNotNullParameter(reader, "reader");
        String str = null;
        if (reader.beginArray()) {
            decomposedDto = new DecomposedDto(null, null, 3);
            ArrayList<ArtistDto> arrayList = new ArrayList<>();
            // Strings and objects may come in any order. For ["x", {artist}, "&", {artist}] the
            // join symbol ends as "&" and both artists are kept; null artist results and other
            // tokens such as numbers are dropped.
            while (reader.hasNext()) {
                JsonToken peek = reader.peek();
                switch (peek) {
                    case STRING:
                        str = reader.nextString();
                        break;
                    case BEGIN_OBJECT:
                        ArtistDto artist = new CatalogParser(0).parseArtist(reader);
                        if (artist != null) {
                            arrayList.add(artist);
                        }
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // Both fields are set only after the closing bracket, so an empty array yields a DTO
            // with a null join symbol and an empty artist list.
            reader.endArray();
            decomposedDto.joinSymbol = str;
            decomposedDto.decomposed = arrayList;
        } else {
            decomposedDto = null;
        }
        return decomposedDto;
    }

    /**
     * Returns null without reading when beginObject returns false. Member order does not matter,
     * and a repeated name overwrites the earlier value.
     */
    public ArtistDto parseArtist(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }
        ArtistDto artistDto = new ArtistDto(null, null, null, null, null, null, null, 127);
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "decomposed":
                    // Decomposed artists recurse back into parseArtist through parseDecomposed.
                    artistDto.decomposed = parseDecomposed(reader);
                    break;
                case "available":
                    artistDto.available = reader.nextBoolean();
                    break;
                case "likesCount":
                    artistDto.likesCount = reader.nextInt();
                    break;
                case "id":
                    artistDto.id = reader.nextString();
                    break;
                case "name":
                    artistDto.name = reader.nextString();
                    break;
                case "cover":
                    artistDto.cover = parseCover(reader);
                    break;
                case "various":
                    artistDto.various = reader.nextBoolean();
                    break;
                default:
                    // Unknown members must be skipped so the next hasNext or nextName call lands
                    // on a member name; an unread value would leave the reader misaligned.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return artistDto;
    }

    /**
     * The DTO is allocated before the check and discarded, with null returned, when beginObject
     * returns false.
     */
    public MajorDto parseGenre(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        MajorDto majorDto = new MajorDto(null, null, null, 7);
        if (!reader.beginObject()) {
            majorDto = null;
        } else {
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    // The names are crossed over: "prettyName" fills name and "name" fills
                    // techName, so {"name":"rock","prettyName":"Rock"} gives name Rock and
                    // techName rock.
                    case "prettyName":
                        majorDto.name = reader.nextString();
                        break;
                    case "name":
                        majorDto.techName = reader.nextString();
                        break;
                    case "id":
                        majorDto.id = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        }
        return majorDto;
    }

    /**
     * Reads one track object together with any nested album and artist lists. Returns null when
     * beginObject returns false.
     */
    public TrackDto parseTrack(JsonReader2 reader) throws IOException {
        String str = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // With the debug flag on, the reader is replaced by a RecordingJsonReader before anything
        // is read. Every later read in this method then goes through the wrapper, and so does the
        // nested album and artist parsing.
        if (TrackParsingFlags.recordReaderPath) {
            reader = new RecordingJsonReader(reader);
        }
        if (!reader.beginObject()) {
            return null;
        }
        TrackDto trackDto = new TrackDto(null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, 32767);
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "albums":
                    // A fresh child parser is made for each occurrence; albums are parsed by
                    // CollectionParser type 0.
                    TypeAdapter albumParser = new CollectionParser(0);
                    Intrinsics.checkNotNullParameter(albumParser, "childParser");
                    trackDto.albums = new ListAdapter2<>(albumParser, null).read(reader);
                    break;
                case "realId":
                    trackDto.realId = reader.nextString();
                    break;
                case "available":
                    trackDto.available = reader.nextBoolean();
                    break;
                case "artists":
                    // Artists inside a track use the same artist parser as standalone artists
                    // (kind 0).
                    TypeAdapter artistParser = new CatalogParser(0);
                    Intrinsics.checkNotNullParameter(artistParser, "childParser");
                    trackDto.artists = new ListAdapter2<>(artistParser, null).read(reader);
                    break;
                case "availableFullWithoutPermission":
                    trackDto.availableFullWithoutPermission = reader.nextBoolean();
                    break;
                case "coverUri":
                    trackDto.coverUri = reader.nextString();
                    break;
                case "id":
                    trackDto.id = reader.nextString();
                    break;
                case "best":
                    trackDto.best = reader.nextBoolean();
                    break;
                case "error":
                    trackDto.error = reader.nextString();
                    break;
                case "previewDurationMs":
                    // previewDurationMs and durationMs are read with nextLong, so millisecond
                    // values beyond int range fit.
                    trackDto.previewDurationMs = reader.nextLong();
                    break;
                case "title":
                    trackDto.title = reader.nextString();
                    break;
                case "availableForPremiumUsers":
                    trackDto.availableForPremiumUsers = reader.nextBoolean();
                    break;
                case "durationMs":
                    trackDto.durationMs = reader.nextLong();
                    break;
                case "contentWarning":
                    trackDto.contentWarning = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // A recording reader keeps the path it has read; its last entry is stored on the track.
        RecordingJsonReader recordingJsonReader = reader instanceof RecordingJsonReader ? (RecordingJsonReader) reader : null;
        if (recordingJsonReader != null) {
            Object obj = CollectionsKt.firstOrNull(recordingJsonReader.stack);
            if (obj != null) {
                str = obj.toString();
            }
        }
        // skeleton stays null unless the flag was on and the recorder's stack has an element; the
        // stored value is that element's toString.
        trackDto.skeleton = str;
        return trackDto;
    }

    /**
     * Reads the artist cover object, keeping only "uri". Returns null when beginObject returns
     * false.
     */
    private ArtistCoverDto parseCover(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        ArtistCoverDto coverDto;
        if (!reader.beginObject()) {
            coverDto = null;
        } else {
            coverDto = new ArtistCoverDto(null, 1);
            while (reader.hasNext()) {
                if (Intrinsics.areEqual(reader.nextName(), "uri")) {
                    coverDto.coverUri = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return coverDto;
    }
}
