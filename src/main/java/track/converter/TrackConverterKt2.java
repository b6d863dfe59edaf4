/*
 * Converts a parsed TrackDto into a MusicTrack. It fills defaults for missing ids, durations and
 * availability. A track without an id is rejected with a ParseException. The album list is
 * computed lazily and at most once, and then shared between the album id fallback and the track's
 * albums. When AppConfig.forAlice is set, the track's skeleton string is also stored under its
 * internalId. The conversion throws IllegalStateException when that skeleton is missing.
 */
package track.converter;

import com.yandex.music.shared.jsonparsing.ParseException;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.yandex.music.sdk.catalogsource.converters.TrackAlbumsProvider;
import com.yandex.music.sdk.catalogsource.converters.TrackArtistMapper;
import com.yandex.music.sdk.catalogsource.converters.TrackContentWarningMapper;
import com.yandex.music.sdk.mediadata.catalog.ContentWarning;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.special.SkeletonOfTracks;

import java.util.List;

import app.content3.Album2;
import dto.ArtistDto;
import dto.TrackDto;
import app.music.util.ParseExceptions;
import app.json3.ParsingUtilsKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import playback2.MusicTrack;
import music.sdk.setup.AppConfig;

public final class TrackConverterKt2 {
    /**
     * Kotlin default-argument form. Mask bits 1, 2 and 4 null contextId, albumId and extraId in
     * turn. For example, mask 6 keeps only contextId.
     */
    public static MusicTrack toTrack$default(TrackDto trackDto, String contextId, String albumId, String extraId, int mask) throws ParseException {
        if ((mask & 1) != 0) {
            contextId = null;
        }
        if ((mask & 2) != 0) {
            albumId = null;
        }
        if ((mask & 4) != 0) {
            extraId = null;
        }

        // NONE mode adds no locking, so the lazy value must be read on one thread. It is computed
        // once and reused for albumId and albums.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrackAlbumsProvider(trackDto, contextId));
        String trackId = trackDto.id;
        if (trackId == null) {
            // Checked before the lazy album list is first read, so an id-less track never triggers
            // album conversion.
            throw ParseExceptions.newParseException("Track id should not be null", null, 2);
        }
        // With no albumId given, the first album's catalogId is used. A null or empty album list
        // leaves albumId null.
        if (albumId == null) {
            List value = (List) lazy.getValue();
            if (value == null) {
                albumId = null;
            } else {
                Album2 firstAlbum = (Album2) CollectionsKt.firstOrNull(value);
                if (firstAlbum == null) {
                    albumId = null;
                } else {
                    albumId = firstAlbum.catalogId;
                }
            }
        }
        CompositeTrackId compositeTrackId = CompositeTrackId.CREATOR.parse(trackId, albumId);
        String realId = trackDto.realId;
        String title = trackDto.title;

        String contentWarningString = trackDto.contentWarning;
        ContentWarning contentWarning;
        if (contentWarningString == null) {
            contentWarning = null;
        } else {
            // Only a present contentWarning string is parsed. A null string leaves contentWarning
            // null.
            contentWarning = ParsingUtilsKt.parseSafely(contentWarningString, false, TrackContentWarningMapper.INSTANCE);
        }
        Object errObj = trackDto.error;
        Boolean availabilityObj = trackDto.available;

        // Any non-null error forces availability to false. For example, available = true with an
        // error set becomes FALSE. Without an error, the DTO value, including null, passes
        // through.
        availabilityObj = errObj == null ? availabilityObj : Boolean.FALSE;

        Boolean availabilityPremiumObj = trackDto.availableForPremiumUsers;
        availabilityPremiumObj = errObj == null ? availabilityPremiumObj : Boolean.FALSE;

        Boolean availabilityNoPermissionObj = trackDto.availableFullWithoutPermission;
        availabilityNoPermissionObj = errObj == null ? availabilityNoPermissionObj : Boolean.FALSE;
        // -1 marks an absent duration. For example, a null durationMs gives duration -1, and the
        // same holds for previewDuration.
        long missing = -1L;
        Long missingDuration = Long.valueOf(missing);
        Long durationMs = trackDto.durationMs;
        long duration = (durationMs != null ? durationMs : missingDuration).longValue();
        Long missingPreviewDuration = Long.valueOf(missing);
        Long previewDurationMs = trackDto.previewDurationMs;
        long previewDuration = (previewDurationMs == null ? missingPreviewDuration : previewDurationMs).longValue();
        List<ArtistDto> artistDtos = trackDto.artists;
        // Artists that fail TrackArtistMapper are skipped rather than failing the track. The
        // mapped list then goes through nonEmptyOrNull.
        List artists = artistDtos == null ? null : ParsingUtilsKt.nonEmptyOrNull(ParsingUtilsKt.mapSkipErrors(artistDtos, false, TrackArtistMapper.INSTANCE));
        List albums = (List) lazy.getValue();
        String coverUri = trackDto.coverUri;
        Boolean bestObj = trackDto.best;

        MusicTrack track = new MusicTrack(compositeTrackId, title, duration, contextId, extraId, realId, contentWarning, availabilityObj, availabilityPremiumObj, availabilityNoPermissionObj, previewDuration, artists, albums, coverUri, bestObj, 0, 32768);
        // The skeleton is written only after the MusicTrack exists, because it is keyed by the
        // track's internalId.
        if (AppConfig.forAlice) {
            int internalId = track.internalId;
            String originalJson = trackDto.skeleton;
            if (originalJson == null) {
                throw new IllegalStateException(trackDto + " corrupted. Missing original JSON");
            }
            SkeletonOfTracks.INSTANCE.write(internalId, originalJson);
        }
        return track;
    }
}
