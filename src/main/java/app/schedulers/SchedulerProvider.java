package app.schedulers;

import fk.n_2;

/**
 * Every call returns the same static schedulers, so all users of this provider share one instance
 * of each.
 */
public final class SchedulerProvider implements app.retry.SchedulerProvider {

    public static final app.schedulers.SchedulerProvider INSTANCE = new app.schedulers.SchedulerProvider();

    public static final n_2 ui = hk.a_2.a();

    public static final n_2 io;

    public static final n_2 computation;

    static {
        // io and computation are set once during class initialization and never reassigned.
        io = xk.a_2.c;
        computation = xk.a_2.b;
    }

    @Override
    public n_2 ioScheduler() {
        return SchedulerProvider.io;
    }

    @Override
    public n_2 computationScheduler() {
        return SchedulerProvider.computation;
    }

    @Override
    public n_2 mainScheduler() {
        return SchedulerProvider.ui;
    }
}
