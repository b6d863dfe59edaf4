/*
 * Supplies the intents for the main, settings and share destinations.
 */
package app.intents;

import android.content.Intent;

public interface IntentFactory {
    Intent getMainIntent();

    Intent getSettingsIntent();

    Intent getShareIntent();
}
