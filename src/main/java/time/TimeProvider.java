/*
 * A lazily created singleton that owns one clock. getInstance makes the single instance on its
 * first call under double-checked locking, and getCurrentTime reads that instance's clock.
 */
package time;

import android.content.Context;

/**
 * The process-wide source of the current time: epoch milliseconds of a WallClock.
 */
public final class TimeProvider {

    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile TimeProvider instance;

    private final Clock clock = new WallClock();

    private TimeProvider() {
    }

    public static TimeProvider getInstance(Context context) {
        TimeProvider provider = instance;
        if (provider == null) {
            synchronized (TimeProvider.class) {
                // Read again under the lock, because another thread may have set the instance
                // since the first check; without this, two instances could be created.
                provider = instance;
                if (provider == null) {
                    provider = new TimeProvider();
                    instance = provider;
                }
            }
        }
        return provider;
    }

    public long getCurrentTime() {
        return clock.getTime();
    }
}
