package app.featureflags;

import kotlin.jvm.functions.Function0;

/**
 * Adds no members and only fixes Function0's type argument to Boolean.
 */
public interface ParentalToggle extends Function0<Boolean> {
}
