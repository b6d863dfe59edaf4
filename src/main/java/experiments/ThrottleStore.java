/*
 * Records, per user, when experiments were last throttled. The timestamp is handed to a helper
 * together with a per-user file under the app's files directory, and it is cached in memory only
 * when that step succeeds. One lock covers both the file step and the cache update, so concurrent
 * calls do not interleave.
 */
package experiments;

import android.content.Context;
import kotlin.Result;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ThrottleStore {
    public final Context context;
    /**
     * Maps a user id to the last stored throttle time in milliseconds, or to null when the latest
     * attempt failed.
     */
    public final HashMap<String, Long> lastThrottled;
    /**
     * Guards both the file step and lastThrottled, because a HashMap is not safe for concurrent
     * writes.
     */
    public final ReentrantLock lock;

    public ThrottleStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.lastThrottled = new HashMap();
        this.lock = new ReentrantLock();
    }

    /**
     * Path is filesDir/experiments2/uid/throttle.txt, giving each user id its own directory.
     */
    public final File getThrottleFile(String uid) {
        File filesDir = ThrottleStore.this.context.getFilesDir();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        File throttle = new File(filesDir, "experiments2");
        File experiments = new File(throttle, uid);
        return new File(experiments, "throttle.txt");
    }

    public final void markThrottled(String userId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        // Read before locking, so the stored time reflects when the call was made rather than when
        // the lock was acquired.
        long now = System.currentTimeMillis();
        ReentrantLock lock = this.lock;

        lock.lock();
        Object p0;
        Object o;

        // Any throwable from the file step is captured as a Result failure instead of propagating,
        // so the cache update below still runs.
        try {
            final File throttleFile = getThrottleFile(userId);
            wj.a_2.P(throttleFile, String.valueOf(now), null, 2);
            p0 = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                p0 = kotlin.ResultKt.createFailure(th);
            } catch (Throwable th3) {
                // Every exit path unlocks explicitly, because the release is not in a finally
                // block.
                lock.unlock();
                throw th3;
            }
        }

        try {
            // the timestamp is remembered only when it was written to disk
            boolean success = (p0 instanceof Result.Failure ^ true);
            HashMap hashMap = this.lastThrottled;
            if (success) {
                o = Long.valueOf(now);
            } else {
                o = null;
            }
            // On failure null is stored, which replaces any earlier timestamp for this user
            // instead of keeping it.
            hashMap.put(userId, o);
        } catch (Throwable th2) {
            lock.unlock();
            throw th2;
        }
        lock.unlock();
    }
}
