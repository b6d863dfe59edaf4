package app.playback.control;

/**
 * Callback for a boolean flag change, registered through addFlagListener.
 */
public interface FlagListener {
    void onFlagChanged(boolean flag);
}
