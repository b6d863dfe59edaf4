package app.state3;

import app.functions.a_2;

/**
 * Boolean form of a_2. It has the same shape as FlagCallback, but the two are separate types and
 * cannot be assigned to each other.
 */
public interface FlagListener extends a_2<Boolean> {
}
