/*
 * Keeps one experiments map in the details field, backed by files under experiments2 in the app
 * files directory. forced.txt holds plain name-value pairs and forceddetails.txt holds
 * ExperimentDataHolder entries. The mode picks which file preload reads, while getForced,
 * putForced, removeForced and saveForced always use forced.txt and getDetails and saveDetails
 * always use forceddetails.txt. All of them read and replace the one details field through
 * unchecked casts. Every public method takes the same reentrant lock, and nested calls such as
 * putForced calling getForced and saveForced re-enter it. A failed read or write leaves the field
 * null, so the next access reads the file again.
 */
package music.experiments;

import android.content.Context;

import com.yandex.music.shared.experiments.impl.local.ExperimentsFile;
import com.yandex.music.shared.experiments.impl.local.ExperimentsJsonFile;

import app.experiments3.ExperimentDataHolder;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class ForcedExperimentsStore {
    /**
     * Null until a read or save succeeds; the forced and details methods both return this field as
     * is whenever it is set.
     */
    public Map<String, ExperimentDataHolder> details;
    // 0: preload() reads experiment details; any other value: preload() reads forced experiments
    public final int mode;
    public final Context context;
    /**
     * Reentrant, so putForced, removeForced and getDetails can call the other locking methods
     * while already holding it.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public ForcedExperimentsStore(Context context, int mode) {
        this.mode = mode;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public ExperimentsJsonFile getDetailsFile() {
        File filesDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        // Resolves to <filesDir>/experiments2/forceddetails.txt, one file shared by every
        // instance.
        return new ExperimentsJsonFile(new File(new File(filesDir, "experiments2"), "forceddetails.txt"));
    }

    public ExperimentsFile getForcedFile() {
        File filesDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        return new ExperimentsFile(new File(new File(filesDir, "experiments2"), "forced.txt"));
    }

    public Map<String, String> getForced() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // The cast changes only the static type; no entries are converted or checked.
            Map<String, String> map = (Map<String, String>) (Map) this.details;
            if (map != null) {
                return map;
            }
            try {
                Map<String, String> readAll = getForcedFile().readAll();
                this.details = (Map<String, ExperimentDataHolder>) (Map) readAll;
                return readAll;
            } catch (IOException e) {
                Logger.Tree logger = Logger.logger;
                logger.v(e, "Failed to load forced experiments from file.");
                this.details = null;
                // The empty map is not cached, so each call retries the read while the file stays
                // unreadable.
                return MapsKt.emptyMap();
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void preload() {
        // Mode 0 loads the details file into the field; any other mode loads forced.txt through
        // getForced.
        switch (this.mode) {
            case 0: {
                ReentrantLock reentrantLock = this.lock;
                reentrantLock.lock();
                try {
                    // Already loaded or saved, so the file is not read again.
                    if (this.details != null) {
                        return;
                    }
                    try {
                        Map<String, ExperimentDataHolder> map = getDetailsFile().readDetails();
                        Logger.logger.debug(Intrinsics.stringPlus("DEBUG_YM: load experiments details: ", map));
                        this.details = map;
                    } catch (IOException e) {
                        Logger.Tree logger = Logger.logger;
                        logger.v(e, "Failed to load experiments details from file.");
                        // A null field makes getDetails return an empty map, and a later preload
                        // retries the read.
                        this.details = null;
                    }
                } finally {
                    reentrantLock.unlock();
                }
                return;
            }
            default: {
                // Called only for its side effect of filling the field; the returned map is
                // dropped.
                getForced();
                return;
            }
        }
    }

    public void putForced(String name, String value) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // plus returns a new map with name set to value and replaces any earlier value, so
            // {a=1} plus (a, 2) gives {a=2}.
            Map updated = MapsKt.plus(getForced(), new Pair(name, value));
            // Putting a pair already present, such as a=1 into {a=1}, yields an equal map and
            // writes nothing.
            if (!Intrinsics.areEqual(this.details, updated)) {
                saveForced(updated);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public void removeForced(String name) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Map<String, String> forced = getForced();
            Intrinsics.checkNotNullParameter(forced, "<this>");
            // The forced map is copied before removal so the cached map itself is never changed.
            // Removing an absent name gives an equal map, so no write follows.
            Map mutable = MapsKt.toMutableMap(forced);
            mutable.remove(name);
            Map<String, String> updated = MapsKt.toMap(mutable);
            if (!Intrinsics.areEqual(this.details, updated)) {
                saveForced(updated);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public void saveForced(Map<String, String> map) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (!Intrinsics.areEqual(this.details, map)) {
                try {
                    getForcedFile().writeAll(map);
                } catch (IOException e) {
                    Logger.Tree logger = Logger.logger;
                    logger.v(e, "Failed to replace forced experiments in file.");
                    // The field is cleared rather than set to the new map, so the next getForced
                    // rereads what the file actually holds.
                    map = null;
                }
                this.details = (Map<String, ExperimentDataHolder>) (Map) map;
            }
        } finally {
            reentrantLock.unlock();
        }
    }
    /**
     * The details of mode 0, read from forceddetails.txt on first use; empty when the file can't
     * be read.
     */
    public Map<String, ExperimentDataHolder> getDetails() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // preload reads forceddetails.txt only when mode is 0; with any other mode it fills
            // the field from forced.txt instead.
            preload();
            Map<String, ExperimentDataHolder> map = this.details;
            return map != null ? map : MapsKt.emptyMap();
        } finally {
            reentrantLock.unlock();
        }
    }

    public void saveDetails(Map<String, ExperimentDataHolder> map) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (!Intrinsics.areEqual(this.details, map)) {
                try {
                    getDetailsFile().writeDetails(map);
                } catch (Exception e) {
                    Logger.logger.v(e, "Failed to save experiments details to file.");
                    map = null;
                }
                this.details = map;
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
