package modules;

/**
 * A module of the graph; the type only tells its instances apart.
 */
public final class CoreModule {
    public final int type;

    public CoreModule(int type) {
        this.type = type;
    }
}
