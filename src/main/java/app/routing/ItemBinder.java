/*
 * Registers one ItemMapper constant with a FeatureRouter, chosen by the kind fixed at
 * construction. configure puts that mapper into routeInitializers keyed by the route class it
 * converts, which is how the router later finds the mapper for a HdTestScreen,
 * InitSubscriptionPaymentScreen, SelectionScreen or LegalScreen route.
 */
package app.routing;

import screens.HdTestScreen;
import app.navigation2.InitSubscriptionPaymentScreen;
import screens.LegalScreen;
import app.navigation2.SelectionScreen;

import kotlin.jvm.internal.Intrinsics;

import navigation.FeatureRouter;
import navigation.RouterConfigurer;

/**
 * Registers one {@link ItemMapper} with a router; {@link #kind} selects which one.
 */
public final class ItemBinder implements RouterConfigurer {
    /**
     * Kind n for 0 to 2 registers ItemMapper kind n. Any other value, such as 3 or -1, takes the
     * default branch and registers SECOND_ACTIVITY_INTENT under LegalScreen.
     */
    public final int kind;

    public ItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(FeatureRouter router) {
        switch (kind) {
            case 0:
                {
                    // The null check runs in each branch before the put, so a null router throws
                    // and leaves routeInitializers untouched.
                    Intrinsics.checkNotNullParameter(router, "router");
                    ItemMapper deviceInfo = ItemMapper.DEVICE_INFO;
                    router.routeInitializers.put(HdTestScreen.class, deviceInfo);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ItemMapper initSubscriptionPayment = ItemMapper.INIT_SUBSCRIPTION_PAYMENT;
                    router.routeInitializers.put(InitSubscriptionPaymentScreen.class, initSubscriptionPayment);
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ItemMapper selection = ItemMapper.SELECTION;
                    router.routeInitializers.put(SelectionScreen.class, selection);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ItemMapper secondActivityIntent = ItemMapper.SECOND_ACTIVITY_INTENT;
                    router.routeInitializers.put(LegalScreen.class, secondActivityIntent);
                    return;
                }
        }
    }
}
