/*
 * Converts queue state in both directions between the local RemoteQueueState and the protobuf
 * PlayerQueue. toPlayerQueue flattens the content id into an entity id, type and context, maps
 * every playable, and wraps the repeat mode and shuffle indices into their messages before handing
 * them to PlayerQueueFactory.create. fromPlayerQueue rebuilds a typed content id from the entity
 * type and id and falls back to a generic OtherId when the id cannot be parsed. It then rebuilds
 * each playable with fallbacks for its source, album id and type, and stamps an update signature
 * built from the version and the local device id. Both methods are static and share no state.
 */
package app.connect;

import com.google.protobuf.StringValue;
import com.yandex.media.cyvitec.service.Playable;
import com.yandex.media.cyvitec.service.PlayerQueue;
import com.yandex.media.cyvitec.service.PlayerStateOptions;
import com.yandex.media.cyvitec.service.Shuffle;
import com.yandex.media.cyvitec.service.UpdateVersion;
import com.yandex.music.sdk.connect.model.ConnectContentId;
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable;
import com.yandex.music.sdk.connect.model.ConnectRemoteUpdateSignature;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.playback.conductor.RepeatMode;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;
import app.text2.StringUtils;

import app.interpolation.ModelMappersKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import queue.PlayerQueueFactory;

/**
 * Converts queue state both ways between the local RemoteQueueState and the Cyvitec protobuf
 * PlayerQueue.
 */
public final class QueueConverter {

    /**
     * Builds the outgoing queue; the version is passed through unchanged to the factory. Each
     * content type sends its own id except VARIOUS_TRACKS, whose tracks travel only as the
     * playable list.
     */
    public static final PlayerQueue toPlayerQueue(RemoteQueueState state, UpdateVersion version) {
        ConnectContentId.Type contentType = state.getContentId().getType();
        String entityId;
        switch (contentType) {
            case RADIO:
                entityId = state.getContentId().getId();
                break;
            case ALBUM:
                entityId = state.getContentId().getId();
                break;
            case ARTIST:
                entityId = state.getContentId().getId();
                break;
            case PLAYLIST:
                entityId = state.getContentId().getId();
                break;
            case VARIOUS_TRACKS:
                // An empty id is sent for track lists; fromPlayerQueue keeps this empty id for
                // VARIOUS_TRACKS and rebuilds the tracks id from the playables instead.
                entityId = "";
                break;
            case GENERATIVE:
                entityId = state.getContentId().getId();
                break;
            case FM_RADIO:
                entityId = state.getContentId().getId();
                break;
            case UNKNOWN:
                entityId = state.getContentId().getId();
                break;
            default:
                // Unreachable while every enum constant has a case; it throws if a constant is
                // added without updating this switch.
                throw new NoWhenBranchMatchedException();
        }

        PlayerQueue.EntityType entityType = ConnectContentMappingKt.toEntityType(state.getContentId().getType());
        PlayerQueue.EntityContext entityContext = ConnectContentMappingKt.toEntityContext(state.getContentId());
        int currentPlayableIndex = state.getCurrentPlayableIndex();

        String from;
        // Only radio queues carry a queue-level source, copied from the first playable; a radio
        // queue with no playables, and every other type, sends null.
        switch (state.getContentId().getType()) {
            case RADIO: {
                ConnectRemotePlayable first = CollectionsKt.firstOrNull(state.getPlayables());
                if (first == null) {
                    from = null;
                    break;
                }
                from = first.getFrom();
                break;
            }
            case ALBUM:
            case ARTIST:
            case PLAYLIST:
            case VARIOUS_TRACKS:
            case GENERATIVE:
            case FM_RADIO:
            case UNKNOWN:
                from = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        List<ConnectRemotePlayable> playables = state.getPlayables();
        // The list is pre-sized to the playable count so that adding the converted items does not
        // grow it; order is kept, so indices still match currentPlayableIndex and the shuffle
        // indices.
        ArrayList<Playable> playableList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playables, 10));
        for (ConnectRemotePlayable playable : playables) {
            playableList.add(ConnectRemotePlayableKt.toPlayable(playable));
        }

        PlayerStateOptions.RepeatMode repeatMode = RepeatModeKt.toRepeatMode(state.getRepeat());
        PlayerStateOptions options = PlayerStateOptions.newBuilder().setRepeatMode(repeatMode).build();

        List<Integer> shuffleIndices = state.getShuffleIndices();
        Shuffle shuffle;
        // No shuffle indices means no Shuffle message at all, rather than an empty one, which
        // fromPlayerQueue reads back as an empty list.
        if (shuffleIndices == null) {
            shuffle = null;
        } else {
            shuffle = Shuffle.newBuilder().addAllPlayableIndices(shuffleIndices).build();
        }

        return PlayerQueueFactory.create(entityId, entityType, entityContext, currentPlayableIndex, playableList, from,
                options, shuffle, version);
    }

    /**
     * Rebuilds local state from a received queue; selfDeviceId is used only for the update
     * signature, so the result can be told apart from this device's own updates.
     */
    public static final RemoteQueueState fromPlayerQueue(PlayerQueue remoteQueue, String selfDeviceId) {
        PlayerQueue.EntityType entityType = remoteQueue.getEntityType();
        ConnectContentId.Type type;
        switch (entityType) {
            case RADIO:
                type = ConnectContentId.Type.RADIO;
                break;
            case ALBUM:
                type = ConnectContentId.Type.ALBUM;
                break;
            case ARTIST:
                type = ConnectContentId.Type.ARTIST;
                break;
            case PLAYLIST:
                type = ConnectContentId.Type.PLAYLIST;
                break;
            case VARIOUS:
                type = ConnectContentId.Type.VARIOUS_TRACKS;
                break;
            case GENERATIVE:
                type = ConnectContentId.Type.GENERATIVE;
                break;
            case FM_RADIO:
                type = ConnectContentId.Type.FM_RADIO;
                break;
            // Unspecified and unrecognized wire values both collapse to UNKNOWN, so a newer entity
            // type is still accepted.
            case UNSPECIFIED:
            case UNRECOGNIZED:
                type = ConnectContentId.Type.UNKNOWN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String rawEntityId = remoteQueue.getEntityId();
        // The header starts as a generic OtherId and stays that way when the id is dropped as
        // blank, when a radio or playlist id cannot be split, or for GENERATIVE, FM_RADIO and
        // UNKNOWN.
        ConnectContentId header = new ConnectContentId.OtherId(rawEntityId == null ? "" : rawEntityId, type);

        // Blank ids are dropped, except for track lists.
        String nullableId = remoteQueue.getEntityId();
        // VARIOUS_TRACKS is exempt because toPlayerQueue always sends an empty id for it, and its
        // header is built from the playables.
        if (nullableId == null || (type != ConnectContentId.Type.VARIOUS_TRACKS && StringUtils.isBlank(nullableId))) {
            nullableId = null;
        }

        if (nullableId != null) {
            switch (type) {
                case RADIO: {
                    Objects.requireNonNull(RadioStationId.CREATOR);
                    // Splitting on ':' with no limit means "genre:rock" gives a station id from
                    // "genre" and "rock", while "rock" gives one part and leaves the OtherId
                    // header. For "a:b:c" only "a" and "b" are used.
                    List<String> parts = StringsKt.split(nullableId, new String[]{":"}, false, 0);
                    if (parts.size() <= 1) {
                        parts = null;
                    }
                    RadioStationId stationId;
                    if (parts == null) {
                        stationId = null;
                    } else {
                        stationId = new RadioStationId(parts.get(0), parts.get(1));
                    }
                    if (stationId == null) {
                        break;
                    }
                    header = new ConnectContentId.RadioId(stationId);
                    break;
                }
                case ALBUM:
                    header = new ConnectContentId.QueueId(new ContentId.AlbumId(nullableId));
                    break;
                case ARTIST:
                    header = new ConnectContentId.QueueId(new ContentId.ArtistId(nullableId));
                    break;
                case PLAYLIST: {
                    Objects.requireNonNull(ContentId.PlaylistId.CREATOR);
                    // Same rule as radio: an id with at least one ':' becomes a PlaylistId from
                    // its first two parts, and any other id keeps the OtherId header.
                    List<String> parts = StringsKt.split(nullableId, new String[]{":"}, false, 0);
                    if (parts.size() <= 1) {
                        parts = null;
                    }
                    ContentId.PlaylistId playlistId;
                    if (parts == null) {
                        playlistId = null;
                    } else {
                        playlistId = new ContentId.PlaylistId(parts.get(0), parts.get(1));
                    }
                    if (playlistId == null) {
                        break;
                    }
                    header = new ConnectContentId.QueueId(playlistId);
                    break;
                }
                case VARIOUS_TRACKS: {
                    // Track ids are parsed from each playable's id, with a missing id treated as
                    // "", and its album id, keeping queue order.
                    List<Playable> playableListList = remoteQueue.getPlayableListList();
                    List trackIds;
                    if (playableListList == null) {
                        trackIds = null;
                    } else {
                        ArrayList<CompositeTrackId> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playableListList, 10));
                        trackIds = mapped;
                        for (Playable playable : playableListList) {
                            String playableId = playable.getPlayableId();
                            if (playableId == null) {
                                playableId = "";
                            }
                            mapped.add(CompositeTrackId.CREATOR.parse(playableId, playable.getAlbumIdOptional().getValue()));
                        }
                    }
                    if (trackIds == null) {
                        trackIds = CollectionsKt.emptyList();
                    }

                    ContentId.TracksId.Type tracksType;
                    // Both BASED_ON_ENTITY_BY_DEFAULT and unrecognized contexts become the plain
                    // VARIOUS track list.
                    switch (remoteQueue.getEntityContext()) {
                        case USER_TRACKS:
                            tracksType = ContentId.TracksId.Type.MY_TRACKS;
                            break;
                        case BASED_ON_ENTITY_BY_DEFAULT:
                            tracksType = ContentId.TracksId.Type.VARIOUS;
                            break;
                        case DOWNLOADED_TRACKS:
                            tracksType = ContentId.TracksId.Type.MY_DOWNLOADS;
                            break;
                        case SEARCH:
                            tracksType = ContentId.TracksId.Type.SEARCH;
                            break;
                        case UNRECOGNIZED:
                            tracksType = ContentId.TracksId.Type.VARIOUS;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    header = new ConnectContentId.QueueId(new ContentId.TracksId(trackIds, tracksType));
                    break;
                }
                case GENERATIVE:
                case FM_RADIO:
                case UNKNOWN:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // A queue-level album id exists only for album queues; below it takes priority over each
        // playable's own album id.
        String albumId = header.getId();
        if (header.getType() != ConnectContentId.Type.ALBUM) {
            albumId = null;
        }

        // A blank queue source becomes null here, and each playable then falls back to "connect".
        String from = ConnectRemotePlayableKt.nullIfBlank(remoteQueue.getFromOptional().getValue());

        RepeatMode repeatMode;
        // NONE, unspecified and unrecognized all mean no repeat.
        switch (remoteQueue.getOptions().getRepeatMode()) {
            case ONE:
                repeatMode = RepeatMode.ONE;
                break;
            case ALL:
                repeatMode = RepeatMode.ALL;
                break;
            case NONE:
            case UNSPECIFIED:
            case UNRECOGNIZED:
                repeatMode = RepeatMode.NONE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        List<Playable> playableListList = remoteQueue.getPlayableListList();
        int trackCount = playableListList == null ? 0 : playableListList.size();

        Shuffle shuffleOptional = remoteQueue.getShuffleOptional();
        List<Integer> playableIndicesList;
        List<Integer> indices;
        // The indices are copied, so the resulting state does not hold the protobuf's list.
        if (shuffleOptional != null && (playableIndicesList = shuffleOptional.getPlayableIndicesList()) != null) {
            indices = CollectionsKt.toList(playableIndicesList);
        } else {
            indices = null;
        }
        // Only a non-empty shuffle of the wrong length reaches this call; its message holds the
        // track count and the indices joined by ", ".
        if (indices != null && !indices.isEmpty() && indices.size() != trackCount) {
            androidx.core.view.b_2.a(androidx.constraintlayout.core.motion.a_2.a(android.support.v4.media.a_2.a("got ",
                    trackCount, " tracks, and strange shuffle=["),
                    CollectionsKt.joinToString(indices, ", ", "", "", -1, "...", null), ']'), null, 2);
        }
        // The shuffle is kept only when its length equals the track count. With 5 tracks, 5
        // indices are kept and 4 become null. An empty list survives only with 0 tracks.
        List<Integer> shuffleIndices = indices == null || indices.size() != trackCount ? null : indices;

        int currentPlayableIndex = remoteQueue.getCurrentPlayableIndex();

        List<Playable> playableList = remoteQueue.getPlayableListList();
        ArrayList<ConnectRemotePlayable> playables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playableList, 10));
        for (Playable playable : playableList) {
            // A queue without a source labels its playables "connect".
            String queueFrom = from == null ? "connect" : from;
            String title = playable.getTitle();
            if (title == null) {
                title = "";
            }
            // Source fallback order: the playable's own non-blank source, then the queue source or
            // "connect", then "unknown".
            String playableFrom = ConnectRemotePlayableKt.nullIfBlank(playable.getFrom());
            if (playableFrom == null) {
                playableFrom = ConnectRemotePlayableKt.nullIfBlank(queueFrom);
                if (playableFrom == null) {
                    playableFrom = "unknown";
                }
            }
            // In an album queue every playable gets the queue's album id. Otherwise the playable's
            // own album id is used unless it contains ':', so "123" is kept and "123:456" is
            // dropped.
            String playableAlbumId = ConnectRemotePlayableKt.nullIfBlank(albumId);
            if (playableAlbumId == null) {
                StringValue albumIdOptional = playable.getAlbumIdOptional();
                String ownAlbumId;
                if (albumIdOptional == null || (ownAlbumId = albumIdOptional.getValue()) == null
                        || StringsKt.contains(ownAlbumId, ':', false)) {
                    ownAlbumId = null;
                }
                playableAlbumId = ConnectRemotePlayableKt.nullIfBlank(ownAlbumId);
            }
            String coverUrl = ConnectRemotePlayableKt.nullIfBlank(playable.getCoverUrlOptional().getValue());

            ConnectRemotePlayable.Type playableType;
            // Unspecified and unrecognized playable types both become UNKNOWN and are converted by
            // the generic path below.
            switch (playable.getPlayableType()) {
                case TRACK:
                    playableType = ConnectRemotePlayable.Type.TRACK;
                    break;
                case LOCAL_TRACK:
                    playableType = ConnectRemotePlayable.Type.LOCAL_TRACK;
                    break;
                case INFINITE:
                    playableType = ConnectRemotePlayable.Type.INFINITE;
                    break;
                case UNSPECIFIED:
                case UNRECOGNIZED:
                    playableType = ConnectRemotePlayable.Type.UNKNOWN;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            ConnectRemotePlayable remotePlayable;
            switch (playableType) {
                case TRACK: {
                    // A catalog track needs a non-blank id; without one it is converted like an
                    // unknown playable, keeping the source, title, album id and cover.
                    String trackId = ConnectRemotePlayableKt.nullIfBlank(playable.getPlayableId());
                    if (trackId == null) {
                        remotePlayable = ConnectRemotePlayableKt.unknownRemotePlayable(playable, playableFrom, title,
                                playableAlbumId, coverUrl);
                        break;
                    }
                    if (StringUtils.isBlank(trackId)) {
                        androidx.core.view.b_2.a("broken connect catalog track converter", null, 2);
                    }
                    // The composite id combines the track id with the album id chosen above, which
                    // may be null.
                    CompositeTrackId compositeTrackId = CompositeTrackId.CREATOR.parse(trackId, playableAlbumId);
                    remotePlayable = new ConnectRemotePlayable(compositeTrackId, ConnectRemotePlayable.Type.TRACK,
                            playableFrom, title, coverUrl);
                    break;
                }
                // Local, infinite and unknown playables all use the generic conversion with the
                // same fields as a TRACK without an id.
                case LOCAL_TRACK:
                    remotePlayable = ConnectRemotePlayableKt.unknownRemotePlayable(playable, playableFrom, title,
                            playableAlbumId, coverUrl);
                    break;
                case INFINITE:
                    remotePlayable = ConnectRemotePlayableKt.unknownRemotePlayable(playable, playableFrom, title,
                            playableAlbumId, coverUrl);
                    break;
                case UNKNOWN:
                    remotePlayable = ConnectRemotePlayableKt.unknownRemotePlayable(playable, playableFrom, title,
                            playableAlbumId, coverUrl);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            playables.add(remotePlayable);
        }

        // The signature pairs the queue's version with this device's id.
        ConnectRemoteUpdateSignature updateSignature =
                ModelMappersKt.toRemoteUpdateSignature(remoteQueue.getVersion(), selfDeviceId);
        return new RemoteQueueState(header, currentPlayableIndex, playables, shuffleIndices, repeatMode, updateSignature);
    }

}
