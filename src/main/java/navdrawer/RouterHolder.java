/*
 * Holds one feature router. The presenter factory receives this holder through a Provider.
 */
package navdrawer;

import navigation.FeatureRouter;

public final class RouterHolder {
    public final FeatureRouter router;

    public RouterHolder(FeatureRouter featureRouter) {
        this.router = featureRouter;
    }
}
