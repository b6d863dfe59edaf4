package film.playback;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members of its own; implementers supply what Function1 declares, with Unit as the second type
 * argument.
 */
public interface ItemMapper<T> extends Function1<T, Unit> {
}
