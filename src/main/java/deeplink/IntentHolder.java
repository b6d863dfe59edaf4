package deeplink;

import android.content.Intent;

/**
 * Holds one replaceable Intent; getIntent may return null before any setIntent.
 */
public interface IntentHolder extends InitialDeepLinkProvider {
    Intent getIntent();

    void setIntent(Intent intent);

    /** The held launch intent's link, null while none is held. */
    @Override
    default String getDeepLink() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getDataString();
    }
}
