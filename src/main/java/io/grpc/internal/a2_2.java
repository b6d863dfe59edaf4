package io.grpc.internal;

/**
 * grpc's LongAdder counter under the name that the compiled code uses. g is null when LongAdder can
 * be reached; otherwise callers count with an AtomicLong instead.
 */
public final class a2_2 implements LongCounter {

    public static final Throwable g = ReflectionLongAdderCounter.isAvailable()
            ? null : new UnsupportedOperationException("LongAdder is not available");

    private final LongCounter counter = new ReflectionLongAdderCounter();

    @Override
    public void add(long delta) {
        counter.add(delta);
    }

    @Override
    public long value() {
        return counter.value();
    }
}
