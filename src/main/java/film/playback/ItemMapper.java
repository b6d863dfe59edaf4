package film.playback;

import kotlin.Unit;

import app.functions.l_2;

/**
 * Adds no members of its own; implementers supply what l_2 declares, with Unit as the second type
 * argument.
 */
public interface ItemMapper<T> extends l_2<T, Unit> {
}
