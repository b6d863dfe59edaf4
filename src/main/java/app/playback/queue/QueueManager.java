/*
 * Keeps the current playback queue and builds the analytics info attached to its tracks.
 * buildTrackInfo derives one TrackInfo per track from a playback description. All tracks in one
 * call share the same add-to-queue id, album id, playlist id and session id, and the resulting map
 * goes into a Queue, which answers track lookups and serves as its own data. Queue is an immutable
 * value, and copy produces changed versions of it. No method of the manager assigns its queue
 * field, so callers set that field directly.
 */
package app.playback.queue;

import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;

import app.functions.Function0;

import app.model3.ListHashing;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import playback2.BaseTrack;
import playback2.ConnectTrack;
import playback2.LocalTrack;
import playback2.MusicTrack;

import strings.StringBuilderFactory;

public final class QueueManager {
    public final Function0<Boolean> availability;
    public Queue queue;

    public QueueManager(Function0<Boolean> availability) {
        this.availability = availability;
    }

    /**
     * A queue without an order counts as no queue: both a null field and a null order give false.
     */
    public boolean hasQueue() {
        return this.queue != null && this.getQueue().getQueueData().getOrder() != null;
    }

    // Null until a queue has been set.
    public PlaybackQueue getQueue() {
        return this.queue;
    }

    public Map<BaseTrack, TrackInfo> buildTrackInfo(List<? extends BaseTrack> trackList, PlaybackDescription description) {
        // Makes one id per call, a random UUID joined by a dash to the current time in whole
        // seconds; every track in this list receives it as its add-to-queue time.
        String uniqueId = UUID.randomUUID().toString() + "-" + System.currentTimeMillis() / 1000;
        ContentId queueContentId = description.getContentId();
        String albumId = null;
        // Only an album content id yields an album id and only a playlist id yields a playlist id,
        // so any other kind of content id leaves both null.
        ContentId.AlbumId album = queueContentId instanceof ContentId.AlbumId ? (ContentId.AlbumId)queueContentId : null;
        if (album != null) {
            albumId = album.albumId;
        }

        String playlistId = null;
        ContentId.PlaylistId playlist = queueContentId instanceof ContentId.PlaylistId ? (ContentId.PlaylistId)queueContentId : null;
        if (playlist != null) {
            playlistId = playlist.getKey();
        }

        ContentAnalyticsOptions analyticsOptions = description.getContentAnalyticsOptions();
        Iterable tracks = trackList;
        // Takes the initial capacity from the track count through mapCapacity and raises it to at
        // least 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(trackList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps the list order. A track that appears twice gets one entry, at its
        // first position, holding the info from its last occurrence.
        Map map = new LinkedHashMap(capacity);

        for(Object track : tracks) {
            String trackFromId;
            Object t = track;
            if (t instanceof MusicTrack) {
                // A music track holds no origin of its own, so the description's fromId is used.
                trackFromId = analyticsOptions.getFromId();
            } else if (t instanceof ConnectTrack) {
                // Connect tracks use the from of their remote playable as it is.
                trackFromId = ((ConnectTrack)t).source.getFrom();
            } else {
                if (!(t instanceof LocalTrack)) {
                    // Only MusicTrack, ConnectTrack and LocalTrack are handled; any other
                    // BaseTrack type throws here, and no map is returned.
                    throw new NoWhenBranchMatchedException();
                }
                // Local tracks take the description's fromId in the same way as music tracks.
                trackFromId = analyticsOptions.getFromId();
            }
            // The arguments follow TrackInfo's constructor order, so uniqueId becomes
            // addToQueueTime and the Alice session id from the description becomes sessionId, the
            // same for every track.
            map.put(track, new TrackInfo(albumId, playlistId, trackFromId, uniqueId, analyticsOptions.getAliceSessionId()));
        }
        return map;
    }

    public static final class Queue implements PlaybackQueue, QueueData {
        public final PlaybackDescription description;
        public final String internalId;
        public final List<Integer> order;
        public final List<BaseTrack> tracks;
        public final Map<BaseTrack, TrackInfo> tracksInfo;
        public static final AtomicLong idCounter = new AtomicLong(1L);

        public Queue(String internalId, List<? extends BaseTrack> tracks, List<Integer> order, PlaybackDescription description, Map<BaseTrack, TrackInfo> tracksInfo) {
            this.internalId = internalId;
            this.tracks = (List<BaseTrack>) tracks;
            this.order = order;
            this.description = description;
            this.tracksInfo = tracksInfo;
        }

        // Each set mask bit takes that value from the given queue; each clear bit takes the argument.
        public static Queue copy(Queue queue, String internalId, List tracks, List order,
                PlaybackDescription description, Map tracksInfo, int mask) {
            // For example, mask 0x1B sets bits 1, 2, 8 and 16, so the result matches the given
            // queue except for the order taken from the argument.
            String newInternalId = (mask & 1) != 0 ? queue.internalId : internalId;
            List newTracks = (mask & 2) != 0 ? queue.tracks : tracks;
            List newOrder = (mask & 4) != 0 ? queue.order : order;
            PlaybackDescription newDescription = (mask & 8) != 0 ? queue.description : description;
            Map newTracksInfo = (mask & 0x10) != 0 ? queue.tracksInfo : tracksInfo;
            return new Queue(newInternalId, newTracks, newOrder, newDescription, newTracksInfo);
        }

        public List<BaseTrack> getTracks() {
            return this.tracks;
        }

        public PlaybackDescription getDescription() {
            return this.description;
        }

        public List<Integer> getOrder() {
            return this.order;
        }

        public TrackInfo getTrackInfo(BaseTrack track) {
            // Gives null for any track that has no entry in tracksInfo.
            return this.tracksInfo.get(track);
        }

        public QueueCursor createCursor() {
            // Mask 4 forces the start index to 0 and keeps this queue's order.
            return new QueueCursor(this.tracks, this.order, 0, 4);
        }

        public int hashCode() {
            int hash = this.internalId.hashCode() * 31;
            hash = ListHashing.combineHash(this.tracks, hash, 31);
            hash = (hash + (this.order == null ? 0 : this.order.hashCode())) * 31;
            hash = (hash + this.description.hashCode()) * 31;
            hash = hash + this.tracksInfo.hashCode();
            return hash;
        }

        /**
         * Two queues are equal only when all five fields are equal, including the internal id, so
         * queues with the same content but different ids differ.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Queue)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.internalId, ((Queue)other).internalId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tracks, ((Queue)other).tracks)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.order, ((Queue)other).order)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, ((Queue)other).description)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.tracksInfo, ((Queue)other).tracksInfo)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public String toString() {
            StringBuilder sb = StringBuilderFactory.create("Queue(internalId=");
            sb.append(this.internalId).append(", tracks=").append(this.tracks).append(", order=").append(this.order).append(", description=").append(this.description).append(", tracksInfo=").append(this.tracksInfo).append(")");
            return sb.toString();
        }

        /**
         * The queue serves as its own QueueData, so the order read in hasQueue comes from this
         * object.
         */
        public QueueData getQueueData() {
            return this;
        }
    }
}
