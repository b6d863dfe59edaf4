/*
 * Declares one getter that yields a StateScope.
 */
package app.di;

import state.StateScope;

public interface ComponentProvider {
    StateScope getScope();
}
