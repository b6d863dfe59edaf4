package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's config cache (Firebase is not on the class path): b gives
 * the container kept last, or null while there is none.
 */
public class ConfigCacheClient {
    private b_2 container;

    public synchronized Task<b_2> b() {
        return Tasks.forResult(container);
    }

    public synchronized void put(b_2 container) {
        this.container = container;
    }
}
