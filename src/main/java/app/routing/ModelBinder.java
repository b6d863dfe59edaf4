/*
 * Adds one ModelMapper constant to a FeatureRouter's routeInitializers, keyed by the route class
 * that mapper converts. kind, fixed at construction, picks which of the four pairs is registered.
 * Each configure call registers one pair, so four binders with kinds 0 to 3 are needed to cover
 * all four route types.
 */
package app.routing;

import app.navigation2.CreateChildProfileScreen;
import app.navigation2.FirstContentRoute;
import app.navigation2.ForceUpdateRoute;
import app.navigation2.PurchasesRoute;

import kotlin.jvm.internal.Intrinsics;

import navigation.FeatureRouter;
import navigation.RouterConfigurer;

/**
 * Registers one {@link ModelMapper} with a router; {@link #kind} selects which one.
 */
public final class ModelBinder implements RouterConfigurer {
    /**
     * Kinds 0, 1 and 2 map to CreateChildProfileScreen, ForceUpdateRoute and PurchasesRoute. Any
     * other value registers FIRST_CONTENT for FirstContentRoute.
     */
    public final int kind;

    public ModelBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(FeatureRouter router) {
        switch (kind) {
            case 0:
                {
                    // The check sits inside each branch, so a null router fails before the put in
                    // every case.
                    Intrinsics.checkNotNullParameter(router, "router");
                    ModelMapper createChildProfile = ModelMapper.CREATE_CHILD_PROFILE;
                    router.routeInitializers.put(CreateChildProfileScreen.class, createChildProfile);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ModelMapper forceUpdate = ModelMapper.FORCE_UPDATE;
                    router.routeInitializers.put(ForceUpdateRoute.class, forceUpdate);
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ModelMapper purchases = ModelMapper.PURCHASES;
                    router.routeInitializers.put(PurchasesRoute.class, purchases);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ModelMapper firstContent = ModelMapper.FIRST_CONTENT;
                    router.routeInitializers.put(FirstContentRoute.class, firstContent);
                    return;
                }
        }
    }
}
