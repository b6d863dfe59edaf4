/*
 * Callback pair: onStart, and onStateChanged, which receives the AppComponents to query.
 */
package app.state;

public interface PlaybackStateListener {
    void onStateChanged(AppComponents components);
    void onStart();
}
