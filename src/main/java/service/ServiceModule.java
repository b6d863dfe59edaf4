package service;

/**
 * A module of the graph; the type only tells its instances apart.
 */
public final class ServiceModule {
    public final int type;

    public ServiceModule(int type) {
        this.type = type;
    }
}
