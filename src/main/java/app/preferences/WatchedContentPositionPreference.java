package app.preferences;

import android.content.SharedPreferences;

/**
 * An int stored under WATCHED_CONTENT_POSITION. It defaults to -1 and is reset after each read.
 */
public final class WatchedContentPositionPreference extends IntPreference {
    public WatchedContentPositionPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "WATCHED_CONTENT_POSITION", -1);
    }

    // Reading consumes the stored value
    @Override
    public Object getItem() {
        int intValue = ((Number) super.getItem()).intValue();
        // Resetting to the default -1 marks the value as consumed. Example: after storing 1200,
        // the first read returns 1200 and the next returns -1.
        super.setItem(-1);
        return Integer.valueOf(intValue);
    }

    @Override
    public void setItem(Object obj) {
        super.setItem(((Number) obj).intValue());
    }
}
