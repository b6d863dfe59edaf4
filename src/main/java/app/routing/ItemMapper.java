/*
 * Builds the presenting object for one of four route types, selected by kind, acting as the
 * initializer ItemBinder registers. create first casts the route to the expected class, then
 * either forwards the route's args or constructs a fixed object with a constant argument.
 */
package app.routing;

import screens.HdTestScreen;
import app.navigation2.InitSubscriptionPaymentScreen;
import screens.LegalScreen;
import app.navigation2.SelectionScreen;

import app.intent.ActivityIntentFactory;

import g0.l_2;
import app.screen.ScreenIntentFactory;

import app.screen2.ActivityScreen;

import app.tv.ui.ActivityRoute;

import navigation.FeatureRouter;

/**
 * Turns a route into the screen that shows it; {@link #kind} selects the route type.
 */
public final class ItemMapper implements FeatureRouter.FeatureInitializer<l_2, l_2> {
    public static final ItemMapper DEVICE_INFO = new ItemMapper(0);
    public static final ItemMapper INIT_SUBSCRIPTION_PAYMENT = new ItemMapper(1);
    public static final ItemMapper SELECTION = new ItemMapper(2);
    public static final ItemMapper SECOND_ACTIVITY_INTENT = new ItemMapper(3);
    /**
     * Example: DEVICE_INFO has kind 0, so create returns ActivityScreen(1), whose createIntent
     * targets DeviceInfoActivity.
     */
    public final int kind;

    @Override
    public final l_2 create(l_2 route) {
        switch (kind) {
            case 0:
                {
                    // The cast result is unused, but the cast makes a route of the wrong class
                    // fail with ClassCastException.
                    HdTestScreen deviceInfoRoute = (HdTestScreen) route;
                    return new ActivityScreen(1);
                }
            case 1:
                {
                    InitSubscriptionPaymentScreen initSubscriptionPaymentScreen = (InitSubscriptionPaymentScreen) route;
                    return new ActivityRoute(initSubscriptionPaymentScreen.args);
                }
            case 2:
                {
                    SelectionScreen selectionScreen = (SelectionScreen) route;
                    return new ScreenIntentFactory(selectionScreen.args);
                }
            default:
                {
                    // Kinds other than 0, 1 and 2 land here and require a LegalScreen route.
                    LegalScreen secondActivityIntentRoute = (LegalScreen) route;
                    return new ActivityIntentFactory(1);
                }
        }
    }

    public ItemMapper(int kind) {
        this.kind = kind;
    }
}
