/*
 * Creates threads named prefix[n], where n counts up from 0 for each prefix across all factory
 * instances.
 */
package app.android.res;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    // Thread numbers are shared by all factories with the same prefix
    @Deprecated
    public final static Map<String, Long> threadCounters = new LinkedHashMap<>();

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Intrinsics.checkNotNullParameter(r, "runnable");

        long id;
        // The lock makes the read and increment one step, so two concurrent calls with prefix "io"
        // get "io[0]" and "io[1]" rather than the same number.
        synchronized (threadCounters) {
            Long counter = threadCounters.get(namePrefix);
            id = counter == null ? 0 : counter;
            threadCounters.put(namePrefix, id + 1);
        }
        String name = namePrefix + '[' + id + ']';
        return new Thread(r, name);
    }

}
