/*
 * A set of ExpInfo values. Each entry is stored as Gson JSON under its own indexed key derived
 * from EXP_INFOS_PREFERENCE_SET.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.experiments.ExpInfo;

public final class ExpInfosPreferenceSet extends GsonSetPreference<ExpInfo>  {
    public ExpInfosPreferenceSet(SharedPreferences sharedPreferences, Gson gsonVar) {
        super(sharedPreferences, "EXP_INFOS_PREFERENCE_SET", gsonVar, ExpInfo.class);
    }
}
