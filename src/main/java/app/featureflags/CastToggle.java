package app.featureflags;

import app.functions.a_2;

/**
 * Adds no members and only fixes a_2's type argument to Boolean.
 */
public interface CastToggle extends a_2<Boolean>, ml.a_2<Boolean> {
}
