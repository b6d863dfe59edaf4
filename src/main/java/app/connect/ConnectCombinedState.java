/*
 * Bundles the remote devices, playing state, queue state and appended-queue state received from a
 * connect device with the local time of receipt, as an immutable value with field-wise equals,
 * hashCode and toString. estimatePlayingState extrapolates playback progress from that receipt
 * time to the present moment. toPlayerState turns the appended-queue variant into a
 * PlaybackSnapshot of a queue or a radio. copy$default builds a changed copy, where bits of a mask
 * choose which arguments are replaced by the existing fields.
 */
package app.connect;

import app.format.LongTextUtils;
import strings.StringBuilderFactory;
import app.utils.SecurityUtilsKt;
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import playback.connect.PlaybackSnapshot;

public final class ConnectCombinedState {

    /**
     * Remote devices state
     */
    public final ConnectRemoteDevicesState devices;

    /**
     * Actual remote playing-state
     */
    public final RemotePlayingState playingState;

    /**
     * Actual remote queue-state
     */
    public final RemoteQueueState queueState;

    /**
     * Appended queue state (content, radio, default or unsupported)
     */
    public final ConnectAppendedQueueState queueAppendedState;

    /**
     * Local time when the remote playing-state was received
     */
    public final long localReceivingTimestampMs;

    /**
     * The four object arguments must be non-null, and checkNotNullParameter throws otherwise. The
     * timestamp is not checked, but estimatePlayingState subtracts it from
     * System.currentTimeMillis, so it is expected to come from that same clock.
     */
    public ConnectCombinedState(ConnectRemoteDevicesState devices, RemotePlayingState playingState, RemoteQueueState queueState, ConnectAppendedQueueState queueAppendedState, long localReceivingTimestampMs) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(playingState, "playingState");
        Intrinsics.checkNotNullParameter(queueState, "queueState");
        Intrinsics.checkNotNullParameter(queueAppendedState, "queueAppendedState");
        this.devices = devices;
        this.playingState = playingState;
        this.queueState = queueState;
        this.queueAppendedState = queueAppendedState;
        this.localReceivingTimestampMs = localReceivingTimestampMs;
    }

    /**
     * Mask bits: 1 keeps devices, 2 keeps playingState, 4 keeps queueState, 8 keeps
     * queueAppendedState and 16 keeps the timestamp from state, ignoring the passed argument. For
     * example, mask 18 (2 + 16) keeps playingState and the timestamp and takes the other three
     * from the arguments. The null checks run after substitution, so a null argument is accepted
     * only when its bit is set.
     */
    public static ConnectCombinedState copy$default(ConnectCombinedState state, ConnectRemoteDevicesState devices, RemotePlayingState playingState, RemoteQueueState queueState, ConnectAppendedQueueState queueAppendedState, long localReceivingTimestampMs, int mask) {
        if ((mask & 1) != 0) {
            devices = state.devices;
        }
        if ((mask & 2) != 0) {
            playingState = state.playingState;
        }
        if ((mask & 4) != 0) {
            queueState = state.queueState;
        }
        if ((mask & 8) != 0) {
            queueAppendedState = state.queueAppendedState;
        }
        if ((mask & 16) != 0) {
            localReceivingTimestampMs = state.localReceivingTimestampMs;
        }
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(playingState, "playingState");
        Intrinsics.checkNotNullParameter(queueState, "queueState");
        Intrinsics.checkNotNullParameter(queueAppendedState, "queueAppendedState");
        return new ConnectCombinedState(devices, playingState, queueState, queueAppendedState, localReceivingTimestampMs);
    }

    /**
     * Time estimated actual local-state of remote device
     */
    public final RemotePlayingState estimatePlayingState() {

        // Only a playing state is extrapolated; a paused state is returned as received because its
        // progress does not advance.
        if (playingState.getPlaying()) {
            final RemotePlayingState remoteState = playingState;
            // Wall time since receipt, scaled by playback speed: a state received 2000 ms ago at
            // speed factor 1.5 gains 3000 ms of progress.
            final double elapsed = (System.currentTimeMillis() - localReceivingTimestampMs) * remoteState.getSpeedFactor();
            // Clamped to the range 0 to durationMs, so a long gap or a clock moved backwards
            // cannot push progress past the track end or below zero. For example, 58000 + 3000
            // with a duration of 60000 gives 60000. The cast truncates fractional milliseconds.
            final long progressMs = SecurityUtilsKt.coerceIn((long) (elapsed + remoteState.getProgressMs()), 0L, remoteState.getDurationMs());

            // Only the progress changes; the other fields are the received ones.
            final RemotePlayingState localState = remoteState.copy(remoteState.getPlaying(), progressMs, remoteState.getDurationMs(), remoteState.getSpeedFactor(), remoteState.getSignature());
            return localState;
        }

        return playingState;
    }

    /**
     * Snapshot of the remote queue or radio; null for default and unsupported states
     */
    public final PlaybackSnapshot toPlayerState() {
        PlaybackSnapshot playbackSnapshot;

        // Default and unsupported appended states have no snapshot and yield null.
        if (queueAppendedState instanceof ConnectAppendedQueueState.DefaultState) {
            playbackSnapshot = null;
        } else if (queueAppendedState instanceof ConnectAppendedQueueState.UnsupportedState) {
            playbackSnapshot = null;
        } else if (queueAppendedState instanceof ConnectAppendedQueueState.ContentState) {

            // Play flag and progress are taken as received, not from estimatePlayingState. Index
            // and appended tracks come from the appended state, while shuffle and repeat come from
            // the content state's full queue rather than the queueState field.
            final ConnectAppendedQueueState.ContentState contentState = (ConnectAppendedQueueState.ContentState) queueAppendedState;
            final RemotePlayingState playingState = this.playingState;
            final RemoteQueueState remoteQueue = contentState.getFullState();

            final PlaybackSnapshot.QueueSnapshot queueState = new PlaybackSnapshot.QueueSnapshot(
                    contentState.getPlaybackDescription(),
                    playingState.getPlaying(),
                    playingState.getProgressMs(),
                    queueAppendedState.getFullState().getCurrentPlayableIndex(),
                    queueAppendedState.getAppendedTracks(),
                    remoteQueue.getShuffled(),
                    remoteQueue.getRepeat()
            );

            playbackSnapshot = queueState;

        } else if (queueAppendedState instanceof ConnectAppendedQueueState.RadioState) {
            // Same as the content branch but without shuffle and repeat, with the station in place
            // of the playback description.
            final ConnectAppendedQueueState.RadioState radioState = (ConnectAppendedQueueState.RadioState) queueAppendedState;
            final RemotePlayingState playingState = this.playingState;

            final PlaybackSnapshot.RadioSnapshot radioSnapshot = new PlaybackSnapshot.RadioSnapshot(
                    radioState.getStation(),
                    playingState.getPlaying(),
                    playingState.getProgressMs(),
                    queueAppendedState.getFullState().getCurrentPlayableIndex(),
                    queueAppendedState.getAppendedTracks()
            );

            playbackSnapshot = radioSnapshot;

        } else {
            // Any other subtype of the appended state throws instead of returning null.
            throw new NoWhenBranchMatchedException();
        }

        return playbackSnapshot;
    }

    /**
     * All five fields take part, including the receipt timestamp, so identical remote content
     * received at different moments compares unequal.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ConnectCombinedState)) {
            return false;
        }

        final ConnectCombinedState other2 = (ConnectCombinedState) other;
        if (!Intrinsics.areEqual(devices, other2.devices)) {
            return false;
        }

        if (!Intrinsics.areEqual(playingState, other2.playingState)) {
            return false;
        }

        if (!Intrinsics.areEqual(queueState, other2.queueState)) {
            return false;
        }

        if (!Intrinsics.areEqual(queueAppendedState, other2.queueAppendedState)) {
            return false;
        }

        return localReceivingTimestampMs == other2.localReceivingTimestampMs;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. The long timestamp is folded by XOR of its high and
        // low 32 bits, the same result as Long.hashCode.
        int iHashCode = ((((((devices.hashCode() * 31) + playingState.hashCode()) * 31) + queueState.hashCode()) * 31) + queueAppendedState.hashCode()) * 31;

        long j = localReceivingTimestampMs;
        return iHashCode + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public String toString() {
        // The final call receives the builder, the timestamp and the closing parenthesis, and
        // returns the finished text.
        final StringBuilder sb = StringBuilderFactory.create("ConnectCombinedState(devices=");
        sb.append(devices);

        sb.append(", playingState=");
        sb.append(playingState);

        sb.append(", queueState=");
        sb.append(queueState);

        sb.append(", queueAppendedState=");
        sb.append(queueAppendedState);

        sb.append(", localReceivingTimestampMs=");
        final String string = LongTextUtils.appendAndBuild(sb, localReceivingTimestampMs, ')');
        return string;
    }
}
