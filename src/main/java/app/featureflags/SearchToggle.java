package app.featureflags;

import app.functions.a_2;

/**
 * An empty subinterface, so its only content is the Boolean type argument.
 */
public interface SearchToggle extends a_2<Boolean> {
}
