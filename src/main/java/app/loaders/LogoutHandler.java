package app.loaders;

import kotlin.Unit;

import ml.a_2;

/**
 * Runs the app's logout; the view models take it as () -> Unit and FallbackLoader as a_2<Unit>.
 */
public interface LogoutHandler extends a_2<Unit> {
}
