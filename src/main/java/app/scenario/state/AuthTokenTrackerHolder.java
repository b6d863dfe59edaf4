/*
 * Singleton that exposes the shared AuthTokenTracker instance through an instance field.
 */
package app.scenario.state;

public final class AuthTokenTrackerHolder {

    public static final AuthTokenTrackerHolder INSTANCE = new AuthTokenTrackerHolder();

    public final AuthTokenTracker tracker = AuthTokenTracker.INSTANCE;
}
