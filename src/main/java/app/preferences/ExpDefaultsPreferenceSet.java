/*
 * A set of ExpConfigEntry values. Each entry is stored as Gson JSON under its own indexed key
 * derived from EXP_DEFAULTS_PREFERENCE_SET.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.experiments.ExpConfigEntry;

public final class ExpDefaultsPreferenceSet extends GsonSetPreference<ExpConfigEntry> {
    public ExpDefaultsPreferenceSet(SharedPreferences sharedPreferences, Gson gsonVar)  {
        super(sharedPreferences, "EXP_DEFAULTS_PREFERENCE_SET", gsonVar, ExpConfigEntry.class);
    }
}
