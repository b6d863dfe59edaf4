package com.google.firebase.analytics;

import android.content.Context;

import app.rules.AnalyticsCore;

/**
 * Stand-in for Firebase Analytics (Firebase is not on the class path): one instance per process,
 * whose core a takes the calls.
 */
public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    public final AnalyticsCore a;

    private FirebaseAnalytics(AnalyticsCore core) {
        this.a = core;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(new AnalyticsCore());
                }
            }
        }
        return instance;
    }
}
