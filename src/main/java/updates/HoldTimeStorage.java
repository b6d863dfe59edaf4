package updates;

import android.content.SharedPreferences;

/**
 * Keeps the update server's hold: save(delay) stores the moment, delay milliseconds from now, until
 * which the server asked not to be asked again; save(null) clears it.
 */
public final class HoldTimeStorage {
    public static final String HOLD_UNTIL_KEY = "UPDATE_HOLD_UNTIL_KEY";

    public final SharedPreferences preferences;

    public HoldTimeStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void save(Long delay) {
        SharedPreferences.Editor editor = preferences.edit();
        if (delay == null) {
            editor.remove(HOLD_UNTIL_KEY);
        } else {
            editor.putLong(HOLD_UNTIL_KEY, System.currentTimeMillis() + delay);
        }
        editor.apply();
    }

    /** The stored end of the hold, or null when there is none. */
    public final Long getHoldUntil() {
        return preferences.contains(HOLD_UNTIL_KEY) ? preferences.getLong(HOLD_UNTIL_KEY, 0L) : null;
    }
}
