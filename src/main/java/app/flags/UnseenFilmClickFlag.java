/*
 * A flag read by invoking it with no arguments, returning an UnseenFilmClickDestination value.
 */
package app.flags;

import kotlin.jvm.functions.Function0;

import ru.syreno.tv.flags.UnseenFilmClickDestination;

public interface UnseenFilmClickFlag extends Function0<UnseenFilmClickDestination> {
}
