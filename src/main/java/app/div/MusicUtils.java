/*
 * Static helpers for the music and div layers: they convert SDK and DTO models into host-facing
 * types (feeds, stations, tracks, subscriptions, order statuses, content warnings), read duration
 * and progress from a player facade, hash strings with MD5 or SHA-1, parse colors, and handle
 * small list, view and queue-cursor jobs. The class has no fields, so the methods share no state.
 * getProgressMs builds on getTrackDurationMs, and createItemDefaults fills defaults before calling
 * createItem, which hands music tracks to createTrackItem. toContentWarning and toOrderStatus
 * throw parse exceptions through rethrow, while the playback getters return null when nothing is
 * loaded.
 */
package app.div;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;

import com.google.protobuf.GeneratedMessageLite;
import com.yandex.media.cyvitec.service.PlayingStatus;
import com.yandex.media.cyvitec.service.UpdateVersion;
import com.yandex.mobile.ads.R;
import com.yandex.music.sdk.api.content.CatalogRowType;
import com.yandex.music.sdk.api.media.data.Artist;
import com.yandex.music.sdk.api.media.data.Decomposed;
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable;
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;
import com.yandex.music.sdk.engine.frontend.data.HostAlbum;
import com.yandex.music.sdk.engine.frontend.data.HostArtistPreview;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAlbumEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexArtistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexAutoPlaylistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexPlaylistEntity;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexRow;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexStation;
import com.yandex.music.sdk.mediadata.catalog.ContentWarning;
import com.yandex.music.sdk.mediadata.codec.Codec;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.playback.PlaybackId;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;
import com.yandex.music.shared.jsonparsing.ParseException;
import com.yandex.plus.pay.api.BillingParseException;
import com.yandex.plus.pay.api.OrderStatus;

import app.utils.SecurityUtilsKt;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import app.text2.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import app.di2.ViewUtilsKt;

import playback2.BaseTrack;
import playback2.ConnectTrack;
import playback2.LocalTrack;
import playback2.MusicTrack;
import playback2.TrackParameters2;

import app.content3.Album2;
import app.content3.Artist2;
import app.content3.ArtistPreview2;
import app.content3.InfiniteFeed;

import app.visitor.MisaLixPlayable;
import app.visitor.ConnectQueueVisitor;
import app.visitor.TrackNode;
import app.visitor.Visitable;

import app.playback.queue.QueueCursor;

import app.connect.RemotePlayingState;

import disposable.Subscribable;

import subscriptions.SubscribableList;

import app.alvomex.AlvoMex;
import app.alvomex.AlvoMexOrError;

import station.StationId;

import app.playback2.PlaybackId2;

import app.mapping.ContentControlErrorMapper;
import app.mapping.ContentIdMapper;

import app.interpolation.ModelMappersKt;

import contentcontrol.state.InfiniteFeedOrError;

import radio.station.FullStation;

import app.model3.Subscriptions2;

import dto2.SubscriptionsDto;

import app.datetime2.DateFormatter;

import dates.DateParser;

import catalog.MisaLixInfo;

import app.music.util.ParseExceptions;

import encoding.Hex;

public class MusicUtils {

    /**
     * Removes and returns the last element, e.g. [a, b] becomes [a] and b is returned; an empty
     * list gives null and is left unchanged.
     */
    public static final Object removeLastOrNull(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList.remove(arrayList.size() - 1);
    }

    /**
     * Copies size, and margins when both objects are MarginLayoutParams, from layoutParams2 into
     * layoutParams, and returns that first object, changed in place; a null source returns it
     * untouched.
     */
    public static final ViewGroup.LayoutParams copyLayoutParams(
            ViewGroup.LayoutParams layoutParams,
            ViewGroup.LayoutParams layoutParams2) {
        if (layoutParams2 != null) {
            layoutParams.width = layoutParams2.width;
            layoutParams.height = layoutParams2.height;
            if ((layoutParams instanceof ViewGroup.MarginLayoutParams)
                    && (layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) layoutParams;
                ViewGroup.MarginLayoutParams m2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                m.leftMargin = m2.leftMargin;
                m.topMargin = m2.topMargin;
                m.rightMargin = m2.rightMargin;
                m.bottomMargin = m2.bottomMargin;
                // Start and end margins are copied only when the source has relative margins set,
                // so otherwise the target keeps its own start and end values.
                if (m2.isMarginRelative()) {
                    m.setMarginStart(m2.getMarginStart());
                    m.setMarginEnd(m2.getMarginEnd());
                }
            }
        }
        return layoutParams;
    }

    /**
     * Builds a display string of artist names joined by separator, or null when no artist has a
     * usable name. A composite artist gets its part names appended after its join symbol: name
     * "A", join symbol "feat.", parts "B" and "C", separator ", " give "A feat. B, C".
     */
    public static final String joinArtistNames(List<? extends Artist> list, String separator) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        ArrayList arrayList = new ArrayList();
        Iterator<? extends Artist> it = list.iterator();
        while (it.hasNext()) {
            Artist artist = it.next();
            Intrinsics.checkNotNullParameter(artist, "<this>");
            String name = artist.name();
            String fullName = null;
            // Artists with a null or blank name are dropped entirely, even when their decomposed
            // parts have names.
            if (name != null && !StringUtils.isBlank(name)) {
                String decomposedNames = null;
                Decomposed decomposed = artist.getDecomposed();
                if (decomposed != null) {
                    Iterable<Artist> artists = decomposed.getDecomposed();
                    ArrayList arrayList2 = new ArrayList();
                    for (Artist artist2 : artists) {
                        String name2 = artist2.name();
                        if (name2 == null || StringUtils.isBlank(name2)) {
                            continue;
                        }
                        arrayList2.add(name2);
                    }
                    // If every part name is blank, decomposedNames stays null and the bare artist
                    // name is used.
                    if (!arrayList2.isEmpty()) {
                        decomposedNames = CollectionsKt.joinToString(arrayList2, separator,
                                Intrinsics.stringPlus(decomposed.getJoinSymbol(), " "), "", -1, "...", null);
                    }
                }
                if (decomposedNames != null) {
                    fullName = name + " " + decomposedNames;
                } else {
                    fullName = name;
                }
            }
            if (fullName != null) {
                arrayList.add(fullName);
            }
        }
        // A limit of -1 turns off truncation, so every collected name is joined and "..." is never
        // added.
        if (!arrayList.isEmpty()) {
            return CollectionsKt.joinToString(arrayList, separator, "", "", -1, "...", null);
        }
        return null;
    }

    /**
     * Returns the boxed value getLongParam reads from the current playable, or null when the
     * facade has no playable; getProgressMs uses it as the duration.
     */
    public static final Long getTrackDurationMs(PlayerFacade2 playerFacade2) {
        Intrinsics.checkNotNullParameter(playerFacade2, "<this>");
        Visitable playable = playerFacade2.getPlayable();
        if (playable == null) {
            return null;
        }
        return Long.valueOf(ViewUtilsKt.getLongParam(playable));
    }

    /**
     * Returns the Subscribable tied to a view: the view itself if it implements Subscribable,
     * otherwise the object at key 0 of a SparseArrayCompat kept in the view's div_releasable_list
     * tag. The array and the entry are created and stored when missing, so repeated calls on one
     * view return the same object.
     */
    public static final Subscribable getOrCreateReleasable(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view instanceof Subscribable) {
            return (Subscribable) view;
        }
        Object tag = view.getTag(R.id.div_releasable_list);
        // A tag of any other type is not cast; it is replaced by a new array in that tag slot.
        SparseArrayCompat sparseArrayCompat = tag instanceof SparseArrayCompat ? (SparseArrayCompat) tag : null;
        if (sparseArrayCompat == null) {
            sparseArrayCompat = new SparseArrayCompat();
            view.setTag(R.id.div_releasable_list, sparseArrayCompat);
        }
        Object obj = sparseArrayCompat.get(0);
        Subscribable subscribable = obj instanceof Subscribable ? (Subscribable) obj : null;
        if (subscribable == null) {
            subscribable = new SubscribableList();
            sparseArrayCompat.put(0, subscribable);
        }
        return subscribable;
    }

    /**
     * getProgress() is multiplied by the duration and the product cast to long, so 0.25 with a
     * duration of 200000 gives 50000; no playable gives null.
     */
    public static final Long getProgressMs(PlayerFacade2 playerFacade2) {
        Intrinsics.checkNotNullParameter(playerFacade2, "<this>");
        Long durationMs = getTrackDurationMs(playerFacade2);
        if (durationMs == null) {
            return null;
        }
        return Long.valueOf((long) (playerFacade2.getProgress() * durationMs.longValue()));
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and reads the first 8 of the 16 digest bytes as a big-endian
     * long, so a given string maps to the same value on every run.
     */
    public static long md5Long(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            ByteBuffer buffer = ByteBuffer.wrap(digest).order(ByteOrder.BIG_ENDIAN);
            return buffer.getLong();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the first 4 of the 20 SHA-1 digest bytes in little-endian order, so digest bytes 01 02
     * 03 04 give the int 0x04030201.
     */
    public static int sha1Int(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"));
            ByteBuffer buffer = ByteBuffer.wrap(digest).order(ByteOrder.LITTLE_ENDIAN);
            return buffer.getInt();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Moves the cursor index back one and returns true, or returns false without moving when
     * hasPrevious() reports no earlier track.
     */
    public static final boolean stepBackIfPossible(QueueCursor queueCursor) {
        if (!queueCursor.hasPrevious()) {
            return false;
        }
        if (!queueCursor.hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = queueCursor.index - 1;
        queueCursor.index = i;
        queueCursor.getTrack(i);
        return true;
    }

    /**
     * Calls next() only when hasNext() reports an element, so an exhausted cursor yields null
     * instead of a call to next().
     */
    public static final BaseTrack getCurrentOrNull(QueueCursor queueCursor) {
        if (queueCursor.hasNext()) {
            return queueCursor.next();
        }
        return null;
    }

    /**
     * Returns Color.parseColor's result, 0 for "transparent", or the default for null, empty or
     * unparsable input. When bit 1 of mask is set, the passed defaultColor is replaced by 0, so
     * parseColorOrDefault("bad", 0xFF00FF00, 1) returns 0 while the same call with mask 0 returns
     * 0xFF00FF00.
     */
    public static int parseColorOrDefault(String color, int defaultColor, int mask) {
        if ((mask & 1) != 0) {
            defaultColor = 0;
        }
        if (color != null && color.length() != 0) {
            // The exact, case-sensitive string "transparent" maps to 0, a fully transparent color,
            // before parsing is tried.
            if (Intrinsics.areEqual("transparent", color)) {
                return 0;
            }
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                // unparsable color: fall back to the default
            }
        }
        return defaultColor;
    }

    /**
     * Builds a PlayingStatus message from the remote state: paused is the inverse of playing,
     * while progress, duration and speed are copied unchanged and tagged with the given version.
     */
    public static final PlayingStatus toPlayingStatus(RemotePlayingState state, UpdateVersion version) {
        long progressMs = state.getProgressMs();
        long durationMs = state.getDurationMs();
        boolean z = !state.getPlaying();
        double speedFactor = state.getSpeedFactor();
        PlayingStatus.Builder builder = PlayingStatus.newBuilder();
        builder.setProgressMs(progressMs);
        builder.setDurationMs(durationMs);
        builder.setPaused(z);
        builder.setPlaybackSpeed(speedFactor);
        builder.setVersion(version);
        return builder.build();
    }

    /**
     * Converts a queue track into the playable sent over Connect. Connect tracks return the source
     * they already carry. Music tracks become TRACK entries whose cover falls back to entityFrom
     * and whose title falls back to an empty string. Local tracks become UNKNOWN entries with
     * entityFrom in the cover position and no title or lyrics id.
     */
    public static final ConnectRemotePlayable toConnectRemotePlayable(BaseTrack baseTrack, String entityFrom) {
        Intrinsics.checkNotNullParameter(baseTrack, "<this>");
        Intrinsics.checkNotNullParameter(entityFrom, "entityFrom");
        if (baseTrack instanceof ConnectTrack) {
            return ((ConnectTrack) baseTrack).source;
        }
        if (baseTrack instanceof MusicTrack) {
            CompositeTrackId trackId = baseTrack.getTrackId();
            ConnectRemotePlayable.Type type = ConnectRemotePlayable.Type.TRACK;
            MusicTrack musicTrack = (MusicTrack) baseTrack;
            String str = musicTrack.coverUrl;
            if (str == null) {
                str = entityFrom;
            }
            String title = baseTrack.getTitle();
            if (title == null) {
                title = "";
            }
            String str3 = musicTrack.lyricsId;
            return new ConnectRemotePlayable(trackId, type, str, title, str3);
        }
        if (baseTrack instanceof LocalTrack) {
            CompositeTrackId trackId2 = baseTrack.getTrackId();
            return new ConnectRemotePlayable(trackId2, ConnectRemotePlayable.Type.UNKNOWN, entityFrom, null, null);
        }
        // Any other BaseTrack subtype is rejected with NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Maps exactly "explicit", "none" and "clean" (case-sensitive) to ContentWarning values, and
     * throws ParseException for anything else. Each hashCode branch is confirmed with equals, so a
     * different string with a colliding hash still fails. A null argument fails at hashCode with
     * NullPointerException.
     */
    public static final ContentWarning toContentWarning(String str) {
        try {
            int hashCode = str.hashCode();
            if (hashCode != -1929091532) {
                if (hashCode != 3387192) {
                    if (hashCode == 94746185 && str.equals("clean")) {
                        return ContentWarning.CLEAN;
                    }
                } else if (str.equals("none")) {
                    return ContentWarning.NONE;
                }
            } else if (str.equals("explicit")) {
                return ContentWarning.EXPLICIT;
            }
            throw new ParseException("Unknown content warning type", null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Encodes with UTF-8 explicitly so the hash does not depend on the platform default charset,
     * then hands the bytes to md5Hex.
     */
    public static final String md5HexString(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return md5Hex(bytes);
    }

    /**
     * Turns the 16-byte MD5 digest into 32 characters from Hex.DIGITS, two per byte, high half
     * first.
     */
    public static final String md5Hex(byte[] bArr) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(bArr);
            Intrinsics.checkNotNullExpressionValue(digest, "md.digest(this)");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        char[] digits = Hex.DIGITS;
        int length = digest.length;
        char[] chars = new char[length << 1];
        int pos = 0;
        // Masking with 0xf0 before the unsigned shift keeps negative bytes in range 0..15: byte
        // 0xAB (-85) gives indexes 10 and 11.
        for (int i = 0; i < length; i++) {
            // high nibble first, then low nibble
            chars[pos++] = digits[(digest[i] & 0xf0) >>> 4];
            chars[pos++] = digits[digest[i] & 0xf];
        }
        return new String(chars);
    }

    /**
     * Converts a feed-or-error into AlvoMexOrError. When a feed is present, each row becomes an
     * AlvoMexRow with its entities mapped by kind, and each dashboard station becomes an
     * AlvoMexStation. The error is mapped on its own, so the result may carry a feed, an error,
     * both or neither.
     */
    public static final AlvoMexOrError toAlvoMex(InfiniteFeedOrError infiniteFeedOrError) {
        Intrinsics.checkNotNullParameter(infiniteFeedOrError, "<this>");
        InfiniteFeed infiniteFeed = infiniteFeedOrError.infiniteFeed;
        AlvoMex alvoMex = null;
        if (infiniteFeed != null) {
            Iterable<InfiniteFeed.Row> iterable = infiniteFeed.rows;
            // collectionSizeOrDefault presizes the list to the row count, or to 10 when the
            // iterable is not a Collection.
            ArrayList<AlvoMexRow> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (InfiniteFeed.Row row : iterable) {
                Intrinsics.checkNotNullParameter(row, "<this>");
                String str = row.rowId;
                // Every row gets CatalogRowType.Default whatever its content.
                CatalogRowType catalogRowType = CatalogRowType.Default;
                String str2 = row.typeForFrom;
                String str3 = row.title;
                Iterable<InfiniteFeed.FeedEntity> iterable2 = row.entities;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (InfiniteFeed.FeedEntity feedEntity : iterable2) {
                    Intrinsics.checkNotNullParameter(feedEntity, "<this>");
                    AlvoMexEntity alvoMexEntity;
                    // Playlist and auto-playlist entities share the toPlaylist mapping and differ
                    // only in the wrapper type.
                    if (feedEntity instanceof InfiniteFeed.FeedEntity.PlaylistEntity) {
                        alvoMexEntity = new AlvoMexPlaylistEntity(ViewUtilsKt.toPlaylist(((InfiniteFeed.FeedEntity.PlaylistEntity) feedEntity).playlist));
                    } else if (feedEntity instanceof InfiniteFeed.FeedEntity.AutoPlaylistEntity) {
                        alvoMexEntity = new AlvoMexAutoPlaylistEntity(ViewUtilsKt.toPlaylist(((InfiniteFeed.FeedEntity.AutoPlaylistEntity) feedEntity).playlist));
                    } else if (feedEntity instanceof InfiniteFeed.FeedEntity.AlbumEntity) {
                        Album2 album2 = ((InfiniteFeed.FeedEntity.AlbumEntity) feedEntity).album;
                        Intrinsics.checkNotNullParameter(album2, "<this>");
                        String str4 = album2.catalogId;
                        String str5 = album2.title;
                        String str6 = album2.coverUri;
                        Iterable<Artist2> iterable3 = album2.artists;
                        List arrayList4 = null;
                        // A null artist list stays null in the HostAlbum instead of becoming an
                        // empty list.
                        if (iterable3 != null) {
                            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                            for (Artist2 artist2 : iterable3) {
                                arrayList5.add(ModelMappersKt.toHostArtist(artist2));
                            }
                            arrayList4 = arrayList5;
                        }
                        alvoMexEntity = new AlvoMexAlbumEntity(new HostAlbum(str4, str5, str6, arrayList4));
                    } else {
                        // An entity of any kind other than the four handled ones throws
                        // NoWhenBranchMatchedException and aborts the whole conversion.
                        if (!(feedEntity instanceof InfiniteFeed.FeedEntity.ArtistEntity)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ArtistPreview2 artistPreview2 = ((InfiniteFeed.FeedEntity.ArtistEntity) feedEntity).artist;
                        Intrinsics.checkNotNullParameter(artistPreview2, "<this>");
                        HostArtistPreview hostArtistPreview = new HostArtistPreview(artistPreview2.id, artistPreview2.name, artistPreview2.coverUri, artistPreview2.genres);
                        alvoMexEntity = new AlvoMexArtistEntity(hostArtistPreview);
                    }
                    arrayList3.add(alvoMexEntity);
                }
                arrayList2.add(new AlvoMexRow(str, catalogRowType, str2, str3, arrayList3));
            }
            Iterable<FullStation> iterable4 = infiniteFeed.dashboard.stations;
            ArrayList<AlvoMexStation> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
            for (FullStation fullStation : iterable4) {
                String str7 = infiniteFeed.dashboard.id;
                Intrinsics.checkNotNullParameter(fullStation, "<this>");
                Intrinsics.checkNotNullParameter(str7, "dashboardId");
                StationId hostRadioStation = toHostRadioStation(fullStation.stationId);
                String str8 = fullStation.title;
                String str9 = fullStation.colorHex;
                // Every station records the dashboard id. A null colorHex becomes -65536, which is
                // 0xFFFF0000 (opaque red), and a malformed hex string makes Color.parseColor throw
                // IllegalArgumentException.
                arrayList.add(new AlvoMexStation(hostRadioStation, str8, str9 == null ? -65536 : Color.parseColor(str9), fullStation.fromId, str7));
            }
            alvoMex = new AlvoMex(arrayList2, arrayList);
        }
        ContentControlEventListener.ErrorType errorType = infiniteFeedOrError.error;
        // The error type is translated only when present; a null error stays null.
        return new AlvoMexOrError(alvoMex, errorType != null ? ContentControlErrorMapper.toContentControlErrorType(errorType) : null);
    }

    /**
     * Only the station type and tag are carried into the host StationId.
     */
    public static final StationId toHostRadioStation(RadioStationId radioStationId) {
        Intrinsics.checkNotNullParameter(radioStationId, "<this>");
        return new StationId(radioStationId.getStationType(), radioStationId.getTag());
    }

    /**
     * Returns the first OrderStatus in values() order whose getStatus() equals the string;
     * areEqual treats two nulls as equal, so a null string matches only a status whose getStatus()
     * is null. With no match, BillingParseException is thrown through rethrow.
     */
    public static final OrderStatus toOrderStatus(String str) {
        try {
            OrderStatus orderStatus = null;
            for (OrderStatus orderStatus2 : OrderStatus.values()) {
                if (Intrinsics.areEqual(orderStatus2.getStatus(), str)) {
                    orderStatus = orderStatus2;
                    break;
                }
            }
            if (orderStatus != null) {
                return orderStatus;
            }
            String message = Intrinsics.stringPlus("Unknown order status ", str);
            throw new BillingParseException(message, null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Wraps a music track as a MisaLixPlayable. A null str is filled with the catalog id of the
     * track's first album (null when albums is null or empty), and a null str2 is filled with the
     * track's cover URL.
     */
    public static final MisaLixPlayable createTrackItem(
            MusicTrack musicTrack, boolean z, boolean z2,
            TrackParameters2 trackParameters2, String str, String str2) {
        Intrinsics.checkNotNullParameter(musicTrack, "<this>");
        Intrinsics.checkNotNullParameter(trackParameters2, "parameters");
        if (str == null) {
            List<Album2> list = musicTrack.albums;
            if (list != null) {
                Album2 firstAlbum = CollectionsKt.firstOrNull(list);
                if (firstAlbum != null) {
                    str = firstAlbum.catalogId;
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        }
        if (str2 == null) {
            str2 = musicTrack.coverUrl;
        }
        return new MisaLixPlayable(musicTrack, trackParameters2, z, z2, str, str2);
    }

    /**
     * Dispatches on track kind: music tracks go to createTrackItem with every option, Connect
     * tracks become a ConnectQueueVisitor, and local tracks become a TrackNode, which ignores the
     * flags, parameters and strings.
     */
    public static final Visitable createItem(
            BaseTrack baseTrack, boolean z,
            boolean z2, TrackParameters2 trackParameters2,
            String str, String str2) {
        Intrinsics.checkNotNullParameter(baseTrack, "<this>");
        Intrinsics.checkNotNullParameter(trackParameters2, "parameters");
        if (baseTrack instanceof MusicTrack) {
            return createTrackItem((MusicTrack) baseTrack, z, z2, trackParameters2, str, str2);
        }
        if (baseTrack instanceof ConnectTrack) {
            return new ConnectQueueVisitor((ConnectTrack) baseTrack, null);
        }
        if (baseTrack instanceof LocalTrack) {
            return new TrackNode((LocalTrack) baseTrack);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Each bit of i swaps in a default before createItem is called: bit 2 sets z2 to !z, bit 4
     * uses TrackParameters2.DEFAULT, and bits 8 and 16 null out str and str2. For example, i = 6
     * with z true gives z2 false and default parameters, while str and str2 are kept.
     */
    public static Visitable createItemDefaults(
            BaseTrack baseTrack, boolean z,
            boolean z2, TrackParameters2 trackParameters2,
            String str, String str2, int i) {
        boolean z3 = (i & 2) != 0 ? !z : z2;
        TrackParameters2 trackParameters22 = (i & 4) != 0
                ? TrackParameters2.DEFAULT : trackParameters2;
        String str3 = (i & 8) != 0 ? null : str;
        String str4 = (i & 16) != 0 ? null : str2;
        return createItem(baseTrack, z, z3, trackParameters22, str3, str4);
    }

    /**
     * Builds Subscriptions2 from the DTO. hasSubscription becomes false when null, and the expiry
     * is the later of two candidates: the latest parseable date in expires, and now plus
     * daysBeforeExpire days.
     */
    public static final Subscriptions2 toExpiry(SubscriptionsDto subscriptionsDto) {
        Iterable<String> iterable = subscriptionsDto.expires;
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = iterable.iterator();
        while (it.hasNext()) {
            String str = it.next();
            Intrinsics.checkNotNullParameter(str, "<this>");
            Date parsed;
            try {
                // A string that fails to parse is skipped rather than failing the whole
                // conversion.
                parsed = DateParser.Companion.parse(str);
            } catch (Exception unused) {
                parsed = null;
            }
            if (parsed != null) {
                arrayList.add(parsed);
            }
        }
        Date expiryDate = (Date) CollectionsKt.maxOrNull((List<Date>) arrayList);
        Date date = null;
        Number number = subscriptionsDto.daysBeforeExpire;
        if (number != null) {
            int days = number.intValue();
            Calendar calendar = Calendar.getInstance();
            // Field 6 is Calendar.DAY_OF_YEAR, so the days are added to the current date and time
            // and roll into later months or years as needed.
            calendar.add(6, days);
            date = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(date, "getInstance().apply { ad…DAY_OF_YEAR, days) }.time");
        }
        // Either candidate may be null. If the latest parsed expiry is 10 days away and
        // daysBeforeExpire is 30, the date 30 days from now wins; if both are missing, the expiry
        // is null.
        Date[] dateArr = {expiryDate, date};
        Boolean hasSubscription = subscriptionsDto.hasSubscription;
        return new Subscriptions2(
                hasSubscription == null ? false : hasSubscription.booleanValue(),
                CollectionsKt.maxOrNull(SecurityUtilsKt.listOfNotNull(dateArr)));
    }

    /**
     * Converts parsed track info into the catalog MisaLixInfo. It checks codec, then bitrate, then
     * link, and throws a ParseException naming the first null one; the bitrate is narrowed to int
     * with intValue.
     */
    public static final MisaLixInfo toTrackInfo(
            app.misalix.MisaLixInfo misaLixInfo)
            throws ParseException {
        Intrinsics.checkNotNullParameter(misaLixInfo, "<this>");
        Codec codec = misaLixInfo.codec;
        if (codec == null) {
            throw ParseExceptions.newParseException("MisaLixInfo codec should not be null", null, 2);
        }
        Number number = misaLixInfo.bitrate;
        if (number == null) {
            throw ParseExceptions.newParseException("MisaLixInfo bitrate should not be null", null, 2);
        }
        int bitrate = number.intValue();
        String str = misaLixInfo.link;
        if (str != null) {
            return new MisaLixInfo(codec, bitrate, str);
        }
        throw ParseExceptions.newParseException("MisaLixInfo link should not be null", null, 2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked and erased, so checked exceptions pass
        // through without a throws clause. The RuntimeException return type lets callers write
        // "throw rethrow(th)", which ends the path for flow analysis.
        throw (T) thrown;
    }
}
