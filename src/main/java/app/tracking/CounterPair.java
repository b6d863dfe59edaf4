package app.tracking;

import ru.yandex.video.player.DecoderCounter;

/**
 * The counts of a track's decoders so far: the counter stored before (null for none) plus the one
 * just enabled.
 */
public final class CounterPair implements DecoderCounter {
    public final DecoderCounter previous;
    public final DecoderCounter current;

    public CounterPair(DecoderCounter previous, DecoderCounter current) {
        this.previous = previous;
        this.current = current;
    }

    @Override
    public int getDroppedFrames() {
        return (previous == null ? 0 : previous.getDroppedFrames()) + current.getDroppedFrames();
    }

    @Override
    public int getInitCount() {
        return (previous == null ? 0 : previous.getInitCount()) + current.getInitCount();
    }

    @Override
    public int getReleaseCount() {
        return (previous == null ? 0 : previous.getReleaseCount()) + current.getReleaseCount();
    }

    @Override
    public int getShownFrames() {
        return (previous == null ? 0 : previous.getShownFrames()) + current.getShownFrames();
    }
}
