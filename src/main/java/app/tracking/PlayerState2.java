/*
 * Holds an immutable snapshot of player playback values: timing, position, buffering, tracks,
 * stall counts, frame counts, bandwidth and live offset. All fields are public and final and are
 * set once in the constructor. equals and hashCode cover the same 22 fields in the same order, so
 * two snapshots with equal values match as map keys or in sets. toString prints every field for
 * logs, under a few labels that differ from the field names. A new field must be added to the
 * constructor, equals, hashCode and toString together.
 */
package app.tracking;

import checks.Checks;
import strings.StringBuilderFactory;

import ru.yandex.video.data.Size;
import ru.yandex.video.data.StalledReason;
import ru.yandex.video.data.VideoType;
import ru.yandex.video.player.impl.tracking.event.AudioTrack;
import ru.yandex.video.player.impl.tracking.event.PlaybackState;
import ru.yandex.video.player.impl.tracking.event.TrackingAdType;
import ru.yandex.video.player.impl.tracking.event.VideoTrack;

/**
 * Data class representing the state of the player
 */
public final class PlayerState2 {
    public final long timestamp;

    public final TrackingAdType trackingAdType;
    public final boolean muted;
    public final long watchedTime;
    /**
     * Boxed, so it may be null when no position is known, unlike the primitive watchedTime, which
     * always holds a number.
     */
    public final Long currentPosition;
    public final long remainingBufferedTime;
    public final Long duration;

    public final VideoTrack currentVideo;
    public final VideoTrack maxVideoInPlaylist;
    public final Size videoSize;
    public final VideoType videoType;
    /**
     * A Boolean with three states: true, false, or null for not set.
     */
    public final Boolean adoptionTrackSelected;
    public final int totalStalledCount;
    public final long totalStalledTime;

    /**
     * droppedFrames and shownFrames are Integer and may be null, so readers must check before
     * unboxing.
     */
    public final Integer droppedFrames;
    public final Integer shownFrames;
    /**
     * The only reference field the constructor checks against null; hashCode calls its hashCode
     * without a null test and relies on that check.
     */
    public final PlaybackState playbackState;
    public final AudioTrack audioTrack;

    /**
     * Boxed like liveOffsetMs below, so either may be null; live itself is a primitive and is
     * always true or false.
     */
    public final Long bandwidthEstimate;
    public final Long liveOffsetMs;
    public final boolean live;
    public final StalledReason stalledReason;

    public PlayerState2(long timestamp, TrackingAdType trackingAdType,
                       boolean muted, long watchedTime,
                       Long currentPosition, long remainingBufferedTime,
                       Long duration,
                       VideoTrack currentVideo,
                       VideoTrack maxVideoInPlaylist,
                       Size videoSize,
                       VideoType videoType,
                       Boolean adoptionTrackSelected,
                       int totalStalledCount,
                       long totalStalledTime,
                       Integer droppedFrames,
                       Integer shownFrames,
                       PlaybackState playbackState,
                       AudioTrack audioTrack,
                       Long bandwidthEstimate,
                       Long liveOffsetMs,
                       boolean live,
                       StalledReason stalledReason) {
        // Every other argument is stored as given, nulls included, and no range checks are made on
        // times or counts.
        Checks.checkNotNull(playbackState, "playbackState");
        this.timestamp = timestamp;
        this.trackingAdType = trackingAdType;
        this.muted = muted;
        this.watchedTime = watchedTime;
        this.currentPosition = currentPosition;
        this.remainingBufferedTime = remainingBufferedTime;
        this.duration = duration;
        this.currentVideo = currentVideo;
        this.maxVideoInPlaylist = maxVideoInPlaylist;
        this.videoSize = videoSize;
        this.videoType = videoType;
        this.adoptionTrackSelected = adoptionTrackSelected;
        this.totalStalledCount = totalStalledCount;
        this.totalStalledTime = totalStalledTime;
        this.droppedFrames = droppedFrames;
        this.shownFrames = shownFrames;
        this.playbackState = playbackState;
        this.audioTrack = audioTrack;
        this.bandwidthEstimate = bandwidthEstimate;
        this.liveOffsetMs = liveOffsetMs;
        this.live = live;
        this.stalledReason = stalledReason;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check skips all 22 comparisons when an object is compared with itself.
        if (this == o) return true;
        // instanceof rejects null and any non-PlayerState2 object; since the class is final, no
        // subclass can break symmetry.
        if (!(o instanceof PlayerState2)) return false;

        PlayerState2 that = (PlayerState2) o;

        // Primitive and == or != fields compare by value or by reference, and the nullable object
        // fields go through Checks.areEqual; the method returns false at the first field that
        // differs.
        if (timestamp != that.timestamp) return false;
        if (trackingAdType != that.trackingAdType) return false;
        if (muted != that.muted) return false;
        if (watchedTime != that.watchedTime) return false;
        if (!Checks.areEqual(currentPosition, that.currentPosition)) return false;
        if (remainingBufferedTime != that.remainingBufferedTime) return false;
        if (!Checks.areEqual(duration, that.duration)) return false;
        if (!Checks.areEqual(currentVideo, that.currentVideo)) return false;
        if (!Checks.areEqual(maxVideoInPlaylist, that.maxVideoInPlaylist)) return false;
        if (!Checks.areEqual(videoSize, that.videoSize)) return false;
        if (videoType != that.videoType) return false;
        if (!Checks.areEqual(adoptionTrackSelected, that.adoptionTrackSelected)) return false;
        if (totalStalledCount != that.totalStalledCount) return false;
        if (totalStalledTime != that.totalStalledTime) return false;
        if (!Checks.areEqual(droppedFrames, that.droppedFrames)) return false;
        if (!Checks.areEqual(shownFrames, that.shownFrames)) return false;
        if (playbackState != that.playbackState) return false;
        if (!Checks.areEqual(audioTrack, that.audioTrack)) return false;
        if (!Checks.areEqual(bandwidthEstimate, that.bandwidthEstimate)) return false;
        if (!Checks.areEqual(liveOffsetMs, that.liveOffsetMs)) return false;
        if (live != that.live) return false;
        // The last field decides the result only when all earlier fields matched.
        return stalledReason == that.stalledReason;
    }

    @Override
    public int hashCode() {
        // A long is folded to an int by XOR of its high and low halves: a timestamp of
        // 0x1_0000_0002 gives 0x1_0000_0003 after the XOR, and the int cast keeps 3.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        // Each later field multiplies the running result by 31 and adds its own hash, with 0 for
        // null and 1 or 0 for a boolean, so field order changes the hash.
        result = 31 * result + (trackingAdType != null ? trackingAdType.hashCode() : 0);
        result = 31 * result + (muted ? 1 : 0);
        result = 31 * result + (int) (watchedTime ^ (watchedTime >>> 32));
        result = 31 * result + (currentPosition != null ? currentPosition.hashCode() : 0);
        result = 31 * result + (int) (remainingBufferedTime ^ (remainingBufferedTime >>> 32));
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (currentVideo != null ? currentVideo.hashCode() : 0);
        result = 31 * result + (maxVideoInPlaylist != null ? maxVideoInPlaylist.hashCode() : 0);
        result = 31 * result + (videoSize != null ? videoSize.hashCode() : 0);
        result = 31 * result + (videoType != null ? videoType.hashCode() : 0);
        result = 31 * result + (adoptionTrackSelected != null ? adoptionTrackSelected.hashCode() : 0);
        // An int field adds its own value directly, with no folding.
        result = 31 * result + totalStalledCount;
        result = 31 * result + (int) (totalStalledTime ^ (totalStalledTime >>> 32));
        result = 31 * result + (droppedFrames != null ? droppedFrames.hashCode() : 0);
        result = 31 * result + (shownFrames != null ? shownFrames.hashCode() : 0);
        // No null guard here, unlike the neighbouring fields, because the constructor checks
        // playbackState.
        result = 31 * result + playbackState.hashCode();
        result = 31 * result + (audioTrack != null ? audioTrack.hashCode() : 0);
        result = 31 * result + (bandwidthEstimate != null ? bandwidthEstimate.hashCode() : 0);
        result = 31 * result + (liveOffsetMs != null ? liveOffsetMs.hashCode() : 0);
        result = 31 * result + (live ? 1 : 0);
        result = 31 * result + (stalledReason != null ? stalledReason.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output opens with "PlayerState(" and lists fields in declaration order, but
        // videoSize is printed as "capping", muted as "isMuted", live as "isLive" and
        // adoptionTrackSelected as "isSelectedAdoptionTrackSelection"; anything that parses these
        // logs must use the printed labels.
        return StringBuilderFactory.newBuilder("PlayerState(timestamp=").append(timestamp)
                .append(", trackingAdType=").append(trackingAdType)
                .append(", isMuted=").append(muted)
                .append(", watchedTime=").append(watchedTime)
                .append(", currentPosition=").append(currentPosition)
                .append(", remainingBufferedTime=").append(remainingBufferedTime)
                .append(", duration=").append(duration)
                .append(", currentVideo=").append(currentVideo)
                .append(", maxVideoInPlaylist=").append(maxVideoInPlaylist)
                .append(", capping=").append(videoSize)
                .append(", videoType=").append(videoType)
                .append(", isSelectedAdoptionTrackSelection=").append(adoptionTrackSelected)
                .append(", totalStalledCount=").append(totalStalledCount)
                .append(", totalStalledTime=").append(totalStalledTime)
                .append(", droppedFrames=").append(droppedFrames)
                .append(", shownFrames=").append(shownFrames)
                .append(", playbackState=").append(playbackState)
                .append(", audioTrack=").append(audioTrack)
                .append(", bandwidthEstimate=").append(bandwidthEstimate)
                .append(", liveOffsetMs=").append(liveOffsetMs)
                .append(", isLive=").append(live)
                .append(", stalledReason=").append(stalledReason)
                .append(')').toString();
    }
}
