package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Stand-in for Firebase Remote Config's fetch handler (Firebase is not on the class path): g holds the fetch metadata. */
public class c_2 {

    public final Metadata g;

    public c_2(Metadata metadata) {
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
