package com.google.firebase.crashlytics.internal.common;

/** Stand-in for Crashlytics' core (Crashlytics is not on the class path): the object its holder keeps; f records the reports. */
public final class x_2 {
    public final r_2 f = new r_2();
}
