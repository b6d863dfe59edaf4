/*
 * Caches one profile's experiment values, stored as key-value pairs in
 * experiments2/<profile>/main.txt under the app files directory. getValues reads the file on first
 * call and keeps the map. saveValues writes only when the new map differs from the cached one.
 * Both methods hold the same lock, so a read and a write never interleave.
 */
package music.experiments;

import android.content.Context;

import com.yandex.music.shared.experiments.impl.local.ExperimentsFile;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class ExperimentValuesStore {
    public final Context context;

    public final ReentrantLock lock = new ReentrantLock();
    public final String profile;
    /**
     * Null until a read or write succeeds, and set back to null after either one fails.
     */
    public Map<String, String> values;

    public ExperimentValuesStore(String str, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.profile = str;
        this.context = context;
    }

    public final ExperimentsFile getFile(String str) {
        File filesDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        // With profile "beta" this resolves to <filesDir>/experiments2/beta/main.txt.
        return new ExperimentsFile(new File(new File(new File(filesDir, "experiments2"), str), "main.txt"));
    }

    public final Map<String, String> getValues() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Map<String, String> map = this.values;
            if (map != null) {
                return map;
            }
            try {
                Map<String, String> readAll = getFile(this.profile).readAll();
                this.values = readAll;
                return readAll;
            } catch (IOException e) {
                Logger.Tree logger = Logger.logger;
                logger.v(e, "Failed to load experiments from file.");
                this.values = null;
                // The empty map is not cached, so every call tries the file again while it stays
                // unreadable.
                return MapsKt.emptyMap();
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void saveValues(Map<String, String> map) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Saving a map equal to the cache, such as {a=1} over {a=1}, touches neither the file
            // nor the field.
            if (!Intrinsics.areEqual(this.values, map)) {
                try {
                    getFile(this.profile).writeAll(map);
                } catch (IOException e) {
                    Logger.Tree logger = Logger.logger;
                    logger.v(e, "Failed to replace experiments in file.");
                    // Clearing the cache instead of keeping the new map makes the next getValues
                    // reread whatever the file really holds.
                    map = null;
                }
                this.values = map;
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
