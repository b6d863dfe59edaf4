/*
 * Maps a route to its presenting object for the four route types ScreenBinder registers, with kind
 * choosing the branch. create casts the route to the expected class, then either forwards its args
 * to ScreenIntentFactory, DetailsLauncher or ActivityRoute, or builds an ActivityScreen from a
 * constant.
 */
package app.routing;

import app.navigation2.FilmographyScreen;
import screens.ChildhoodCoverScreen;
import app.navigation2.MovieDetailsScreen;
import app.navigation2.TvPlayerScreen;

import g0.l_2;
import app.screen.ScreenIntentFactory;

import app.screen2.ActivityScreen;

import app.tv.ui.ActivityRoute;

import navigation.FeatureRouter;

import ru.syreno.tv.hd.presentation.content.DetailsLauncher;

/**
 * Turns a route into the screen that shows it; {@link #kind} selects the route type.
 */
public final class ScreenMapper implements FeatureRouter.FeatureInitializer<l_2, l_2> {
    public static final ScreenMapper HD_CHILD_SUBSCRIPTION = new ScreenMapper(0);
    public static final ScreenMapper FILMOGRAPHY = new ScreenMapper(1);
    public static final ScreenMapper MOVIE_DETAILS = new ScreenMapper(2);
    public static final ScreenMapper TV_PLAYER = new ScreenMapper(3);
    /**
     * Example: HD_CHILD_SUBSCRIPTION has kind 0, so create returns ActivityScreen(0), whose
     * createIntent opens HdChildSubscriptionDialogActivity.
     */
    public final int kind;

    @Override
    public final l_2 create(l_2 route) {
        switch (kind) {
            case 0:
                {
                    // The cast result is unused, but the cast still rejects a route of another
                    // class with ClassCastException.
                    ChildhoodCoverScreen hdChildSubscriptionRoute = (ChildhoodCoverScreen) route;
                    return new ActivityScreen(0);
                }
            case 1:
                {
                    FilmographyScreen filmographyScreen = (FilmographyScreen) route;
                    return new ScreenIntentFactory(filmographyScreen.args);
                }
            case 2:
                {
                    MovieDetailsScreen movieDetailsScreen = (MovieDetailsScreen) route;
                    return new DetailsLauncher(movieDetailsScreen.args);
                }
            default:
                {
                    // Any kind other than 0, 1 or 2 reaches this branch and expects a
                    // TvPlayerScreen.
                    TvPlayerScreen tvPlayerScreen = (TvPlayerScreen) route;
                    return new ActivityRoute(tvPlayerScreen.args);
                }
        }
    }

    public ScreenMapper(int kind) {
        this.kind = kind;
    }
}
