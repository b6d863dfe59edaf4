/*
 * Registers one route-to-screen mapper from CardMapper with a FeatureRouter, choosing it by the
 * integer kind given at construction. configure stores the shared CardMapper constant in the
 * router's routeInitializers under the route class that mapper handles, so later navigation to
 * that route class can find it.
 */
package app.routing;

import app.navigation2.EpisodesScreen;
import screens.CashbackScreen;
import screens.SubscriptionPromocodeInputScreen;
import app.navigation2.SportCompetitionScreen;

import kotlin.jvm.internal.Intrinsics;

import navigation.FeatureRouter;
import navigation.RouterConfigurer;

/**
 * Registers one {@link CardMapper} with a router; {@link #kind} selects which one.
 */
public final class CardBinder implements RouterConfigurer {
    /**
     * Kinds 0, 1 and 2 pair with CardMapper kinds 0, 1 and 2. Every other value, including
     * negatives, falls to the default branch and registers FIRST_ACTIVITY_INTENT for
     * CashbackScreen.
     */
    public final int kind;

    public CardBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(FeatureRouter router) {
        switch (kind) {
            case 0:
                {
                    // Each branch checks router first, so a null router throws before anything is
                    // registered.
                    Intrinsics.checkNotNullParameter(router, "router");
                    CardMapper episodes = CardMapper.EPISODES;
                    router.routeInitializers.put(EpisodesScreen.class, episodes);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    CardMapper secondContent = CardMapper.SECOND_CONTENT;
                    router.routeInitializers.put(SubscriptionPromocodeInputScreen.class, secondContent);
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    CardMapper sportCompetition = CardMapper.SPORT_COMPETITION;
                    router.routeInitializers.put(SportCompetitionScreen.class, sportCompetition);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    CardMapper firstActivityIntent = CardMapper.FIRST_ACTIVITY_INTENT;
                    router.routeInitializers.put(CashbackScreen.class, firstActivityIntent);
                    return;
                }
        }
    }
}
