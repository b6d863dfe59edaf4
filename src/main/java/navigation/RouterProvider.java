/*
 * Default RouterFactory that returns a new plain FeatureRouter on each create call.
 */
package navigation;

public final class RouterProvider implements RouterFactory<FeatureRouter> {
    @Override
    public FeatureRouter create() {
        return new FeatureRouter();
    }
}
