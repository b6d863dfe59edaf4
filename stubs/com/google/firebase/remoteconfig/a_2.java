package com.google.firebase.remoteconfig;

import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.c_2;

import configstore.ConfigValueStore;

/**
 * Stand-in for Firebase Remote Config (Firebase is not on the class path): b runs its tasks, c
 * holds the fetched configs and d the active ones, f fetches and g reads the values.
 */
public class a_2 {
    public final Executor b;
    public final ConfigCacheClient c;
    public final ConfigCacheClient d;
    public final c_2 f;
    public final ConfigValueStore g;

    public a_2(Executor b, ConfigCacheClient c, ConfigCacheClient d, c_2 f, ConfigValueStore g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
    }

    /** The value of the key as a double. */
    public double a(String key) {
        return g.getDouble(key);
    }

    /** The value of the key as a long. */
    public long b(String key) {
        return g.getLong(key);
    }
}
