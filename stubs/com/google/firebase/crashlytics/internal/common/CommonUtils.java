package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

/** Stand-in for Crashlytics' common helpers (Crashlytics is not on the class path): the resource lookup the Unity version reader calls. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The id of the named resource of the given type in the app's package, or 0 if it has none. */
    public static int g(Context context, String key, String resourceType) {
        return context.getResources().getIdentifier(key, resourceType, context.getPackageName());
    }
}
