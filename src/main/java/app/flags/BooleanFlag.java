/*
 * A flag read by invoking it as a no-argument function that returns a Boolean.
 */
package app.flags;

import kotlin.jvm.functions.Function0;

public interface BooleanFlag extends Function0<Boolean> {
}
