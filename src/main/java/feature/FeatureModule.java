package feature;

/**
 * A module of the graph; the type only tells its instances apart.
 */
public final class FeatureModule {
    public final int type;

    public FeatureModule(int type) {
        this.type = type;
    }
}
