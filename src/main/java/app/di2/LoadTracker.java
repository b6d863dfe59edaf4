/*
 * Holds timing state for one load identified by an immutable key: started begins false, and the
 * start and end times begin at -1.
 */
package app.di2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadTracker {
    public static final Companion Companion = new Companion();
    /**
     * These two statics are shared by every instance and start at -1; volatile makes a write
     * visible to other threads.
     */
    @Deprecated
    public static volatile long lastRequestTime = -1;
    @Deprecated
    public static volatile long lastTimestamp = -1;
    public final AtomicBoolean started;
    public final long key;
    public long startTime = -1;
    public long endTime = -1;

    public LoadTracker(long key) {
        this.key = key;
        this.started = new AtomicBoolean(false);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
