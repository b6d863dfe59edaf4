/*
 * Assembles point-in-time copies of playback state, preferring the locally stored playerQueue,
 * playerState or playingStatus and falling back to the matching part of the stored putResponse.
 * Every playing status it hands out has progressMs moved forward by the wall-clock time elapsed
 * since a reference time, unless paused. buildPutResponse calls buildPlayerState, which calls
 * buildPlayingStatus and buildPlayerQueue, and all four read the fields only while holding lock.
 */
package app.cyvitec;

import com.android.billingclient.api.b0_2;
import com.google.protobuf.GeneratedMessageLite;
import com.yandex.media.cyvitec.service.PlayerQueueInject;
import com.yandex.media.cyvitec.service.PlayerState;
import com.yandex.media.cyvitec.service.PlayingStatus;
import com.yandex.media.cyvitec.service.PutCyvitecStateResponse;

import app.utils.SecurityUtilsKt;

import java.util.concurrent.locks.ReentrantLock;

import runtime.Checks;

public final class CyvitecStateHolder {
    public PlayerQueueInject playerQueue;
    public long queueOffsetMs;
    public PutCyvitecStateResponse putResponse;
    public long statusOffsetMs;
    /**
     * Reentrant because buildPutResponse locks it and then calls buildPlayerState, which locks
     * again and calls the other two builders; a non-reentrant lock would deadlock on those nested
     * lock() calls.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public PlayerState playerState = null;
    public PlayingStatus playingStatus = null;
    /**
     * Reference time for advanceProgress and one of the candidates for the response timestamp in
     * buildPutResponse.
     */
    public long lastUpdateMs = 0;

    // Unless paused, moves the progress forward by the time passed since the later of lastUpdateMs and updatedAtMs
    public final PlayingStatus advanceProgress(PlayingStatus playingStatus, long updatedAtMs) {
        PlayingStatus.Builder newBuilder = PlayingStatus.newBuilder(playingStatus);
        // Example: progressMs 10000, lastUpdateMs 5000, updatedAtMs 7000 and current time 9000
        // give 9000 - 7000 = 2000, so an unpaused status gets 10000 plus atLeast(2000, 0) while a
        // paused one stays at 10000. This method takes no lock itself; here it is only called from
        // methods already holding it.
        long progressMs = playingStatus.getPaused() ? playingStatus.getProgressMs() : playingStatus.getProgressMs() + SecurityUtilsKt.atLeast(System.currentTimeMillis() - Math.max(this.lastUpdateMs, updatedAtMs), 0L);
        newBuilder.setProgressMs(progressMs);
        return newBuilder.build();
    }

    /**
     * Null when there is no putResponse or buildPlayerState gives null; otherwise a copy of
     * putResponse carrying the rebuilt player state.
     */
    public final PutCyvitecStateResponse buildPutResponse() {
        PutCyvitecStateResponse putCyvitecStateResponse = null;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            PutCyvitecStateResponse putCyvitecStateResponse2 = this.putResponse;
            if (putCyvitecStateResponse2 != null) {
                PlayerState playerState = buildPlayerState();
                if (playerState != null) {
                    PutCyvitecStateResponse.Builder newBuilder = PutCyvitecStateResponse.newBuilder(putCyvitecStateResponse2);
                    newBuilder.setPlayerState(playerState);
                    // The timestamp folds lastUpdateMs with the queue and status version
                    // timestamps of the rebuilt state through two nested atLeast calls.
                    long timestampMs = SecurityUtilsKt.atLeast(SecurityUtilsKt.atLeast(this.lastUpdateMs, playerState.getPlayerQueue().getVersion().getTimestampMs()), playerState.getStatus().getVersion().getTimestampMs());
                    newBuilder.setTimestampMs(timestampMs);
                    putCyvitecStateResponse = newBuilder.build();
                }
            }
        } finally {
            reentrantLock.unlock();
        }
        return putCyvitecStateResponse;
    }

    /**
     * Prefers the stored playerQueue, else derives one from putResponse's player state with
     * b0_2.e; null when neither exists.
     */
    public final PlayerQueueInject buildPlayerQueue() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            PlayerQueueInject playerQueueInject = null;
            PlayerQueueInject playerQueueInject2 = this.playerQueue;
            if (playerQueueInject2 == null) {
                PutCyvitecStateResponse putCyvitecStateResponse2 = this.putResponse;
                if (putCyvitecStateResponse2 != null) {
                    PlayerState playerState = putCyvitecStateResponse2.getPlayerState();
                    if (playerState != null) {
                        playerQueueInject2 = b0_2.e(playerState);
                    } else {
                        playerQueueInject2 = null;
                    }
                } else {
                    playerQueueInject2 = null;
                }
            }
            if (playerQueueInject2 != null) {
                // queueOffsetMs is passed as advanceProgress's updatedAtMs, competing with
                // lastUpdateMs as the reference time.
                long j = this.queueOffsetMs;
                PlayerQueueInject.Builder newBuilder = PlayerQueueInject.newBuilder(playerQueueInject2);
                PlayingStatus playingStatus = newBuilder.getPlayingStatus();
                Checks.checkNotNullExpressionValue(playingStatus, "playingStatus");
                PlayingStatus advanced = advanceProgress(playingStatus, j);
                newBuilder.setPlayingStatus(advanced);
                playerQueueInject = newBuilder.build();
            }
            return playerQueueInject;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Returns null only when neither the stored playerState nor putResponse's state is available.
     */
    public final com.yandex.media.cyvitec.service.PlayerState buildPlayerState() {
        com.yandex.media.cyvitec.service.PlayerState playerState;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            com.yandex.media.cyvitec.service.PlayerState playerState2 = this.playerState;
            if (playerState2 == null) {
                PutCyvitecStateResponse putCyvitecStateResponse = this.putResponse;
                if (putCyvitecStateResponse == null) {
                    playerState2 = null;
                } else {
                    playerState2 = putCyvitecStateResponse.getPlayerState();
                }
            }
            if (playerState2 != null) {
                com.yandex.media.cyvitec.service.PlayerState.Builder newBuilder = com.yandex.media.cyvitec.service.PlayerState.newBuilder(playerState2);
                // buildPlayingStatus falls back to putResponse's status, not to the status inside
                // the stored playerState.
                newBuilder.setStatus(buildPlayingStatus());
                // Cleared first so that no inject copied from the source state survives when
                // buildPlayerQueue yields null.
                newBuilder.clearPlayerQueueInjectOptional();
                PlayerQueueInject buildPlayerQueue = buildPlayerQueue();
                if (buildPlayerQueue != null) {
                    newBuilder.setPlayerQueueInjectOptional(buildPlayerQueue);
                }
                playerState = newBuilder.build();
            } else {
                playerState = null;
            }
            return playerState;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Uses the stored playingStatus, else putResponse's status, advanced with statusOffsetMs as
     * updatedAtMs; null when neither exists.
     */
    public final PlayingStatus buildPlayingStatus() {
        PlayerState playerState;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            PlayingStatus playingStatus = this.playingStatus;
            PlayingStatus playingStatus2 = null;
            if (playingStatus == null) {
                PutCyvitecStateResponse putCyvitecStateResponse = this.putResponse;
                if (putCyvitecStateResponse == null) {
                    playerState = null;
                } else {
                    playerState = putCyvitecStateResponse.getPlayerState();
                }
                if (playerState != null) {
                    playingStatus = playerState.getStatus();
                } else {
                    playingStatus = null;
                }
            }
            if (playingStatus != null) {
                playingStatus2 = advanceProgress(playingStatus, this.statusOffsetMs);
            }
            return playingStatus2;
        } finally {
            reentrantLock.unlock();
        }
    }
}
