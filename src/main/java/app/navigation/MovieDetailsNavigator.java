/*
 * Opens the movie details feature: openMovieDetails wraps its arguments in a new
 * MovieDetailsScreen and hands it to the router supplied at construction.
 */
package app.navigation;

import navigation.FeatureRouter;

import ru.syreno.domain.navigation.screens.MovieDetailsArgs;

import app.navigation2.MovieDetailsScreen;

public final class MovieDetailsNavigator {

	public final FeatureRouter appRouter;

	public MovieDetailsNavigator(
		FeatureRouter appRouter
	) {
		super();
		this.appRouter = appRouter;
	}

	public final void openMovieDetails(
		MovieDetailsArgs args
	) {
		appRouter.initializeFeature(new MovieDetailsScreen(args));
	}
}
