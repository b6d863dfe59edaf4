package com.google.firebase.remoteconfig.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firebase Remote Config's config container (Firebase is not on the class path): one set of config values, by key. */
public class b_2 {
    public final Map<String, String> configs = new LinkedHashMap<>();
}
