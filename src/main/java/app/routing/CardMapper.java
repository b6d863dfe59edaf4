/*
 * Converts a route object into the object that presents it, for four route types chosen by kind.
 * The four shared constants are the instances CardBinder registers. create casts the incoming
 * route to the class its kind was registered for and builds the result, passing the route's args
 * along where the target takes them.
 */
package app.routing;

import app.navigation2.EpisodesScreen;
import screens.CashbackScreen;
import screens.SubscriptionPromocodeInputScreen;
import app.navigation2.SportCompetitionScreen;

import app.content.ContentScreen;

import app.episodes.EpisodesNavigation;

import app.intent.ActivityIntentFactory;

import g0.l_2;

import navigation.FeatureRouter;

import ru.syreno.tv.hd.presentation.content.DetailsLauncher;

/**
 * Turns a route into the screen that shows it; {@link #kind} selects the route type.
 */
public final class CardMapper implements FeatureRouter.FeatureInitializer<l_2, l_2> {
    public static final CardMapper EPISODES = new CardMapper(0);
    public static final CardMapper SECOND_CONTENT = new CardMapper(1);
    public static final CardMapper SPORT_COMPETITION = new CardMapper(2);
    public static final CardMapper FIRST_ACTIVITY_INTENT = new CardMapper(3);
    /**
     * Kind 0 casts to EpisodesScreen, 1 to SubscriptionPromocodeInputScreen, 2 to
     * SportCompetitionScreen, and any other value to CashbackScreen; the public constructor
     * accepts any int.
     */
    public final int kind;

    @Override
    public final l_2 create(l_2 route) {
        switch (kind) {
            case 0:
                {
                    // A route of another class throws ClassCastException here. The casts in the
                    // branches that ignore args still enforce the route type.
                    EpisodesScreen episodesScreen = (EpisodesScreen) route;
                    return new EpisodesNavigation(episodesScreen.args);
                }
            case 1:
                {
                    SubscriptionPromocodeInputScreen secondContentRoute = (SubscriptionPromocodeInputScreen) route;
                    return new ContentScreen(1);
                }
            case 2:
                {
                    SportCompetitionScreen sportCompetitionScreen = (SportCompetitionScreen) route;
                    return new DetailsLauncher(sportCompetitionScreen.args);
                }
            default:
                {
                    CashbackScreen firstActivityIntentRoute = (CashbackScreen) route;
                    return new ActivityIntentFactory(0);
                }
        }
    }

    public CardMapper(int kind) {
        this.kind = kind;
    }
}
