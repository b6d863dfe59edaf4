package app.playback.tracking;

/**
 * Marks the tracking reporters that the tracking manager hands events to; it adds no members of
 * its own to TrackingPendingReporter's.
 */
public interface IntentFactory {
}
