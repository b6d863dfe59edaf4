package com.google.firebase.remoteconfig.internal;

/** Stand-in for Firebase Remote Config's config container (Firebase is not on the class path): one set of config values. */
public class b_2 {
}
