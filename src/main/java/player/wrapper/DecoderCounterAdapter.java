package player.wrapper;

import ru.yandex.video.player.DecoderCounter;

public final class DecoderCounterAdapter implements DecoderCounter {

    /**
     * Each getter reads the counters object on every call. Values therefore follow later updates
     * to that object instead of being a snapshot.
     */
    public final y0.c_2 counters;

    public DecoderCounterAdapter(y0.c_2 counters) {
        this.counters = counters;
    }

    @Override
    public int getDroppedFrames() {
        return this.counters.g;
    }

    @Override
    public int getInitCount() {
        return this.counters.a;
    }

    @Override
    public int getReleaseCount() {
        return this.counters.b;
    }

    @Override
    public int getShownFrames() {
        return this.counters.e;
    }
}
