/*
 * Exposes four of ExoPlayer's DecoderCounters fields through the DecoderCounter interface, reading
 * them from the held object at call time.
 */
package player.wrapper;

import ru.yandex.video.player.DecoderCounter;

public final class DecoderCounterAdapter implements DecoderCounter {

    /**
     * Held by reference, so each getter returns whatever the counters contain at that moment. A
     * null here fails on the first getter call.
     */
    public final com.google.android.exoplayer2.decoder.DecoderCounters counters;

    public DecoderCounterAdapter(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
        this.counters = counters;
    }

    @Override
    public int getDroppedFrames() {
        // Dropped frames are counted from droppedBufferCount.
        return this.counters.droppedBufferCount;
    }

    @Override
    public int getInitCount() {
        return this.counters.decoderInitCount;
    }

    @Override
    public int getReleaseCount() {
        return this.counters.decoderReleaseCount;
    }

    @Override
    public int getShownFrames() {
        // Shown frames are counted from renderedOutputBufferCount.
        return this.counters.renderedOutputBufferCount;
    }
}
