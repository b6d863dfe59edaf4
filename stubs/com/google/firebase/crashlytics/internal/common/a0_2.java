package com.google.firebase.crashlytics.internal.common;

/** Stand-in for Crashlytics' session metadata (Crashlytics is not on the class path). */
public final class a0_2 {
}
