/*
 * Keeps server experiment values and test ids in two SharedPreferences files and reads them back
 * as flat string maps. updateAll replaces both files wholesale from a fetched container and stamps
 * each file with the clock's current time under "__last__updated__time". collectEntries later
 * merges both files into one map, adding key prefixes and skipping that stamp. The clock is read
 * only for these timestamps.
 */
package com.yandex.passport.internal.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.internal.network.model.ExperimentsJsonContainer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import support.Checks;

public class ExperimentsStorage {
    /**
     * Supplies the time written under "__last__updated__time" in both files.
     */
    @NonNull
    public final Clock config;
    @NonNull
    public final SharedPreferences experimentsPrefs;
    @NonNull
    public final SharedPreferences testIdsPrefs;

    public ExperimentsStorage(@NonNull Clock clock, @NonNull SharedPreferences experimentsPrefs, @NonNull SharedPreferences testIdsPrefs) {
        this.config = clock;
        this.experimentsPrefs = experimentsPrefs;
        this.testIdsPrefs = testIdsPrefs;
    }

    @NonNull
    public static SharedPreferences getExperimentsPreferences(@NonNull Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("experiments", 0);
    }

    @NonNull
    public static SharedPreferences getTestIdsPreferences(@NonNull Context context) {
        return context.getSharedPreferences("experiments_test_ids", 0);
    }

    public final void putEntry(@NonNull Map<String, String> map, @NonNull String prefix, @NonNull String key, @Nullable Object value) {
        // Values are turned into text with String.valueOf, so an Integer test id becomes its
        // decimal text and a null value becomes "null".
        map.put(Checks.concat(prefix, key), String.valueOf(value));
    }

    public final void replaceAll(@NonNull Map<String, String> map) {
        // clear() drops every stored key, including old experiments missing from map and any
        // enqueue time. The new entries and a fresh update time are then written in one
        // asynchronous apply.
        SharedPreferences.Editor editor = this.experimentsPrefs.edit().clear();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.putLong("__last__updated__time", this.config.now()).apply();
    }

    /**
     * The given experiments stand in place of the stored ones.
     */
    public void overrideExperiments(@NonNull Map<String, String> map) {
        replaceAll(map);
    }

    public final void saveTestIds(@NonNull Map<String, Integer> map, @Nullable String serverDate) {
        // Test ids get the same wholesale replacement, with the server date written alongside them
        // in the same file.
        SharedPreferences.Editor editor = this.testIdsPrefs.edit().clear();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            editor.putInt(entry.getKey(), entry.getValue().intValue());
        }
        editor.putLong("__last__updated__time", this.config.now()).putString("server_date", serverDate).apply();
    }

    /**
     * Collects stored experiments under {@code prefix} and test ids under {@code testIdPrefix}
     * ("server_date" keeps {@code prefix}); a non-null {@code map} limits the keys and overrides experiment values.
     */
    @NonNull
    public final Map<String, String> collectEntries(@NonNull String prefix, @NonNull String testIdPrefix, @Nullable Map<String, String> map) {
        // With stored experiments a=1 and b=2 and map {a: x}, only a is kept, with value x under
        // the experiments prefix. With a null map, every stored key is kept with its stored value.
        Set<String> keySet = map == null ? null : map.keySet();
        HashMap result = new HashMap();
        for (Map.Entry<String, ?> entry : this.experimentsPrefs.getAll().entrySet()) {
            // The stamp is skipped in both files, and the key filter also applies to test ids, so
            // map's keys must include a test id's name for that test id to appear.
            if (!"__last__updated__time".equals(entry.getKey()) && (keySet == null || keySet.contains(entry.getKey()))) {
                if (map != null && map.containsKey(entry.getKey())) {
                    putEntry(result, prefix, entry.getKey(), map.get(entry.getKey()));
                } else {
                    putEntry(result, prefix, entry.getKey(), entry.getValue());
                }
            }
        }
        for (Map.Entry<String, ?> testIdEntry : this.testIdsPrefs.getAll().entrySet()) {
            if (!"__last__updated__time".equals(testIdEntry.getKey()) && (keySet == null || keySet.contains(testIdEntry.getKey()))) {
                if ("server_date".equals(testIdEntry.getKey())) {
                    putEntry(result, prefix, testIdEntry.getKey(), testIdEntry.getValue());
                } else {
                    putEntry(result, testIdPrefix, testIdEntry.getKey(), testIdEntry.getValue());
                }
            }
        }
        return result;
    }

    @NonNull
    public Map<String, String> filterExperiments(@Nullable Map<String, String> map) {
        return collectEntries("experiments_", "test_id_", map);
    }

    @NonNull
    public Map<String, String> getAllTestIds() {
        // Passes no key filter, so every stored experiment, test id and server date is returned.
        return collectEntries("", "test_id_", null);
    }

    @NonNull
    public Map<String, String> getExperiments() {
        return collectEntries("experiments_", "test_id_", null);
    }

    public long getLastEnqueueTime() {
        // An absent key reads as 0, and replaceAll's clear removes any stored value.
        return this.experimentsPrefs.getLong("__last__enqueue__time", 0L);
    }

    public long getLastUpdatedTime() {
        // Reads 0 until replaceAll or touchLastUpdatedTime has run at least once.
        return this.experimentsPrefs.getLong("__last__updated__time", 0L);
    }

    @Nullable
    public String getString(@NonNull String key) {
        return this.experimentsPrefs.getString(key, null);
    }

    /**
     * Refreshes only the experiments file's stamp; the test-id file's stamp is left as it is.
     */
    public void touchLastUpdatedTime() {
        this.experimentsPrefs.edit().putLong("__last__updated__time", this.config.now()).apply();
    }

    @NonNull
    public String toString() {
        // Lists raw entries from both files, stamps included, as one key=value per line inside
        // braces. The separator is added only once something has been written, so it also joins
        // the last experiment to the first test id.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : this.experimentsPrefs.getAll().entrySet()) {
            if (builder.length() > 0) {
                builder.append(",\n");
            }
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
        }
        for (Map.Entry<String, ?> testIdEntry : this.testIdsPrefs.getAll().entrySet()) {
            if (builder.length() > 0) {
                builder.append(",\n");
            }
            builder.append(testIdEntry.getKey());
            builder.append("=");
            builder.append(testIdEntry.getValue());
        }
        StringBuilder result = Checks.builder("{\n");
        result.append(builder.toString());
        result.append("\n}");
        return result.toString();
    }

    public void updateAll(@NonNull ExperimentsJsonContainer experimentsContainer) {
        Logger2.log("updateAll: experimentsContainer=" + experimentsContainer);
        // Experiments are replaced before test ids, and each file is cleared and written in its
        // own apply, so the two files are not updated as one unit.
        replaceAll(experimentsContainer.getExperiments());
        saveTestIds(experimentsContainer.getTestIds(), experimentsContainer.getServerDate());
    }
}
