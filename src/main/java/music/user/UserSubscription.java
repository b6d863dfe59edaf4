package music.user;

/**
 * The subscription state a track row holds for its track (TrackCommonPresenter.trackState); the row
 * reads nothing of it yet.
 */
public final class UserSubscription {
}
