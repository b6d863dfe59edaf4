package com.google.firebase.crashlytics.internal.common;

/** Stand-in for Crashlytics' core (Crashlytics is not on the class path): the object its holder keeps. */
public final class x_2 {
}
