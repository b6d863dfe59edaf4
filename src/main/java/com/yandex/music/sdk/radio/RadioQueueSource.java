/*
 * Builds a playback queue for radio tracks. The outer class creates a QueueImpl with a generated
 * id and a radio-queue description, and forwards track-info lookups and queue-data requests to it.
 * QueueImpl computes one TrackInfo per track at construction, keyed by a comparator on track
 * identity, so later lookups are TreeMap searches rather than recomputation. Queue equality and
 * hashing use id, tracks and description.
 */
package com.yandex.music.sdk.radio;

import app.playback.queue.PlaybackQueue;
import app.playback.queue.QueueData;
import app.playback.queue.TrackInfo;
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import playback2.BaseTrack;
import playback2.MusicTrack;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RadioQueueSource implements PlaybackQueue {
    
    public final RadioQueueSource.QueueImpl queue;
    
    public RadioQueueSource(ContentId contentId, List<MusicTrack> tracks, String fromId, String aliceSessionId) {
        // Passing null with defaults 1 makes QueueImpl generate the id. The description uses
        // BASED_ON_ENTITY, the title "Radio Queue" and analytics options built from fromId and
        // aliceSessionId.
        queue = new RadioQueueSource.QueueImpl(null, tracks, new PlaybackDescription(contentId, PlaybackDescription.Context.BASED_ON_ENTITY, "Radio Queue", new ContentAnalyticsOptions(fromId, aliceSessionId)), 1);
    }
    
    @Override
    public TrackInfo getTrackInfo(BaseTrack track) {
        Intrinsics.checkNotNullParameter(track, "track");
        return queue.getTrackInfo(track);
    }
    
    @Override
    public QueueData getQueueData() {
        return this.queue;
    }
    
    public static final class QueueImpl implements PlaybackQueue, QueueData {
        
        /**
         * Source of generated queue ids.
         */
        @Deprecated
        public static final AtomicLong idCounter = new AtomicLong(1L);
        public final String internalId;
        public final List<MusicTrack> tracks;
        public final PlaybackDescription description;
        public final Map<MusicTrack, TrackInfo> trackInfos;
        
        public QueueImpl(String internalId, List<MusicTrack> tracks, PlaybackDescription description, int defaults) {
            String id;
            // Bit 1 of defaults requests a generated id.
            if ((defaults & 1) != 0) {
                // Generated ids come from one static counter shared by all instances, starting at
                // 1: the first generated queue is radio_playback_1 and the next radio_playback_2.
                id = Intrinsics.stringPlus("radio_playback_", idCounter.getAndIncrement());
            } else {
                id = internalId;
            }
            // A null caller id without the defaults bit fails this check and throws.
            Intrinsics.checkNotNullParameter(id, "internalId");
            this.internalId = id;
            this.tracks = tracks;
            this.description = description;
            // Tracks are ordered by track id, then album id, then internalId. Two tracks equal on
            // all three keys share one map entry, and the later one's info replaces the earlier.
            Function1[] selectors = {(Function1<MusicTrack, String>) t -> t.trackId.trackId, (Function1<MusicTrack, String>) t -> t.trackId.albumId,
                    (Function1<MusicTrack, Integer>) t -> t.internalId};
            TreeMap<MusicTrack, TrackInfo> infos = new TreeMap<MusicTrack, TrackInfo>(ComparisonsKt.compareBy(selectors));
            // For each track, album is filled only when the content id is an AlbumId, and playlist
            // only when it is a PlaylistId, so at most one is non-null. A missing cover becomes an
            // empty string.
            for (MusicTrack track : tracks) {
                PlaybackDescription playbackDescription = this.description;
                ContentId contentId = playbackDescription.getContentId();
                ContentId.AlbumId albumId;
                if (contentId instanceof ContentId.AlbumId) {
                    albumId = (ContentId.AlbumId) contentId;
                } else {
                    albumId = null;
                }
                String album = albumId == null ? null : albumId.albumId;
                ContentId.PlaylistId playlistId;
                if (contentId instanceof ContentId.PlaylistId) {
                    playlistId = (ContentId.PlaylistId) contentId;
                } else {
                    playlistId = null;
                }
                String playlist = playlistId == null ? null : playlistId.getKey();
                String coverUrl = track.coverUrl;
                if (coverUrl == null) {
                    coverUrl = "";
                }
                String aliceSessionId = playbackDescription.getContentAnalyticsOptions().getAliceSessionId();
                infos.put(track, new TrackInfo(album, playlist, coverUrl, "", aliceSessionId));
            }
            this.trackInfos = infos;
        }
        
        @Override
        public List<BaseTrack> getTracks() {
            // Returns the stored list itself, with no copy, viewed as a BaseTrack list.
            return (List) tracks;
        }
        
        @Override
        public TrackInfo getTrackInfo(BaseTrack track) {
            Intrinsics.checkNotNullParameter(track, "track");
            // Lookup goes through the comparator, so any track with the same three keys finds the
            // entry even if it is a different object. A track not in the queue gives null.
            return trackInfos.get(track);
        }
        
        @Override
        public boolean equals(Object other) {
            if ((this == other)) {
                return true;
            }
            if (!(other instanceof RadioQueueSource.QueueImpl)) {
                return false;
            }
            final RadioQueueSource.QueueImpl queueImpl = (RadioQueueSource.QueueImpl)other;
            // trackInfos is left out of equality and hashing because it is derived entirely from
            // tracks and description.
            if (!Intrinsics.areEqual(internalId, queueImpl.internalId)) {
                return false;
            }
            if (!Intrinsics.areEqual(tracks, queueImpl.tracks)) {
                return false;
            }
            if (!Intrinsics.areEqual(description, queueImpl.description)) {
                return false;
            }
            return true;
        }
        
        @Override
        public PlaybackDescription getDescription() {
            return description;
        }
        
        @Override
        public int hashCode() {
            return ((internalId.hashCode() * 31 + tracks.hashCode()) * 31 + description.hashCode());
        }
        
        @Override
        public String toString() {
            return ("Queue(internalId=" + internalId + ", tracks=" + tracks + ", description=" + description + ')');
        }
        
        @Override
        public QueueData getQueueData() {
            return this;
        }
        
        @Override
        public List<Integer> getOrder() {
            return null;
        }
    }
}
