package app.music.content;

import android.content.Intent;

/**
 * d and a return empty Intents that are created along with this object.
 */
public final class ConnectIntents implements tc.a_2 {
    public final Intent emptyIntent = new Intent();
    public final Intent fallbackIntent = new Intent();
    public final Intent providedIntent;

    public ConnectIntents(MusicSdkConnectorImpl connector) {
        // The provided intent is fetched once here, so later changes in IntentProvider are not
        // seen.
        this.providedIntent = connector.intentProvider.getIntent();
    }

    @Override
    public Intent d() {
        return emptyIntent;
    }

    @Override
    public Intent a() {
        return fallbackIntent;
    }

    @Override
    public Intent e() {
        return providedIntent;
    }
}
