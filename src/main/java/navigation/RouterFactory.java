/*
 * Factory contract that produces a FeatureRouter or a subclass of it.
 */
package navigation;

public interface RouterFactory<Router extends FeatureRouter> {
    Router create();
}
