/*
 * Navigator built from a FeatureRouter argument; it declares no fields and no methods.
 */
package app.navigation;

import navigation.FeatureRouter;

public final class HomeNavigator {

	public HomeNavigator(
		FeatureRouter appRouter
	) {
		super();
	}
}
