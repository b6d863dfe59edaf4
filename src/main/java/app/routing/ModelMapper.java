/*
 * Creates the object that presents a route, for the four route types ModelBinder registers, with
 * kind choosing the branch. Each branch casts the route to its expected class. Only
 * CreateChildProfileScreen passes its args on; the other three build objects from fixed arguments
 * or none.
 */
package app.routing;

import app.navigation2.CreateChildProfileScreen;
import app.navigation2.FirstContentRoute;
import app.navigation2.ForceUpdateRoute;
import app.navigation2.PurchasesRoute;

import app.content.ContentScreen;

import app.nocontent.PurchasesScreen;

import g0.l_2;

import app.screen2.ActivityScreen;

import app.screen.ScreenIntentFactory;

import navigation.FeatureRouter;

/**
 * Turns a route into the screen that shows it; {@link #kind} selects the route type.
 */
public final class ModelMapper implements FeatureRouter.FeatureInitializer<l_2, l_2> {
    public static final ModelMapper CREATE_CHILD_PROFILE = new ModelMapper(0);
    public static final ModelMapper FORCE_UPDATE = new ModelMapper(1);
    public static final ModelMapper PURCHASES = new ModelMapper(2);
    public static final ModelMapper FIRST_CONTENT = new ModelMapper(3);
    /**
     * Example: FORCE_UPDATE has kind 1 and returns ActivityScreen(2). ActivityScreen sends 2 to
     * its default branch, giving an Intent for ForceUpdateActivity.
     */
    public final int kind;

    @Override
    public final l_2 create(l_2 route) {
        switch (kind) {
            case 0:
                {
                    CreateChildProfileScreen createChildProfileScreen = (CreateChildProfileScreen) route;
                    return new ScreenIntentFactory(createChildProfileScreen.args);
                }
            case 1:
                {
                    ForceUpdateRoute forceUpdateRoute = (ForceUpdateRoute) route;
                    return new ActivityScreen(2);
                }
            case 2:
                {
                    PurchasesRoute purchasesRoute = (PurchasesRoute) route;
                    return new PurchasesScreen();
                }
            default:
                {
                    // Any kind outside 0 to 2 ends here and needs a FirstContentRoute, otherwise
                    // the cast throws ClassCastException.
                    FirstContentRoute firstContentRoute = (FirstContentRoute) route;
                    return new ContentScreen(0);
                }
        }
    }

    public ModelMapper(int kind) {
        this.kind = kind;
    }
}
