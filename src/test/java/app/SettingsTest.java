/*
 * Checks preference wrappers over Robolectric's SharedPreferences, and the keys of two remote
 * config flags. preferences() opens the settings file of the test application. Values are also
 * read back through a fresh wrapper, which shows that they come from storage and not from a field
 * in the first wrapper.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.featureflags.NpsCommunicationFlag;
import app.featureflags.WatchNextFlag;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.DeviceTokenPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Stored settings and the remote config flags' keys. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {

    private SharedPreferences preferences() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Test
    public void storedValueIsReadBackAndNullRemovesIt() {
        SharedPreferences preferences = preferences();
        ActiveUserSubprofileIdPreference subprofile = new ActiveUserSubprofileIdPreference(preferences);
        // Nothing is stored yet, so the Long preference reads null rather than 0.
        assertNull(subprofile.getItem());

        subprofile.setItem(42L);
        assertEquals(42L, new ActiveUserSubprofileIdPreference(preferences).getItem());

        subprofile.setItem(null);
        assertNull(subprofile.getItem());
        // Setting null removes the key rather than storing a placeholder.
        assertFalse(preferences.contains("ACTIVE_USER_SUBPROFILE_ID_KEY"));
    }

    @Test
    public void deviceTokenIsKeptUnderItsKey() {
        SharedPreferences preferences = preferences();
        new DeviceTokenPreference(preferences).setItem("token-1");

        // The raw store is read under the literal key, so the key name itself is part of what is
        // checked.
        assertEquals("token-1", preferences.getString("DEVICE_TOKEN_KEY", null));
        assertEquals("token-1", new DeviceTokenPreference(preferences).getItem());
    }

    @Test
    public void flagWithoutOwnPathIsReadUnderFeatureflags() {
        // NpsCommunicationFlag's path is featureflags/ followed by its name. WatchNextFlag's path
        // ends in watchNextEnabled while its override key is watch_next, so a flag's name, path
        // and override key can all differ.
        assertEquals("featureflags/nps_communication", NpsCommunicationFlag.INSTANCE.getPath());
        assertEquals("nps_communication", NpsCommunicationFlag.INSTANCE.getName());
        assertEquals(Boolean.class, NpsCommunicationFlag.INSTANCE.getType());
        assertEquals("featureflags/watchNextEnabled", WatchNextFlag.INSTANCE.getPath());
        assertEquals("watch_next", WatchNextFlag.INSTANCE.getOverrideKey());
    }
}
