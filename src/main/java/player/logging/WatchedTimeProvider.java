/*
 * Abstracts a source of accumulated watched time, returned as a long.
 */
package player.logging;

public interface WatchedTimeProvider {
    long getWatchedTime();
}
