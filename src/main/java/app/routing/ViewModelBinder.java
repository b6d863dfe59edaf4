/*
 * Registers one ViewModelMapper constant with a FeatureRouter, keyed in routeInitializers by the
 * route class that mapper casts to. kind, set at construction, decides which one. Each configure
 * call with a non-null router adds one entry.
 */
package app.routing;

import app.navigation2.AuthScreen;
import app.navigation2.FavoritesRoute;
import app.navigation2.LogoutScreen;
import app.navigation2.SupportInfoScreen;

import kotlin.jvm.internal.Intrinsics;

import navigation.FeatureRouter;
import navigation.RouterConfigurer;

/**
 * Registers one {@link ViewModelMapper} with a router; {@link #kind} selects which one.
 */
public final class ViewModelBinder implements RouterConfigurer {
    /**
     * Kind 0 registers AUTH for AuthScreen, 1 registers FAVORITES for FavoritesRoute, and 2
     * registers LOGOUT for LogoutScreen. Any other value registers SUPPORT_INFO for
     * SupportInfoScreen.
     */
    public final int kind;

    public ViewModelBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(FeatureRouter router) {
        switch (kind) {
            case 0:
                {
                    // The null check comes before the put in every branch, so a null router throws
                    // without registering anything.
                    Intrinsics.checkNotNullParameter(router, "router");
                    ViewModelMapper auth = ViewModelMapper.AUTH;
                    router.routeInitializers.put(AuthScreen.class, auth);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ViewModelMapper favorites = ViewModelMapper.FAVORITES;
                    router.routeInitializers.put(FavoritesRoute.class, favorites);
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ViewModelMapper logout = ViewModelMapper.LOGOUT;
                    router.routeInitializers.put(LogoutScreen.class, logout);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ViewModelMapper supportInfo = ViewModelMapper.SUPPORT_INFO;
                    router.routeInitializers.put(SupportInfoScreen.class, supportInfo);
                    return;
                }
        }
    }
}
