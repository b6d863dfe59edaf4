/*
 * Exercises AuthTokensForLogoutPreference on a shared-preferences file: removing from an empty
 * store, adding with a duplicate, reading through a second instance, and emptying it again.
 */
package app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tokens kept for a logout that could not reach the server yet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenSetPreferenceTest {

    @Test
    public void tokensAreAddedAndRemovedOneByOneAndOutliveTheHolder() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        AuthTokensForLogoutPreference tokens = new AuthTokensForLogoutPreference(preferences);
        assertNull(tokens.getItem());
        // Removing from an empty store leaves it absent; it does not create an empty set.
        tokens.remove("a");
        assertNull(tokens.getItem());

        tokens.add("a");
        tokens.add("b");
        // The duplicate "a" is kept once. A new instance over the same preferences reads both
        // tokens, so the set is persisted, not just held in memory.
        tokens.add("a");
        assertEquals(Set.of("a", "b"), new AuthTokensForLogoutPreference(preferences).getItem());
        // The device-token variant over the same file stays null, so the two sets do not share a
        // key.
        assertNull(new DeviceTokensForLogoutPreference(preferences).getItem());

        tokens.remove("a");
        tokens.remove("b");
        // Once tokens have been stored, removing them all leaves an empty set, not the null seen
        // at the start.
        assertEquals(Set.of(), tokens.getItem());
    }
}
