package app.state3;

import kotlin.jvm.functions.Function0;

/**
 * Boolean form of Function0. It has the same shape as FlagListener, but the two are separate types and
 * cannot be assigned to each other.
 */
public interface FlagCallback extends Function0<Boolean> {
}
