package film.playback;

import cl.f_2;

import app.functions.l_2;

/**
 * Adds no members of its own; implementers supply what l_2 declares, with f_2 as the second type
 * argument.
 */
public interface ItemMapper<T> extends l_2<T, f_2> {
}
