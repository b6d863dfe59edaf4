package player.logging;

/**
 * The watched-time timer the tracking observers run while main content plays
 * (PlaybackTracker.Timer): it adds up the milliseconds between start and stop.
 */
public interface CommunicationPresenter {
    void start();

    void stop();

    long getTime();
}
