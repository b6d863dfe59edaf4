/*
 * A cache that ignores updates and always returns the same setting built with a null argument,
 * serving as the last fallback.
 */
package data.cache;

import androidx.annotation.Nullable;

import app.experiments.ExpSetting;

public final class EmptyCache implements Updatable<Void> {

    public final ExpSetting.WatchNextTrailerSetting empty = new ExpSetting.WatchNextTrailerSetting(null);

    @Override
    public void update(Void data) {}

    @Nullable
    @Override
    public ExpSetting.WatchNextTrailerSetting getChannel() {
        return this.empty;
    }
}
