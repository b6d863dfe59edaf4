package app.preferences;

import android.content.SharedPreferences;

/**
 * A nullable string stored under WATCHED_CONTENT_ID. Each value can be read only once.
 */
public class WatchedContentIdPreference extends NullableStringPreference {
    public WatchedContentIdPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "WATCHED_CONTENT_ID", null, 4);
    }

    // Reading consumes the stored value
    @Override
    public Object getItem() {
        String string = (String) super.getItem();
        // Writing null removes the key. Example: after storing "abc", the first read returns "abc"
        // and the next returns null.
        super.setItem(null);
        return string;
    }

    @Override
    public void setItem(Object obj) {
        super.setItem((String) obj);
    }
}
