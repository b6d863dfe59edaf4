package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's fetch handler (Firebase is not on the class path): c runs
 * its tasks, e holds the fetched configs and g the fetch metadata.
 */
public class c_2 {

    public final Executor c;
    public final ConfigCacheClient e;
    public final Metadata g;

    public c_2(Executor executor, ConfigCacheClient fetchedConfigs, Metadata metadata) {
        this.c = executor;
        this.e = fetchedConfigs;
        this.g = metadata;
    }

    /** The stored fetch status: a is where it is kept, b the lock its writes take. */
    public static final class Metadata {
        public final SharedPreferences a;
        public final Object b = new Object();

        public Metadata(SharedPreferences preferences) {
            this.a = preferences;
        }
    }
}
