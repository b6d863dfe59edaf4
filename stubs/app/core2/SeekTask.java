package app.core2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;

import java.io.IOException;

/**
 * Stand-in for Firebase Remote Config's fetch step (Firebase is not on the class path): given the
 * fetched configs in the cache, it answers with them while the last fetch is younger than the
 * minimum interval. No Remote Config server is rebuilt, so a fetch past that fails.
 */
public final class SeekTask implements Continuation<b_2, Task<b_2>> {
    public final c_2 handler;
    public final long minimumFetchIntervalMillis;

    public SeekTask(c_2 handler, long minimumFetchIntervalMillis) {
        this.handler = handler;
        this.minimumFetchIntervalMillis = minimumFetchIntervalMillis;
    }

    @Override
    public Task<b_2> then(Task<b_2> cached) {
        long lastFetch = handler.g.a.getLong("last_fetch_time_in_millis", -1L);
        if (cached.isSuccessful() && cached.getResult() != null && lastFetch >= 0
                && System.currentTimeMillis() - lastFetch < minimumFetchIntervalMillis) {
            return Tasks.forResult(cached.getResult());
        }
        return Tasks.forException(new IOException("No Remote Config server to fetch from"));
    }
}
