/*
 * Reconciles the local player with a remote appended-queue state that arrives over the connect
 * link, acting as a visitor over three playback kinds. A connect playback is left as is. A local
 * queue playback is updated in place or replaced, depending on whether its queue counts as the
 * same as the remote one. A radio playback is stepped or jumped to the remote current track,
 * replaced, handed to a fallback, or left alone. The controller and the state are fixed at
 * construction, so one instance serves one state, and each visit returns Unit.INSTANCE after
 * issuing its controller call or playback command.
 */
package music.connect.queue;

import kotlin.Unit;

import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.domain.active.ConnectPlaybackController;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState;
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.playback.PlaybackId;
import com.yandex.music.sdk.radio.Radio;
import com.yandex.music.sdk.radio.RadioPlaybackQueue;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;
import com.yandex.music.sdk.radio.currentstation.Station;

import playback2.BaseTrack;
import playback2.IndexedTrack;

import radio.station.RadioStationInfo;

import playback.control3.PlaybackVisitor;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Brings the local playback in line with a remote appended-queue state. Every visit returns Unit.INSTANCE.
 */
public final class AppendedQueueSync implements PlaybackVisitor {

    /**
     * Receives every resulting action: in-place queue updates, launches of a new playback and
     * fallbacks.
     */
    public final ConnectPlaybackController controller;

    /**
     * Remote snapshot being applied; its playback id and its subtype (content, radio, unsupported,
     * default) choose the branch taken in each visit.
     */
    public final ConnectAppendedQueueState state;

    public AppendedQueueSync(
        ConnectPlaybackController controller,
        ConnectAppendedQueueState state) {
        this.controller = controller;
        this.state = state;
    }

    /**
     * A connect playback is already the remote side, so there is nothing to align.
     */
    @Override
    public Object visitConnect(ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return Unit.INSTANCE;
    }

    /**
     * First decides whether the local queue and the remote state describe the same queue, then
     * either applies the state to the running playback or starts a new one.
     */
    @Override
    public Object visitPlayback(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        PlaybackId id = playback.getPlaybackId();
        PlaybackId stateId = this.state.getPlaybackId();
        // Stays false whenever either id is null, which sends the flow to the not-same branch
        // below.
        boolean sameQueue = false;
        if (id != null && stateId != null) {
            // Reference identity is only a shortcut; distinct but equal ids are handled by the
            // type-specific checks that follow.
            if (id == stateId) {
                sameQueue = true;
            } else if (id instanceof PlaybackId.PlaybackQueueId) {
                ContentId contentId = ((PlaybackId.PlaybackQueueId) id).getContentId();
                // Album, artist and playlist queues count as the same only when Intrinsics.areEqual holds for
                // the full ids.
                if (contentId instanceof ContentId.AlbumId) {
                    sameQueue = Intrinsics.areEqual(id, stateId);
                } else if (contentId instanceof ContentId.ArtistId) {
                    sameQueue = Intrinsics.areEqual(id, stateId);
                } else if (contentId instanceof ContentId.PlaylistId) {
                    sameQueue = Intrinsics.areEqual(id, stateId);
                } else {
                    if (!(contentId instanceof ContentId.TracksId)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // any tracks queue matches another tracks queue, never a radio
                    if (stateId instanceof PlaybackId.PlaybackQueueId) {
                        // Only the content kind is compared here, not the track lists, so two
                        // different tracks queues still count as the same and are then reconciled
                        // through updateQueue.
                        sameQueue = ((PlaybackId.PlaybackQueueId) stateId).getContentId() instanceof ContentId.TracksId;
                    } else if (!(stateId instanceof PlaybackId.PlaybackRadioId)) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            } else {
                if (!(id instanceof PlaybackId.PlaybackRadioId)) {
                    throw new NoWhenBranchMatchedException();
                }
                sameQueue = Intrinsics.areEqual(id, stateId);
            }
        }

        // Same queue: a content state is merged into the running playback; a radio state is not
        // merged, and a new playback of it is launched instead.
        if (sameQueue) {
            ConnectAppendedQueueState state = this.state;
            if (state instanceof ConnectAppendedQueueState.ContentState) {
                this.controller.updateQueue(playback, (ConnectAppendedQueueState.ContentState) state);
            } else if (state instanceof ConnectAppendedQueueState.RadioState) {
                this.controller.launchNewPlaybackOf(state);
            } else if (state instanceof ConnectAppendedQueueState.UnsupportedState) {
                // An unsupported state is passed to the controller's fallback rather than played.
                this.controller.launchFallbackOf(state);
            } else if (state instanceof ConnectAppendedQueueState.DefaultState) {
                // nothing to sync for the default state
            }
        } else {
            // Queues differ. The running playback is still reused only when the remote state is a
            // content state over a tracks queue and both sides are on the same current track.
            // Every other case launches a new playback.
            PlaybackId playbackId = this.state.getPlaybackId();
            String identifier = null;
            PlaybackId.PlaybackQueueId queueId;
            if (playbackId instanceof PlaybackId.PlaybackQueueId) {
                queueId = (PlaybackId.PlaybackQueueId) playbackId;
            } else {
                queueId = null;
            }

            ContentId contentId;
            if (queueId == null) {
                contentId = null;
            } else {
                contentId = queueId.getContentId();
            }

            if (contentId instanceof ContentId.TracksId) {
                ConnectAppendedQueueState state = this.state;
                if (state instanceof ConnectAppendedQueueState.ContentState) {
                    ConnectRemotePlayable remotePlayable = state.getFullState().getCurrentPlayable();
                    CompositeTrackId remoteTrackId;
                    String remoteIdentifier;
                    // The remote track id string, or null when there is no current playable or it
                    // carries no track id.
                    if (remotePlayable != null && (remoteTrackId = remotePlayable.getTrackId()) != null) {
                        remoteIdentifier = remoteTrackId.trackId;
                    } else {
                        remoteIdentifier = null;
                    }

                    // The local current track id is read from the playback's conductor and stays
                    // null when nothing is loaded.
                    BaseTrack currentTrack = playback.conductor.getCurrentTrack();
                    if (currentTrack != null) {
                        CompositeTrackId currentTrackId = currentTrack.getTrackId();
                        if (currentTrackId != null) {
                            identifier = currentTrackId.trackId;
                        }
                    }

                    // areEqual treats two nulls as equal, so a remote state with no current track
                    // and an idle local player also lead to updateQueue. Example: remote "123"
                    // against local "123" updates in place; "123" against "456" launches anew.
                    if (Intrinsics.areEqual(remoteIdentifier, identifier)) {
                        this.controller.updateQueue(playback, (ConnectAppendedQueueState.ContentState) this.state);
                    } else {
                        this.controller.launchNewPlaybackOf(this.state);
                    }
                } else {
                    this.controller.launchNewPlaybackOf(this.state);
                }
            } else {
                this.controller.launchNewPlaybackOf(this.state);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Aligns a local radio with the remote state when both carry the same playback id; otherwise
     * replaces the radio.
     */
    @Override
    public Object visitRadio(Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        // Compared with areEqual, so two null ids also take the same-id branch.
        if (Intrinsics.areEqual(playback.getPlaybackId(), this.state.getPlaybackId())) {
            ConnectAppendedQueueState state = this.state;
            if (state instanceof ConnectAppendedQueueState.ContentState) {
                // A content state is never merged into a radio playback; it always gets a new
                // playback.
                this.controller.launchNewPlaybackOf(state);
            } else if (state instanceof ConnectAppendedQueueState.RadioState) {
                ConnectPlaybackController controller = this.controller;
                ConnectAppendedQueueState.RadioState radioState = (ConnectAppendedQueueState.RadioState) state;
                RadioPlaybackQueue radioQueue = playback.getQueue();
                RadioStationId stationId = null;
                // Without a queue, the only effect is the call below; no playback is launched or
                // moved.
                if (radioQueue == null) {
                    androidx.core.view.b_2.a("there is no current queue found in radio playback", null, 2);
                } else {
                    List<IndexedTrack> indexedTracks = radioQueue.getTracks();
                    // An empty local radio queue has no track to align with, so the remote radio
                    // state is launched anew.
                    if (indexedTracks.isEmpty()) {
                        controller.launchNewPlaybackOf(radioState);
                    } else {
                        RadioStationInfo stationInfo = playback.getCurrentStation();
                        if (stationInfo != null) {
                            Station station = stationInfo.station;
                            if (station != null) {
                                stationId = station.getId();
                            }
                        }

                        Intrinsics.areEqual(stationId, radioState.getStation().station.getId());
                        ConnectRemotePlayable remotePlayable = radioState.getFullState().getCurrentPlayable();
                        if (remotePlayable != null) {
                            // look for the target around the current track first
                            int currentIndex = radioQueue.currentIndex;
                            int previousIndex = currentIndex - 1;
                            // The window bounds are clamped to the queue: from = max(currentIndex
                            // - 1, 0) and to = min(currentIndex + 2, size). Example: currentIndex
                            // 5 in 20 tracks gives indices 4, 5 and 6; currentIndex 0 gives
                            // indices 0 and 1.
                            int from = previousIndex < 0 ? 0 : previousIndex;
                            int to = currentIndex + 2;
                            int size = indexedTracks.size();
                            List<IndexedTrack> allowedTracks = indexedTracks.subList(from, to > size ? size : to);
                            // Position of the current track inside the window, normally 1, or 0
                            // when the window starts at it; indexOf uses equals and returns the
                            // first match.
                            int indexOfCurrent = allowedTracks.indexOf(radioQueue.getCurrentTrack());
                            Iterator<IndexedTrack> iterator = allowedTracks.iterator();
                            int targetIndex = 0;

                            // Finds the window position of the first track whose id equals the
                            // remote playable's id, or -1 when none matches.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    targetIndex = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(iterator.next().getTrackId(), remotePlayable.getTrackId())) {
                                    break;
                                }
                                targetIndex++;
                            }

                            // a target outside the nearby tracks is searched in the whole queue
                            int offset = targetIndex != -1 ? targetIndex - indexOfCurrent : Integer.MIN_VALUE;

                            // The offset is the remote track's position relative to the current
                            // one. Example: for window [4, 5, 6] with current at position 1 and
                            // the remote track at index 6, the offset is 2 - 1 = 1, so next() is
                            // called. Offsets other than -1, 0 and 1, including Integer.MIN_VALUE
                            // for not found, go to the default branch.
                            switch (offset) {
                                case -1:
                                    playback.previous();
                                    ConnectLogTags.controllerTag.debug(() -> "queue state -- radio previous");
                                    break;
                                // The remote track is already current, so nothing moves. A size
                                // mismatch between the local tracks and the state's appended
                                // tracks is only logged.
                                case 0:
                                    if (radioQueue.getTracks().size() != radioState.getAppendedTracks().size()) {
                                        ConnectLogTags.controllerTag.warn(() -> "queue state -- radio queue size differs");
                                        androidx.core.view.b_2.a("radio state - identity");
                                    }
                                    break;
                                case 1:
                                    playback.next();
                                    ConnectLogTags.controllerTag.debug(() -> "queue state -- radio next");
                                    break;
                                // Scans the whole queue from the end, so the last occurrence of
                                // the remote track id wins when it appears more than once.
                                default:
                                    List<IndexedTrack> queueTracks = radioQueue.getTracks();
                                    ListIterator<IndexedTrack> reverseIterator = queueTracks.listIterator(queueTracks.size());
                                    int lastTrackIndex = -1;

                                    while (reverseIterator.hasPrevious()) {
                                        if (Intrinsics.areEqual(reverseIterator.previous().getTrackId(), remotePlayable.getTrackId())) {
                                            // After previous() returns an element, nextIndex()
                                            // equals that element's index. Example: in 10 tracks,
                                            // a match at index 7 yields 7.
                                            lastTrackIndex = reverseIterator.nextIndex();
                                            break;
                                        }
                                    }

                                    // lastTrackIndex stays -1 when nothing matched; the remote
                                    // radio is then relaunched, and the miss is logged with both
                                    // sides.
                                    if (lastTrackIndex >= 0 && lastTrackIndex < radioQueue.getTracks().size()) {
                                        playback.setIndex(lastTrackIndex);
                                        ConnectLogTags.controllerTag.debug(() -> "queue state -- radio skip to the remote track");
                                    } else {
                                        controller.launchNewPlaybackOf(radioState);
                                        ConnectLogTags.controllerTag.warn(() -> "queue state -- radio track not found: " + remotePlayable + " in " + indexedTracks);
                                    }
                                    break;
                            }
                        } else {
                            // With no remote current playable, the radio keeps playing unchanged
                            // and only a warning is logged.
                            ConnectLogTags.controllerTag.warn(() -> "queue state -- radio without current playable");
                        }
                    }
                }
            } else if (state instanceof ConnectAppendedQueueState.UnsupportedState) {
                this.controller.launchFallbackOf(state);
            } else if (state instanceof ConnectAppendedQueueState.DefaultState) {
                // nothing to sync for the default state
            }
        } else {
            // The playback ids differ, so the local radio is replaced by a new playback of the
            // remote state, whatever its subtype.
            this.controller.launchNewPlaybackOf(this.state);
        }

        return Unit.INSTANCE;
    }
}
