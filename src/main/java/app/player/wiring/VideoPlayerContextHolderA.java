/*
 * Gives player metrics the current time, asking TimeProvider for the instance tied to the stored
 * context on every call, so no time value is cached.
 */
package app.player.wiring;

import android.content.Context;

import app.player.metrics.TimestampSource;

import time.TimeProvider;

public final class VideoPlayerContextHolderA implements TimestampSource {
    public final Context context;

    public VideoPlayerContextHolderA(Context context) {
        this.context = context;
    }

    @Override // app.player.metrics.TimestampSource
    public long getTimestamp() {
        return TimeProvider.getInstance(this.context).getCurrentTime();
    }
}
