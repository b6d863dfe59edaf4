package app.state;

import android.content.Context;

/**
 * Connection to the music SDK: each subscribed listener gets the component set once it is bound,
 * and the binding is dropped when the last listener unsubscribes.
 */
public interface LoggerImpl {
    void connect(Context context, PlaybackStateListener listener);

    void unsubscribe(PlaybackStateListener listener);
}
