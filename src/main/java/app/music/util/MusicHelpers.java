/*
 * Provides stateless static helpers that convert app-side content, station and player data into
 * music SDK types, shuffle track order around a chosen start track, and format durations. They
 * also cover small platform checks for API level and night mode. Every method works only on its
 * arguments, except logError, which reads the reporter held statically in ReporterHolder. Unknown
 * enum values or content types end in NoWhenBranchMatchedException rather than a default.
 */
package app.music.util;

import android.content.ContentProviderClient;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import app.payments.config.ErrorListener;

import pay.support.ReporterHolder;

import com.yandex.browser.rtm.RTMUploadResult;
import com.yandex.music.sdk.api.content.ContentId;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.playerfacade.PlayerActions;
import com.yandex.music.sdk.playerfacade.SeekAction;
import com.yandex.music.sdk.radio.currentstation.Station;
import com.yandex.music.sdk.requestdata.PlaybackRequest;
import com.yandex.music.shared.jsonparsing.JsonElementAdapter;
import com.yandex.music.shared.jsonparsing.JsonReader2;

import app.utils.SecurityUtilsKt;

import content.CompositeTrackId2;

import bundle.ContentBundle;

import radio.station.FullStation;
import radio.station.RadioStationInfo;


import app.tracks.TrackInfoMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.net.ssl.SSLException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import playback2.BaseTrack;

import ru.syreno.zeasn.tv.R;

// Вспомогательные функции для работы с музыкальным SDK и медиаданными

public final class MusicHelpers {


    /**
     * Builds a Station from only the id and title and leaves its other two fields null; the
     * analytics options pair the station's own fromId with the caller's fromId.
     */
    public static final RadioStationInfo toStationItem(FullStation fullStation, String fromId) {
        return new RadioStationInfo(
                new Station(fullStation.stationId, fullStation.title, null, null),
                new ContentAnalyticsOptions(fullStation.fromId, fromId)
        );
    }

    /**
     * ContentProviderClient.close() exists from API 24 (N), so older devices use release()
     * instead.
     */
    public static final void closeClient(ContentProviderClient contentProviderClient) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentProviderClient.close();
        } else {
            contentProviderClient.release();
        }
    }

    /* Функция перемешивания треков
       Возвращает список индексов треков в новом порядке.
       Если начальный трек не задан, просто перемешивает всё.
       Если задан — перемещает его в начало. */
    public static final List<Integer> shuffleTracks(List<? extends BaseTrack> tracks, BaseTrack startTrack) {
        // Starts from the indices 0 to n-1; lists with fewer than two tracks, including empty
        // ones, come back unshuffled.
        List<Integer> newTracksOrder = CollectionsKt.toMutableList(CollectionsKt.getIndices(tracks));
        if (newTracksOrder.size() < 2) {
            return newTracksOrder;
        } else if (startTrack == null) {
            Collections.shuffle(newTracksOrder);
            return newTracksOrder;
        } else {
            // Runs a Fisher-Yates pass from the end; after each step the slot at swapIndex is
            // final, so it is checked for the start track, and with duplicates the lowest matching
            // slot wins.
            Random random = new Random();

            int fromIndex = -1;
            for (int i = newTracksOrder.size(); i >= 1; i--) {
                int swapIndex = i - 1;
                if (i > 1) {
                    Collections.swap(newTracksOrder, swapIndex, random.nextInt(i));
                }
                if (Objects.equals(tracks.get(newTracksOrder.get(swapIndex)), startTrack)) {
                    fromIndex = swapIndex;
                }
            }
            // A start track absent from the list, compared with Objects.equals, is an error rather
            // than a silent plain shuffle.
            if (!(fromIndex != -1)) {
                throw new IllegalStateException(("beginTrack: " + startTrack + " not found while shuffle").toString());
            }
            // Moves the start track to the front and sends the displaced index to its slot; for
            // example, tracks [A, B, C] with start B and shuffled order [2, 1, 0] becomes [1, 2,
            // 0].
            Collections.swap(newTracksOrder, 0, fromIndex);
            return newTracksOrder;
        }
    }

    /**
     * An empty sequence yields true; Character.isDigit accepts any Unicode decimal digit, not just
     * ASCII 0 to 9.
     */
    public static final boolean isAllDigits(CharSequence charSequence) {
        int length = charSequence.length();
        Iterable range = SecurityUtilsKt.until(0, length);
        if ((range instanceof Collection) && ((Collection) range).isEmpty()) {
            return true;
        }
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            if (!Character.isDigit(charSequence.charAt(((IntIterator) iterator).nextInt()))) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isNightMode(Configuration configuration) {
        // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so this is true only
        // when night mode is explicitly on.
        return (configuration.uiMode & 48) == 32;
    }

    /**
     * When no reporter is set, the error is dropped silently.
     */
    public static final void logError(String str, Exception exc) {
        ErrorListener errorListener = ReporterHolder.reporter;
        if (errorListener != null) {
            errorListener.onError(str, exc);
        }
    }

    public static final String formatTrackTime(long durationMs, Resources resources) {
        // Leftover milliseconds are truncated; for example, 125000 ms gives 2 minutes and 5
        // seconds, and because 5 is below 10 the single-digit-seconds template is chosen.
        long minutes = durationMs / 60000;
        long seconds = (durationMs - (60000 * minutes)) / 1000;
        int resId = seconds < 10 ? R.string.music_sdk_helper_track_time_template_single_digit_seconds : R.string.music_sdk_helper_track_time_template;
        String string = resources.getString(resId, Long.valueOf(minutes), Long.valueOf(seconds));
        return string;
    }

    public static final json.JsonElement parseTrackResult(JsonReader2 reader) throws IOException {
        // A new adapter is created on each call and reads exactly one JSON element from the
        // reader's current position.
        return new JsonElementAdapter().read(reader);
    }

    public static final PlaybackRequest toPlaybackRequest(ContentBundle contentBundle) {
        // A missing play flag becomes false and a missing position becomes -1, while shuffle is
        // passed through and may be null.
        boolean z = contentBundle.play != null ? contentBundle.play : false;
        String str = contentBundle.fromId;
        int i = contentBundle.position != null ? contentBundle.position : -1;
        Boolean bool = contentBundle.shuffle;
        ContentId contentId = contentBundle.contentId;
        com.yandex.music.sdk.mediadata.content.ContentId contentId2 = null;
        if (contentId instanceof ContentId.AlbumId) {
            contentId2 = new com.yandex.music.sdk.mediadata.content.ContentId.AlbumId(((ContentId.AlbumId) contentId).getAlbumId());
        } else if (contentId instanceof ContentId.ArtistId) {
            contentId2 = new com.yandex.music.sdk.mediadata.content.ContentId.ArtistId(((ContentId.ArtistId) contentId).getArtistId());
        } else if (contentId instanceof ContentId.PlaylistId) {
            String str2 = ((ContentId.PlaylistId) contentId).getOwner();
            contentId2 = new com.yandex.music.sdk.mediadata.content.ContentId.PlaylistId(str2, ((ContentId.PlaylistId) contentId).getKind());
        } else if (contentId instanceof ContentId.TracksId) {
            // Each composite id is rebuilt from its track and album ids, keeping the list order,
            // and the tracks context maps one-to-one onto the SDK type.
            Iterable<CompositeTrackId2> iterable = (Iterable<CompositeTrackId2>) ((ContentId.TracksId) contentId).getTracksIds();
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CompositeTrackId2 compositeTrackId2 : iterable) {
                arrayList.add(CompositeTrackId.CREATOR.parse(compositeTrackId2.trackId, compositeTrackId2.albumId));
            }
            com.yandex.music.sdk.mediadata.content.ContentId.TracksId.Type tracksIdType = null;
            switch (((ContentId.TracksId) contentId).getTracksContext()) {
                case VARIOUS:
                    tracksIdType = com.yandex.music.sdk.mediadata.content.ContentId.TracksId.Type.VARIOUS;
                    break;
                case MY_TRACKS:
                    tracksIdType = com.yandex.music.sdk.mediadata.content.ContentId.TracksId.Type.MY_TRACKS;
                    break;
                case MY_DOWNLOADS:
                    tracksIdType = com.yandex.music.sdk.mediadata.content.ContentId.TracksId.Type.MY_DOWNLOADS;
                    break;
                case SEARCH:
                    tracksIdType = com.yandex.music.sdk.mediadata.content.ContentId.TracksId.Type.SEARCH;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            contentId2 = new com.yandex.music.sdk.mediadata.content.ContentId.TracksId((List<CompositeTrackId>) arrayList, tracksIdType);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return new PlaybackRequest(z, str, i, null, bool, contentId2, contentBundle.aliceSessionId, null);
    }

    public static final Player.PlayerActions toPlayerSeekAction(PlayerActions playerActions) {
        // Maps the three seek states one-to-one and wraps the result in PlayerActions carrying
        // only the seek action.
        SeekAction seekAction = playerActions.getSeek();
        Player.SeekAction action;
        switch (seekAction) {
            case AVAILABLE:
                action = Player.SeekAction.AVAILABLE;
                break;
            case SUBSCRIPTION_REQUIRED:
                action = Player.SeekAction.SUBSCRIPTION_REQUIRED;
                break;
            case UNAVAILABLE:
                action = Player.SeekAction.UNAVAILABLE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new Player.PlayerActions(action);
    }

    public static final RTMUploadResult toRTMUploadResult(Throwable th) {
        // SSLException is tested first because it is a subclass of IOException and would otherwise
        // be reported as a generic connectivity error; the code is always -1.
        return new RTMUploadResult(-1, th instanceof SSLException ? RTMUploadResult.Status.TLS_ERROR : th instanceof IOException ? RTMUploadResult.Status.GENERIC_CONNECTIVITY_ERROR : RTMUploadResult.Status.UNKNOWN);
    }

    public static final Track toTrack(Playable playable) {
        // Dispatches through the playable's accept with TrackInfoMapper and casts the visitor's
        // result to Track.
        return (Track) playable.accept(TrackInfoMapper.INSTANCE);
    }
}
