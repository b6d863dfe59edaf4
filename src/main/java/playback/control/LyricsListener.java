package playback.control;

/**
 * Told when the player lyrics setting is switched on or off.
 */
public interface LyricsListener {
    void onEnabledChanged(boolean enabled);
}
