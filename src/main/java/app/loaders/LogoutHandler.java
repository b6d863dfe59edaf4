package app.loaders;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the app's logout; the view models take it as () -> Unit and FallbackLoader as Function0<Unit>.
 */
public interface LogoutHandler extends Function0<Unit> {
}
