/*
 * Produces ids of the form pid:count, where the count comes from one atomic counter shared by the
 * whole process. The process id separates ids made in different processes.
 */
package util2;

import java.util.concurrent.atomic.AtomicInteger;

public final class UniqueIdGenerator {
    public static final AtomicInteger counter;

    static {
        counter = new AtomicInteger();
    }

    public static final String nextUniqueId() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(android.os.Process.myPid());
        stringBuilder.append(':');
        // getAndIncrement gives concurrent callers distinct numbers, starting from pid:0, until
        // the int counter overflows and wraps to negative values.
        stringBuilder.append(counter.getAndIncrement());
        return stringBuilder.toString();
    }
}
