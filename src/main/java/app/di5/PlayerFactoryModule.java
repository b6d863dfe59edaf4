package app.di5;

/**
 * A stateless module of the graph; the factories only check it for null.
 */
public final class PlayerFactoryModule {
    public PlayerFactoryModule() {
    }
}
