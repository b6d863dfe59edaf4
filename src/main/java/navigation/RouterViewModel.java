/*
 * Androidx ViewModel whose only state is the g0.d_2 given at construction, kept for the
 * ViewModel's lifetime.
 */
package navigation;

import androidx.lifecycle.ViewModel;

public final class RouterViewModel<Router extends FeatureRouter> extends ViewModel {

    public final g0.d_2<Router> navigator;

    public RouterViewModel(g0.d_2<Router> navigator) {
        this.navigator = navigator;
    }
}
