/*
 * Converts data-layer audio objects into the playback model. mapTrack turns a Track into a
 * MusicTrack and builds at most one Album2 from the track's full album, relying on mapArtist,
 * mapBaseArtist and mapWarning for the nested artist and warning data. Both artist mappers recurse
 * into decomposed artists, and mapTrack recurses into the album's own tracks with the same cover
 * URL. All methods are static and hold no state.
 */
package com.yandex.music.sdk.radio;

import app.content3.Album2;
import app.content3.Artist2;
import app.content3.Decomposed2;
import app.utils.SecurityUtilsKt;
import com.yandex.music.sdk.mediadata.catalog.ContentWarning;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import playback2.MusicTrack;
import ru.yandex.music.data.audio.Album;
import ru.yandex.music.data.audio.Artist;
import ru.yandex.music.data.audio.AvailableType;
import ru.yandex.music.data.audio.BaseArtist;
import ru.yandex.music.data.audio.Track;
import ru.yandex.music.data.audio.WarningContent;
import ru.yandex.music.data.stores.CoverPath;

import java.util.ArrayList;
import java.util.List;

public final class RadioTrackMapper {
    
    public static final Artist2 mapArtist(Artist artist) {
        String id = artist.getId();
        String name = artist.name();
        Boolean various = artist.getVarious();
        Boolean available = artist.getAvailable();
        List<Artist> decomposed = artist.getDecomposed();
        String joinSymbol = artist.getJoinSymbol();
        Decomposed2 decomposedArtist;
        // A Decomposed2 is built only when a decomposed list is present, non-empty and has a join
        // symbol. Any missing piece gives null, and each part is mapped recursively.
        if (decomposed != null && joinSymbol != null && !decomposed.isEmpty()) {
            // Lists are pre-sized to the source's size when it is a Collection, and to 10
            // otherwise.
            ArrayList<Artist2> parts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decomposed, 10));
            for (Artist part : decomposed) {
                parts.add(mapArtist(part));
            }
            decomposedArtist = new Decomposed2(parts, joinSymbol);
        } else {
            decomposedArtist = null;
        }
        String coverUri = artist.getCoverPath().mUri;
        Integer likesCount = artist.getLikesCount();
        return new Artist2(id, name, various, available, decomposedArtist, coverUri, likesCount, null);
    }
    
    public static final Artist2 mapBaseArtist(BaseArtist artist) {
        String id = artist.getArtistId();
        String title = artist.getArtistTitle();
        // BaseArtist carries no various or availability data, so these are fixed at false and
        // true, and cover and likes count are left null.
        Boolean various = Boolean.FALSE;
        Boolean available = Boolean.TRUE;
        List<BaseArtist> decomposed = artist.getDecomposed();
        String composeSymbol = artist.getComposeSymbol();
        Decomposed2 decomposedArtist = null;
        if (decomposed != null && composeSymbol != null && !decomposed.isEmpty()) {
            ArrayList<Artist2> parts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decomposed, 10));
            for (BaseArtist part : decomposed) {
                parts.add(mapBaseArtist(part));
            }
            decomposedArtist = new Decomposed2(parts, composeSymbol);
        }
        return new Artist2(id, title, various, available, decomposedArtist, null, null, null);
    }
    
    public static final MusicTrack mapTrack(Track track, String coverUrl) {
        Intrinsics.checkNotNullParameter(track, "<this>");
        // Only AvailableType.OK counts as available; every other type maps to false.
        final boolean available = track.getAvailableType() == AvailableType.OK;
        Album album = track.getFullAlbum();
        List albums;
        if (album == null) {
            albums = null;
        } else {
            String albumId = album.getId();
            String albumTitle = album.getTitle();
            ContentWarning albumWarning = mapWarning(album.getWarningContent());
            String year = album.getYear();
            // Year text is parsed leniently: "2019" gives 2019, while empty or non-numeric text
            // gives null instead of failing.
            Integer parsedYear = year == null ? null : StringsKt.toIntOrNull(year);
            String albumCover = album.getCoverPath().mUri;
            Iterable albumArtists = album.getArtists();
            ArrayList<Artist2> artists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(albumArtists, 10));
            // Each album artist is matched against the track's full artists by id, and the first
            // match wins. For example, album artists with ids 1 and 2 and a track full artist with
            // id 2 give a base-mapped artist 1 (no cover or likes) and a fully mapped artist 2.
            for (BaseArtist baseArtist : (Iterable<BaseArtist>) albumArtists) {
                Iterable trackArtists = track.getFullArtists();
                Artist2 mapped = null;
                if (trackArtists != null) {
                    // Prefer the track's full artist with the same id.
                    Artist match = null;
                    for (Artist candidate : (Iterable<Artist>) trackArtists) {
                        if (Intrinsics.areEqual(candidate.getId(), baseArtist.getArtistId())) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        mapped = mapArtist(match);
                    }
                }
                if (mapped == null) {
                    mapped = mapBaseArtist(baseArtist);
                }
                artists.add(mapped);
            }
            Boolean albumAvailable = album.isAvailable();
            Boolean albumAvailableForPremiumUsers = album.isAvailableForPremiumUsers();
            Boolean albumAvailablePartially = album.isAvailablePartially();
            Iterable albumTracks = album.getTracks();
            ArrayList<MusicTrack> tracks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(albumTracks, 10));
            // Album tracks are mapped by calling mapTrack again with the same coverUrl, so every
            // nested track shares the outer track's cover.
            for (Track albumTrack : (Iterable<Track>) albumTracks) {
                tracks.add(mapTrack(albumTrack, coverUrl));
            }
            // albums ends up null when there is no full album, and a one-element list otherwise.
            albums = SecurityUtilsKt.listOf(new Album2(albumId, albumTitle, albumWarning, parsedYear, albumCover, artists, albumAvailable, albumAvailableForPremiumUsers, albumAvailablePartially, tracks));
        }
        // The composite id pairs the track id with the album id from getAlbum(), which is also
        // read for the best flag, so the track's album must be non-null here.
        CompositeTrackId id = CompositeTrackId.CREATOR.parse(track.getId(), track.getAlbum().getAlbumId());
        String title = track.getTitle();
        long duration = track.getDuration();
        ContentWarning warning = mapWarning(track.getWarningContent());
        boolean availableForPremiumUsers = track.getAvailableForPremiumUsers();
        boolean availableFullWithoutPermission = track.getAvailableFullWithoutPermission();
        long previewDurationMs = track.getPreviewDurationMs();
        Iterable fullArtists = track.getFullArtists();
        ArrayList<Artist2> artists;
        // Full artists stay null, not an empty list, when the track reports none.
        if (fullArtists == null) {
            artists = null;
        } else {
            artists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fullArtists, 10));
            for (Artist artist : (Iterable<Artist>) fullArtists) {
                artists.add(mapArtist(artist));
            }
        }
        CoverPath path = track.getOwnCoverPath();
        // The track's own cover path is optional; the caller's coverUrl is passed separately.
        String ownCover = path == null ? null : path.mUri;
        boolean best = track.getAlbum().isBest();
        return new MusicTrack(id, title, duration, coverUrl, null, null, warning, Boolean.valueOf(available), Boolean.valueOf(availableForPremiumUsers),
                Boolean.valueOf(availableFullWithoutPermission), previewDurationMs, artists, albums, ownCover, Boolean.valueOf(best), 0, 32768);
    }
    
    public static final ContentWarning mapWarning(WarningContent content) {
        ContentWarning warning;
        // Maps the three warning values one to one. Any other enum constant throws
        // NoWhenBranchMatchedException, and a null content throws NullPointerException from the
        // switch.
        switch (content) {
            case NONE:
                warning = ContentWarning.NONE;
                break;
            case CLEAN:
                warning = ContentWarning.CLEAN;
                break;
            case EXPLICIT:
                warning = ContentWarning.EXPLICIT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return warning;
    }
}
