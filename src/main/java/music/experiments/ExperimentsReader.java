/*
 * Answers a single experiment lookup. getValue takes the reader's lock, asks the forced store for
 * its map, which is loaded from forced.txt on first use, and returns the entry for the name, or
 * null when there is none.
 */
package music.experiments;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsReader {
    public final ForcedExperimentsStore forced;
    public final ForcedExperimentsStore fallback;

    public final ReentrantLock lock = new ReentrantLock();

    public ExperimentsReader(ForcedExperimentsStore forced, ForcedExperimentsStore fallback) {
        this.forced = forced;
        this.fallback = fallback;
    }

    public final String getValue(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            ForcedExperimentsStore forcedExperimentsStore = this.forced;
            Objects.requireNonNull(forcedExperimentsStore);
            Intrinsics.checkNotNullParameter(name, "name");
            // getForced also takes the store's own lock, so this path holds the reader lock first
            // and the store lock second.
            return forcedExperimentsStore.getForced().get(name);
        } finally {
            reentrantLock.unlock();
        }
    }
}
