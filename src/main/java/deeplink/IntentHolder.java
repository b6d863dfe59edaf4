package deeplink;

import android.content.Intent;

/**
 * Holds one replaceable Intent; getIntent may return null before any setIntent.
 */
public interface IntentHolder {
    Intent getIntent();

    void setIntent(Intent intent);
}
