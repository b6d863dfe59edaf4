package app.di5;

/**
 * Module of the store availability binding (AppServiceFactory case 1); it holds no state.
 */
public final class PlayerAnalyticsTracker {
}
