/*
 * Executor with one shared instance whose execute returns without running the given runnable.
 */
package app.di.factory;

import java.util.concurrent.Executor;

public final class DirectExecutor
implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
    }
}
