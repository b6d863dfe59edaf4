/*
 * Extracts the shuffle order of a playback as a Shuffle message by visiting it. Only ordinary
 * queue playback can yield one; the radio and connect visits always return null. PlayerQueueMapper
 * runs it on the active playback when building a queue.
 */
package app.connect.sync;

import com.yandex.media.cyvitec.service.Shuffle;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import app.playback.queue.PlaybackQueue;
import app.playback.queue.QueueManager;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackVisitor;

import java.util.List;

public final class ShuffleMapper implements PlaybackVisitor<Shuffle> {
    public ShuffleMapper() {
    }

    @Override
    public Shuffle visitPlayback(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        List<Integer> indices;
        PlaybackQueue queue = playback.getQueue();
        if (queue == null) {
            indices = null;
        } else {
            // Assumes a QueueManager.Queue and reads its order list of indices into the queue's
            // tracks; a missing queue or order gives no Shuffle.
            indices = ((QueueManager.Queue) queue).order;
        }
        if (indices != null) {
            Intrinsics.checkNotNullParameter(indices, "indices");
            // Indices are added in list order, so an order of [2, 0, 1] becomes playable indices
            // 2, 0, 1.
            return Shuffle.newBuilder().addAllPlayableIndices(indices).build();
        }
        return null;
    }

    @Override
    public Shuffle visitRadio(com.yandex.music.sdk.radio.Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return null;
    }

    @Override
    public Shuffle visitConnect(ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return null;
    }
}
