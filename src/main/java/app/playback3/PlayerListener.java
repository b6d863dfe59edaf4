/*
 * Declares a player callback contract: callers register ready and error callbacks, seek by
 * position, send string events, and fetch typed extras by key.
 */
package app.playback3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PlayerListener {

    /**
     * Initialized by calling defaultValue, so its value is 0.
     */
    int DEFAULT_VALUE = defaultValue();

    void setCallbacks(
            Function1<? super String, Unit> onPlayerReady,
            Function1<? super Throwable, Unit> onPlayerError
    );

    void seekTo(final long position);

    void sendEvent(
            final String event,
            final String message
    );

    <T> T getExtra(
            final String key,
            final Class<T> type
    ) throws IllegalArgumentException;

    static int defaultValue() {
        return 0;
    }

}
