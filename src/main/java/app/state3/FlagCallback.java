package app.state3;

import app.functions.a_2;

/**
 * Boolean form of a_2. It has the same shape as FlagListener, but the two are separate types and
 * cannot be assigned to each other.
 */
public interface FlagCallback extends a_2<Boolean> {
}
