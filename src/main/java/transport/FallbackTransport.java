package transport;

import io.grpc.internal.LongCounter;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The counter used where LongAdder can't be reached: an AtomicLong. kind is the slot of the
 * merged class; 6 is this counter.
 */
public final class FallbackTransport implements LongCounter {

    public final int kind;

    private final AtomicLong count = new AtomicLong();

    public FallbackTransport(int kind) {
        this.kind = kind;
    }

    @Override
    public void add(long delta) {
        count.getAndAdd(delta);
    }

    @Override
    public long value() {
        return count.get();
    }
}
