/*
 * Exposes a PlaybackControl together with switches to enable the session and attach a lyrics
 * listener.
 */
package playback.control;


public interface ControlSession {
    PlaybackControl getControl();

    void setEnabled(boolean enabled);
    void setListener(LyricsListener listener);
}
