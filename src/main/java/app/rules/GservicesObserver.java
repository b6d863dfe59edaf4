package app.rules;

import android.database.ContentObserver;

/** Marks the Gservices cache stale when the provider reports a change. */
public final class GservicesObserver extends ContentObserver {
    public GservicesObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        GservicesCache.invalidated.set(true);
    }
}
