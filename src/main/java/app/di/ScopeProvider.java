/*
 * Extends ComponentProvider so that one object yields both a StateScope and a Koin Scope.
 */
package app.di;

import org.koin.core.scope.Scope;

public interface ScopeProvider extends ComponentProvider{
    Scope getKoinScope();
}
