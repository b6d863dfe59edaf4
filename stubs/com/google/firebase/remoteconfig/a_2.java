package com.google.firebase.remoteconfig;

import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

/**
 * Stand-in for Firebase Remote Config (Firebase is not on the class path): b runs its tasks, c
 * holds the fetched configs and d the active ones.
 */
public class a_2 {
    public final Executor b;
    public final ConfigCacheClient c;
    public final ConfigCacheClient d;

    public a_2(Executor b, ConfigCacheClient c, ConfigCacheClient d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
