/*
 * Builds a PlaybackSnapshot describing whatever playback the PlaybackFacade has active, in terms
 * of the unified queue model. createPlaybackInfo visits the active handle. A radio becomes a
 * station queue keyed by its radio id, and a regular playback becomes a common queue with its
 * mapped tracks and the index of the current one. A Connect playback yields null. The resolver's
 * keyTransform maps local ids to synced ids, and "not_synced" is used when it returns null. A
 * missing handle, radio id, station, queue or current track makes the result null.
 */
package playback.state;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.facade.PlaybackFacade;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;
import com.yandex.music.sdk.radio.currentstation.Station;
import com.yandex.music.shared.unified.playback.data.UnifiedQueueContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.playback.queue.PlaybackQueue;
import app.playback.queue.QueueManager;

import kotlin.NoWhenBranchMatchedException;

import playback.control3.PlaybackHandle;
import playback.control3.PlaybackVisitor;
import playback.queue.PlaybackSnapshot;
import playback.queue.QueueDescriptor;
import playback.queue.UnifiedQueue;
import playback.queue.UnifiedQueueTrack;

import playback2.BaseTrack;

import radio.station.RadioStationInfo;

public final class PlaybackContextProvider {
    public final PlaybackFacade playbackFacade;
    public final QueueTrackResolver resolver;

    public PlaybackContextProvider(PlaybackFacade playbackFacade, QueueTrackResolver resolver) {
        this.playbackFacade = playbackFacade;
        this.resolver = resolver;
    }

    public final PlaybackSnapshot createPlaybackInfo() {
        // activePlayback is read into a local once, so the null check and the visit use the same
        // handle.
        PlaybackHandle handle = playbackFacade.activePlayback;
        return handle == null ? null : handle.accept(new PlaybackVisitor<PlaybackSnapshot>() {
            @Override
            public PlaybackSnapshot visitRadio(com.yandex.music.sdk.radio.Radio playback) {
                PlaybackSnapshot playbackSnapshot;
                QueueTrackResolver resolver = PlaybackContextProvider.this.resolver;
                String radioId = playback.getRadioId();
                if (radioId == null) {
                    playbackSnapshot = null;
                } else {
                    RadioStationInfo currentStation = playback.getCurrentStation();
                    if (currentStation == null) {
                        playbackSnapshot = null;
                    } else {
                        Station station = currentStation.station;
                        RadioStationId radioStationId = station.getId();
                        // Station type and tag are joined with a colon, so type "genre" with tag
                        // "rock" gives "genre:rock". This string serves as both the context id and
                        // the descriptor's id.
                        String radioContextId = radioStationId.getStationType() + ":" + radioStationId.getTag();
                        // The raw radio id goes through keyTransform. A null result means there is
                        // no synced id, so the fixed "not_synced" id is used.
                        String queueId = resolver.keyTransform.invoke(radioId);
                        if (queueId == null) {
                            queueId = "not_synced";
                        }
                        String playbackFrom = currentStation.analyticsOptions.getFromId();
                        UnifiedQueueContext context = new UnifiedQueueContext(UnifiedQueueContext.Type.RADIO, radioContextId, station.getDescription());
                        UnifiedQueue.StationQueue stationQueue = new UnifiedQueue.StationQueue(queueId, context, playbackFrom);
                        QueueDescriptor.Station stationDescriptor = new QueueDescriptor.Station(stationQueue, radioContextId);
                        // The snapshot carries the untransformed radio id, while the queue inside
                        // it carries the transformed one.
                        playbackSnapshot = new PlaybackSnapshot(radioId, stationDescriptor);
                    }
                }
                return playbackSnapshot;
            }

            @Override
            public PlaybackSnapshot visitConnect(ConnectPlayback playback) {
                // A Connect playback produces no snapshot, just as when no playback is active.
                return null;
            }

            @Override
            public PlaybackSnapshot visitPlayback(Playback playback) {
                PlaybackSnapshot playbackSnapshot;
                QueueTrackResolver resolver = PlaybackContextProvider.this.resolver;
                PlaybackQueue queue = playback.getQueue();
                if (queue == null) {
                    playbackSnapshot = null;
                } else {
                    BaseTrack currentTrack = playback.conductor.getCurrentTrack();
                    if (currentTrack == null) {
                        playbackSnapshot = null;
                    } else {
                        // The casts require the PlaybackQueue to be a QueueManager.Queue; any
                        // other implementation throws ClassCastException here.
                        String queueId = ((QueueManager.Queue) queue).internalId;
                        // One mapper serves the current track and every queued track, so all of
                        // them use this queue's getTrackInfo lookup.
                        QueueTrackResolver.TrackInfoMapper trackMapper = new QueueTrackResolver.TrackInfoMapper(queue);
                        UnifiedQueueTrack currentUnifiedTrack = currentTrack.accept(trackMapper);
                        // This is null when the current track does not map, for instance a music
                        // track for which the queue holds no fromId.
                        String currentTrackId = currentUnifiedTrack == null ? null : currentUnifiedTrack.trackId;
                        Iterable queueTracks = ((QueueManager.Queue) queue).tracks;
                        ArrayList<UnifiedQueueTrack> unifiedTracks = new ArrayList<>();
                        // Tracks that map to null are dropped, so the list can be shorter than the
                        // queue, and the index computed below refers to this filtered list.
                        for (BaseTrack track : (Iterable<BaseTrack>) queueTracks) {
                            UnifiedQueueTrack unifiedTrack = track.accept(trackMapper);
                            if (unifiedTrack != null) {
                                unifiedTracks.add(unifiedTrack);
                            }
                        }
                        // The same fallback as for radio applies: no synced id gives "not_synced".
                        String syncedQueueId = resolver.keyTransform.invoke(queueId);
                        if (syncedQueueId == null) {
                            syncedQueueId = "not_synced";
                        }
                        PlaybackDescription description = ((QueueManager.Queue) queue).description;
                        ContentId contentId = description.getContentId();
                        String contentDescription = description.getContentDescription();
                        UnifiedQueueContext context;
                        // The kind of content id picks the context type. Album, artist and
                        // playlist keep their id and the description, while a track list becomes
                        // VARIOUS with neither.
                        if (contentId instanceof ContentId.AlbumId) {
                            context = new UnifiedQueueContext(UnifiedQueueContext.Type.ALBUM, ((ContentId.AlbumId) contentId).albumId, contentDescription);
                        } else if (contentId instanceof ContentId.ArtistId) {
                            context = new UnifiedQueueContext(UnifiedQueueContext.Type.ARTIST, ((ContentId.ArtistId) contentId).artistId, contentDescription);
                        } else if (contentId instanceof ContentId.PlaylistId) {
                            context = new UnifiedQueueContext(UnifiedQueueContext.Type.PLAYLIST, ((ContentId.PlaylistId) contentId).getKey(), contentDescription);
                        } else if (contentId instanceof ContentId.TracksId) {
                            context = new UnifiedQueueContext(UnifiedQueueContext.Type.VARIOUS, null, null);
                        } else {
                            // Any other ContentId subtype throws here instead of returning a
                            // snapshot.
                            throw new NoWhenBranchMatchedException();
                        }
                        // position of the current track among the mapped tracks, or -1
                        int i = 0;
                        Iterator<UnifiedQueueTrack> it = unifiedTracks.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                i = -1;
                                break;
                            }
                            // Tracks are compared by trackId only, so with duplicates the first
                            // occurrence gives the index; for example, ids [a, b, a] with current
                            // a give 0.
                            if (Objects.equals(it.next().trackId, currentTrackId)) {
                                break;
                            }
                            i++;
                        }
                        UnifiedQueue.CommonQueue commonQueue = new UnifiedQueue.CommonQueue(syncedQueueId, context, unifiedTracks, i);
                        QueueDescriptor.Playback playback2 = new QueueDescriptor.Playback(commonQueue);
                        // As in the radio case, the snapshot holds the local queue id and the
                        // CommonQueue holds the synced one.
                        playbackSnapshot = new PlaybackSnapshot(queueId, playback2);
                    }
                }
                return playbackSnapshot;
            }
        });
    }
}
