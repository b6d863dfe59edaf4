/*
 * Wraps a SharedPreferencesStore bound to the preferences file named navi_preferences, created
 * from the given non-null context.
 */
package app.navi;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import preferences.SharedPreferencesStore;

public final class NaviPreferences {

    public final SharedPreferencesStore preferences;

    public NaviPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = new SharedPreferencesStore(context, "navi_preferences");
    }
}
