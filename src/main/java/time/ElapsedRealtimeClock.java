/*
 * Returns SystemClock.elapsedRealtime(): milliseconds since boot, including time spent in deep
 * sleep.
 */
package time;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements ElapsedTimeProvider {

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

}
