/*
 * Two callbacks announcing that pause or play was requested.
 */
package app.ui.buttons;

public interface PlaybackControlListener {
    void onPauseRequested();

    void onPlayRequested();
}
