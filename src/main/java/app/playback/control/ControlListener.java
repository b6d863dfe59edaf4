/*
 * Callback for blocking changes and resets, registered through addControlListener.
 */
package app.playback.control;

public interface ControlListener {
    void setBlocked(boolean blocked);

    void reset();
}
