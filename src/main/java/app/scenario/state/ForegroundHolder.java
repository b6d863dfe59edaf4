/*
 * Singleton that exposes the shared ForegroundState instance through an instance field.
 */
package app.scenario.state;

public final class ForegroundHolder {

    public static final ForegroundHolder INSTANCE = new ForegroundHolder();

    public final ForegroundState state = ForegroundState.INSTANCE;
}
