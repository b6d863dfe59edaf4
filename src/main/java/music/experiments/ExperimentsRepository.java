/*
 * Puts the values store and the details store behind one lock. save writes values first and then
 * details. getDetails reads details, loading them from file on first use, under the same lock, so
 * it cannot run in the middle of a save.
 */
package music.experiments;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import app.experiments3.ExperimentDataHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsRepository {

    public final ForcedExperimentsStore details;

    public final ReentrantLock lock = new ReentrantLock();
    public final ExperimentValuesStore values;

    public ExperimentsRepository(ExperimentValuesStore values, ForcedExperimentsStore details) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(details, "details");
        this.values = values;
        this.details = details;
    }

    public final Map<String, ExperimentDataHolder> getDetails() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.details.getDetails();
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void save(Map<String, String> map, Map<String, ExperimentDataHolder> map2) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Each store skips its file write when its cached map already equals the argument, so
            // saving unchanged maps costs no I/O.
            this.values.saveValues(map);
            this.details.saveDetails(map2);
        } finally {
            reentrantLock.unlock();
        }
    }
}
