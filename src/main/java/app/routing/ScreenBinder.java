/*
 * Registers a single ScreenMapper constant with a FeatureRouter under the route class that mapper
 * expects, with the choice made by the kind passed to the constructor. After configure,
 * routeInitializers holds an entry from ChildhoodCoverScreen, FilmographyScreen,
 * MovieDetailsScreen or TvPlayerScreen to the matching mapper.
 */
package app.routing;

import app.navigation2.FilmographyScreen;
import screens.ChildhoodCoverScreen;
import app.navigation2.MovieDetailsScreen;
import app.navigation2.TvPlayerScreen;

import kotlin.jvm.internal.Intrinsics;

import navigation.FeatureRouter;
import navigation.RouterConfigurer;

/**
 * Registers one {@link ScreenMapper} with a router; {@link #kind} selects which one.
 */
public final class ScreenBinder implements RouterConfigurer {
    /**
     * Kinds 0, 1 and 2 select ScreenMapper kinds 0, 1 and 2. Every other value, negatives
     * included, selects TV_PLAYER for TvPlayerScreen.
     */
    public final int kind;

    public ScreenBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(FeatureRouter router) {
        switch (kind) {
            case 0:
                {
                    // Each branch checks router before touching routeInitializers, so a null
                    // argument throws with nothing registered.
                    Intrinsics.checkNotNullParameter(router, "router");
                    ScreenMapper hdChildSubscription = ScreenMapper.HD_CHILD_SUBSCRIPTION;
                    router.routeInitializers.put(ChildhoodCoverScreen.class, hdChildSubscription);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ScreenMapper filmography = ScreenMapper.FILMOGRAPHY;
                    router.routeInitializers.put(FilmographyScreen.class, filmography);
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ScreenMapper movieDetails = ScreenMapper.MOVIE_DETAILS;
                    router.routeInitializers.put(MovieDetailsScreen.class, movieDetails);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(router, "router");
                    ScreenMapper tvPlayer = ScreenMapper.TV_PLAYER;
                    router.routeInitializers.put(TvPlayerScreen.class, tvPlayer);
                    return;
                }
        }
    }
}
