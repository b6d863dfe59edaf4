package app.playback.control;

/**
 * Callback for an enabled toggle, registered and removed through addListener and removeListener.
 */
public interface ToggleListener {
    void onEnabledChanged(boolean enabled);
}
