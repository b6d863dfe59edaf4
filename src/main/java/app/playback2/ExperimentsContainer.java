package app.playback2;

/**
 * Told when the player control gets a new playback or radio queue.
 */
public interface ExperimentsContainer {
    void onChanged();
}
