package navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always builds a RouterViewModel. modelClass does not select the type that is created.
 */
public final class RouterViewModelFactory implements ViewModelProvider.Factory {

    public final RouterFactory<?> routerFactory;

    public RouterViewModelFactory(RouterFactory<?> routerFactory) {
        Intrinsics.checkNotNullParameter(routerFactory, "routerFactory");
        this.routerFactory = routerFactory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // Create the router instance using the provided RouterFactory
        FeatureRouter customRouter = routerFactory.create();
        Intrinsics.checkNotNullParameter(customRouter, "customRouter");

        // Instantiate a holder for the router
        g0.d_2<FeatureRouter> router = new g0.d_2<>(customRouter, null);

        // Cast the created RouterViewModel to the generic type
        return (T) new RouterViewModel<>(router);
    }
}
