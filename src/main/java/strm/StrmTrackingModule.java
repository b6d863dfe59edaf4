package strm;

/**
 * Module of one of the player's tracking manager factories (TrackingFactory); it holds no state.
 */
public final class StrmTrackingModule {
}
