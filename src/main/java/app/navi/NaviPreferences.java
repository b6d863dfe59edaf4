package app.navi;

import android.content.Context;

import compare.g_2;

import preferences.SharedPreferencesStore;

public final class NaviPreferences {

    public final SharedPreferencesStore preferences;

    public NaviPreferences(Context context) {
        g_2.f(context, "context");
        // Every instance opens the store under the same fixed name.
        this.preferences = new SharedPreferencesStore(context, "navi_preferences");
    }
}
