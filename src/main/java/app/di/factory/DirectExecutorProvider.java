/*
 * Provider whose get always returns the one shared DirectExecutor instance, so every injection
 * point receives the same object.
 */
package app.di.factory;

import inject.Provider;

public final class DirectExecutorProvider
implements Provider {
    public static final DirectExecutorProvider INSTANCE = new DirectExecutorProvider();

    @Override
    public final Object get() {
        return DirectExecutor.INSTANCE;
    }
}
