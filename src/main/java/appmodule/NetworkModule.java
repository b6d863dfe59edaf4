package appmodule;

/**
 * A stateless module of the graph; the factories only check it for null.
 */
public final class NetworkModule {
    public NetworkModule() {
    }
}
