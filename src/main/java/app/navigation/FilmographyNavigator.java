/*
 * Wraps the given FeatureRouter in a public final field and declares no navigation methods.
 */
package app.navigation;

import navigation.FeatureRouter;

public final class FilmographyNavigator {

	public final FeatureRouter appRouter;

	public FilmographyNavigator(
		FeatureRouter appRouter
	) {
		super();
		this.appRouter = appRouter;
	}
}
