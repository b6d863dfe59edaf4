/*
 * Builds the queue description that the local device shares over connect, by visiting whichever
 * kind of playback is running: an ordinary queue, a radio station or a connect session. Each visit
 * returns a CollectResult that holds either a PlayerQueue with an empty reason, or null with a
 * short reason string. The collector supplies the playback facade, resolved player-state options
 * and default options. The UpdateVersion given at construction is stamped onto every queue built.
 * For ordinary playback, a ShuffleMapper is run on the active playback to attach the shuffle
 * order.
 */
package app.connect.sync;

import com.google.protobuf.StringValue;
import com.yandex.media.cyvitec.service.Playable;
import com.yandex.media.cyvitec.service.PlayerQueue;
import com.yandex.media.cyvitec.service.PlayerStateOptions;
import com.yandex.media.cyvitec.service.UpdateVersion;
import com.yandex.music.sdk.connect.data.provider.helper.ConnectLocalDeviceStateCollector;
import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.connect.model.ConnectContentId;
import com.yandex.music.sdk.connect.model.AsRemoteConnectPlayableLog;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;
import radio.station.RadioStationInfo;
import app.connect.ConnectContentMappingKt;
import app.connect.ConnectRemotePlayableKt;
import app.div.MusicUtils;
import app.playback.queue.PlaybackQueue;
import app.playback.queue.QueueManager;
import com.yandex.music.sdk.radio.RadioPlaybackQueue;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackHandle;
import playback.control3.PlaybackVisitor;
import playback2.BaseTrack;
import playback2.ConnectTrack;
import playback2.IndexedTrack;
import playback2.LocalTrack;
import playback2.MusicTrack;
import cyvitec.PlayerQueueBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerQueueMapper implements PlaybackVisitor<ConnectLocalDeviceStateCollector.CollectResult<PlayerQueue>> {
    public final ConnectLocalDeviceStateCollector collector;
    /**
     * Passed unchanged to each PlayerQueueBuilder.build call, so all queues from one mapper carry
     * the same version.
     */
    public final UpdateVersion version;

    public PlayerQueueMapper(
            ConnectLocalDeviceStateCollector collector,
            UpdateVersion updateVersion
    ) {
        this.collector = collector;
        this.version = updateVersion;
    }

    @Override
    public ConnectLocalDeviceStateCollector.CollectResult<PlayerQueue> visitPlayback(Playback playback) {
        // Prerequisites are checked in order: content id, current track, queue track list, then
        // index. The first one missing yields a null queue with its reason. For example, an id and
        // a track but no queue give "no queue track list".
        Intrinsics.checkNotNullParameter(playback, "playback");
        ContentId contentId = playback.conductor.getContentId();
        String entityId = null;
        ConnectLocalDeviceStateCollector.CollectResult<PlayerQueue> result;
        if (contentId == null) {
            result = new ConnectLocalDeviceStateCollector.CollectResult<>(null, "no queue id");
        } else {
            Intrinsics.checkNotNullParameter(contentId, "id");
            ConnectContentId.QueueId queueId = new ConnectContentId.QueueId(contentId);
            BaseTrack currentTrack = playback.conductor.getCurrentTrack();
            if (currentTrack == null) {
                result = new ConnectLocalDeviceStateCollector.CollectResult<>(null, "no current track in playback");
            } else {
                PlaybackQueue queue = playback.getQueue();
                List<BaseTrack> tracks;
                if (queue == null) {
                    tracks = null;
                } else {
                    // Assumes the playback's queue is a QueueManager.Queue; any other
                    // PlaybackQueue makes this cast throw.
                    tracks = ((QueueManager.Queue) queue).tracks;
                }
                if (tracks == null) {
                    result = new ConnectLocalDeviceStateCollector.CollectResult<>(null, "no queue track list");
                } else {
                    Integer currentIndex = playback.conductor.getCurrentIndex();
                    // A negative stored index counts as absent and falls through to searching the
                    // list for the current track.
                    if (currentIndex.intValue() < 0) {
                        currentIndex = null;
                    }
                    if (currentIndex == null) {
                        ConnectLogTags.defaultTag.warn(ConnectLocalDeviceStateCollector.IndexByPositionWarning.INSTANCE);
                        // No usable stored index: look the current track up in the queue
                        Iterator<BaseTrack> iterator = tracks.iterator();
                        int index = 0;
                        // Music and connect tracks match each other by trackId. A local current
                        // track matches the first local track in the list, and mixed kinds never
                        // match. Any other track subclass throws NoWhenBranchMatchedException.
                        // Example: with queue [music a, local, music b] and current music b, the
                        // index is 2.
                        while (true) {
                            if (!iterator.hasNext()) {
                                // -1 marks "not found" and is turned into null just below.
                                index = -1;
                                break;
                            }
                            BaseTrack track = iterator.next();
                            boolean same;
                            if (track instanceof MusicTrack || track instanceof ConnectTrack) {
                                if (currentTrack instanceof MusicTrack || currentTrack instanceof ConnectTrack) {
                                    same = Intrinsics.areEqual(track.getTrackId().trackId, currentTrack.getTrackId().trackId);
                                } else {
                                    if (!(currentTrack instanceof LocalTrack)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    same = false;
                                }
                            } else {
                                if (!(track instanceof LocalTrack)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                if (!(currentTrack instanceof MusicTrack) && !(currentTrack instanceof ConnectTrack)) {
                                    if (!(currentTrack instanceof LocalTrack)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    same = Intrinsics.areEqual((Object) null, null);
                                } else {
                                    same = false;
                                }
                            }
                            if (same) {
                                break;
                            }
                            index++;
                        }
                        currentIndex = index;
                        if (currentIndex.intValue() < 0) {
                            currentIndex = null;
                        }
                        if (currentIndex == null) {
                            // Both the stored index and the search failed. This early return is
                            // logged with IndexByIdWarning, after the IndexByPositionWarning
                            // logged above.
                            ConnectLogTags.defaultTag.warn(ConnectLocalDeviceStateCollector.IndexByIdWarning.INSTANCE);
                            return new ConnectLocalDeviceStateCollector.CollectResult<>(null, "no queue track index");
                        }
                    }
                    int playableIndex = currentIndex;
                    PlayerQueue.EntityType type = ConnectContentMappingKt.toEntityType(queueId.getType());
                    String rawEntityId = queueId.getId();
                    // A VARIOUS queue shares an empty entity id; every other type shares the raw
                    // id from the queue id.
                    if (type != PlayerQueue.EntityType.VARIOUS) {
                        entityId = rawEntityId;
                    }
                    if (entityId == null) {
                        entityId = "";
                    }
                    PlayerQueue.EntityContext context = ConnectContentMappingKt.toEntityContext(queueId);
                    // The list is presized to the track count, since tracks is a collection; the
                    // result keeps queue order, so playableIndex still points at the current
                    // track.
                    ArrayList<Playable> playables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                    for (BaseTrack track : tracks) {
                        Intrinsics.checkNotNullParameter(track, "<this>");
                        Playable playable;
                        // Connect tracks reuse their remote playable. Music tracks build one from
                        // id, album, source and cover. Local tracks get LOCAL_TRACK with empty id
                        // and title.
                        if (track instanceof ConnectTrack) {
                            playable = ConnectRemotePlayableKt.toPlayable(((ConnectTrack) track).source);
                        } else {
                            boolean isMusicTrack = track instanceof MusicTrack;
                            // from starts as "android-music-sdk" and is replaced by the track's
                            // coverUrl when set; a null coverUrl is logged with the track.
                            String from = "android-music-sdk";
                            if (isMusicTrack) {
                                String playableId = track.getTrackId().trackId;
                                String albumId = track.getTrackId().albumId;
                                Playable.PlayableType playableType = Playable.PlayableType.TRACK;
                                MusicTrack musicTrack = (MusicTrack) track;
                                String trackFrom = musicTrack.coverUrl;
                                if (trackFrom == null) {
                                    ConnectLogTags.defaultTag.warn(new AsRemoteConnectPlayableLog(musicTrack));
                                } else {
                                    from = trackFrom;
                                }
                                String title = track.getTitle();
                                // A missing title becomes the empty string, because the builder
                                // input is required non-null by the check below.
                                if (title == null) {
                                    title = "";
                                }
                                String coverUrl = musicTrack.lyricsId;
                                Intrinsics.checkNotNullParameter(playableId, "id");
                                Intrinsics.checkNotNullParameter(playableType, "type");
                                Intrinsics.checkNotNullParameter(from, "from");
                                Intrinsics.checkNotNullParameter(title, "title");
                                Playable.Builder builder = Playable.newBuilder();
                                builder.setPlayableId(playableId);
                                builder.setPlayableType(playableType);
                                builder.setFrom(from);
                                builder.setTitle(title);
                                // Album id and the lyricsId value go into optional wrappers, set
                                // only when non-null, so an absent value stays unset rather than
                                // empty.
                                if (albumId != null) {
                                    StringValue value = StringValue.of(albumId);
                                    builder.setAlbumIdOptional(value);
                                }
                                if (coverUrl != null) {
                                    StringValue value = StringValue.of(coverUrl);
                                    builder.setCoverUrlOptional(value);
                                }
                                playable = builder.build();
                            } else {
                                if (!(track instanceof LocalTrack)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                Playable.PlayableType playableType = Playable.PlayableType.LOCAL_TRACK;
                                Intrinsics.checkNotNullParameter("", "id");
                                Intrinsics.checkNotNullParameter(playableType, "type");
                                Intrinsics.checkNotNullParameter("android-music-sdk", "from");
                                Intrinsics.checkNotNullParameter("", "title");
                                Playable.Builder builder = Playable.newBuilder();
                                builder.setPlayableId("");
                                builder.setPlayableType(playableType);
                                builder.setFrom("android-music-sdk");
                                builder.setTitle("");
                                playable = builder.build();
                            }
                        }
                        playables.add(playable);
                    }
                    // Options are resolved from the facade only while an active playback exists.
                    // With none, or when resolution returns null, the collector's defaults are
                    // used.
                    PlaybackHandle handle = this.collector.getPlaybackFacade().activePlayback;
                    PlayerStateOptions options;
                    if (handle == null) {
                        options = null;
                    } else {
                        options = this.collector.resolvePlayerStateOptions(this.collector.getPlaybackFacade());
                    }
                    PlayerStateOptions stateOptions = options == null ? this.collector.createDefaultOptions() : options;
                    // activePlayback is read again for the shuffle. With none the shuffle is null;
                    // otherwise ShuffleMapper visits it, and only ordinary playback yields an
                    // order.
                    PlaybackHandle shuffleHandle = this.collector.getPlaybackFacade().activePlayback;
                    // The sixth argument, which the radio branch fills with the station's from id,
                    // stays null for ordinary queues.
                    PlayerQueue playerQueue = PlayerQueueBuilder.build(entityId, type, context, playableIndex, playables, null,
                            stateOptions, shuffleHandle == null ? null : shuffleHandle.accept(new ShuffleMapper()), this.version);
                    result = new ConnectLocalDeviceStateCollector.CollectResult<>(playerQueue, "");
                }
            }
        }
        return result;
    }

    @Override
    public ConnectLocalDeviceStateCollector.CollectResult<PlayerQueue> visitRadio(Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        RadioPlaybackQueue radioQueue = playback.getQueue();
        ConnectLocalDeviceStateCollector.CollectResult<PlayerQueue> result;
        if (radioQueue == null) {
            result = new ConnectLocalDeviceStateCollector.CollectResult<>(null, "no radio queue");
        } else {
            RadioStationInfo stationInfo = playback.getCurrentStation();
            if (stationInfo == null) {
                result = new ConnectLocalDeviceStateCollector.CollectResult<>(null, "no radio station");
            } else {
                // Radio shares only tracks up to one past the current one. For example, index 3
                // with 10 tracks shares indices 0 to 4, and index 9 gives end 11, which is clamped
                // to 10.
                int currentIndex = radioQueue.currentIndex;
                List<IndexedTrack> tracks = radioQueue.getTracks();
                int end = currentIndex + 2;
                int size = tracks.size();
                List<IndexedTrack> sharedTracks = tracks.subList(0, end > size ? size : end);
                ArrayList<Playable> playables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sharedTracks, 10));
                for (IndexedTrack track : sharedTracks) {
                    // Every shared track is converted with the station's own from id, which also
                    // goes into the queue below.
                    playables.add(ConnectRemotePlayableKt.toPlayable(MusicUtils.toConnectRemotePlayable(track, stationInfo.analyticsOptions.getFromId())));
                }
                RadioStationId stationId = stationInfo.station.getId();
                // Entity id is station type and tag joined by a colon, for example "genre:rock".
                String entityId = stationId.getStationType() + ":" + stationId.getTag();
                // Unlike the ordinary branch, options are resolved without checking for an active
                // playback; defaults cover a null result, and no shuffle is attached.
                PlayerStateOptions options = this.collector.resolvePlayerStateOptions(this.collector.getPlaybackFacade());
                result = new ConnectLocalDeviceStateCollector.CollectResult<>(PlayerQueueBuilder.build(entityId,
                        PlayerQueue.EntityType.RADIO, PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT, currentIndex, playables,
                        stationInfo.analyticsOptions.getFromId(), options == null ? this.collector.createDefaultOptions() : options, null, this.version), "");
            }
        }
        return result;
    }

    @Override
    public ConnectLocalDeviceStateCollector.CollectResult<PlayerQueue> visitConnect(ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        // A connect session never yields a queue here, whatever its contents.
        return new ConnectLocalDeviceStateCollector.CollectResult<>(null, "connect playback");
    }
}
