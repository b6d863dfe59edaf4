/*
 * Turns a route into its presenting object for the four route types ViewModelBinder registers,
 * selected by kind. Each branch casts the route to the expected class. AuthScreen and
 * SupportInfoScreen both pass their args to ScreenIntentFactory, LogoutScreen passes its args to
 * ActivityRoute, and FavoritesRoute yields a new FavoritesScreen with no arguments.
 */
package app.routing;

import app.navigation2.AuthScreen;
import app.navigation2.FavoritesRoute;
import app.navigation2.LogoutScreen;
import app.navigation2.SupportInfoScreen;

import app.nocontent.FavoritesScreen;

import g0.l_2;
import app.screen.ScreenIntentFactory;

import app.tv.ui.ActivityRoute;

import navigation.FeatureRouter;

/**
 * Turns a route into the screen that shows it; {@link #kind} selects the route type.
 */
public final class ViewModelMapper implements FeatureRouter.FeatureInitializer<l_2, l_2> {
    public static final ViewModelMapper AUTH = new ViewModelMapper(0);
    public static final ViewModelMapper FAVORITES = new ViewModelMapper(1);
    public static final ViewModelMapper LOGOUT = new ViewModelMapper(2);
    public static final ViewModelMapper SUPPORT_INFO = new ViewModelMapper(3);
    /**
     * The constants AUTH to SUPPORT_INFO carry kinds 0 to 3. A constructed instance with any kind
     * above 2 or below 0 behaves like SUPPORT_INFO.
     */
    public final int kind;

    @Override
    public final l_2 create(l_2 route) {
        switch (kind) {
            case 0:
                {
                    AuthScreen authScreen = (AuthScreen) route;
                    return new ScreenIntentFactory(authScreen.args);
                }
            case 1:
                {
                    // The cast result is unused, but the cast still throws ClassCastException for
                    // a route that is not a FavoritesRoute.
                    FavoritesRoute favoritesRoute = (FavoritesRoute) route;
                    return new FavoritesScreen();
                }
            case 2:
                {
                    LogoutScreen logoutScreen = (LogoutScreen) route;
                    return new ActivityRoute(logoutScreen.args);
                }
            default:
                {
                    SupportInfoScreen supportInfoScreen = (SupportInfoScreen) route;
                    return new ScreenIntentFactory(supportInfoScreen.args);
                }
        }
    }

    public ViewModelMapper(int kind) {
        this.kind = kind;
    }
}
