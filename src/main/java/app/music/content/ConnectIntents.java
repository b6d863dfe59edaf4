/*
 * Supplies the three intents this IntentFactory hands out: two fresh empty intents for main and
 * settings, and a share intent fetched once from the connector's IntentProvider when the object is
 * built.
 */
package app.music.content;

import android.content.Intent;

import app.intents.IntentFactory;

/**
 * getMainIntent and getSettingsIntent return empty Intents that are created along with this object.
 */
public final class ConnectIntents implements IntentFactory {
    public final Intent emptyIntent = new Intent();
    public final Intent fallbackIntent = new Intent();
    public final Intent providedIntent;

    public ConnectIntents(MusicSdkConnectorImpl connector) {
        // Read only here, so getShareIntent keeps returning this same intent even if the provider
        // would return a different one later.
        this.providedIntent = connector.intentProvider.getIntent();
    }

    @Override
    public Intent getMainIntent() {
        return emptyIntent;
    }

    @Override
    public Intent getSettingsIntent() {
        return fallbackIntent;
    }

    @Override
    public Intent getShareIntent() {
        return providedIntent;
    }
}
