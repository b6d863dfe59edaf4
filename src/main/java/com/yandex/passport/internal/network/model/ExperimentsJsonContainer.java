/*
 * Holds the experiment flags, test ids and server date parsed from a JSON answer; Factory.from()
 * reads the two JSON objects into new HashMaps, and the constructor stores them, together with the
 * date, as given. The getters hand back the stored maps themselves, not copies.
 */
package com.yandex.passport.internal.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The experiments the sign-in server sends: flag values by name ("experiments"), the test ids the
 * device is in ("test_ids") and the server's date of the answer.
 */
public class ExperimentsJsonContainer {
    @NonNull
    private final Map<String, String> experiments;
    @NonNull
    private final Map<String, Integer> testIds;
    @Nullable
    private final String serverDate;

    public ExperimentsJsonContainer(@NonNull Map<String, String> experiments, @NonNull Map<String, Integer> testIds, @Nullable String serverDate) {
        this.experiments = experiments;
        this.testIds = testIds;
        this.serverDate = serverDate;
    }

    @NonNull
    public Map<String, String> getExperiments() {
        return this.experiments;
    }

    @NonNull
    public Map<String, Integer> getTestIds() {
        return this.testIds;
    }

    @Nullable
    public String getServerDate() {
        return this.serverDate;
    }

    public static final class Factory {
        private Factory() {
        }

        @NonNull
        public static ExperimentsJsonContainer from(@NonNull JSONObject json, @Nullable String serverDate) throws JSONException {
            Map<String, String> experiments = new HashMap<>();
            // optJSONObject gives null when the key is missing or not an object, so the map then
            // stays empty.
            JSONObject flags = json.optJSONObject("experiments");
            if (flags != null) {
                for (Iterator<String> keys = flags.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    experiments.put(key, flags.getString(key));
                }
            }
            Map<String, Integer> testIds = new HashMap<>();
            JSONObject ids = json.optJSONObject("test_ids");
            if (ids != null) {
                for (Iterator<String> keys = ids.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getInt throws JSONException when a value cannot be read as an int, and
                    // from() then fails as a whole; {"test_ids":{"a":5}} gives testIds {a=5}.
                    testIds.put(key, ids.getInt(key));
                }
            }
            // serverDate is passed through untouched and may be null.
            return new ExperimentsJsonContainer(experiments, testIds, serverDate);
        }
    }
}
