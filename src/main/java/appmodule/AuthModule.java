package appmodule;

/**
 * A stateless module of the graph; the factories only check it for null.
 */
public final class AuthModule {
    public AuthModule() {
    }
}
