/*
 * Supplies the three shared schedulers the retry layer asks for, through a single instance. All
 * three are resolved once, when the class is first loaded, and every call returns the same static
 * scheduler.
 */
package app.schedulers;

import io.reactivex.Scheduler;

public final class SchedulerProvider implements app.retry.SchedulerProvider {

    public static final app.schedulers.SchedulerProvider INSTANCE = new app.schedulers.SchedulerProvider();

    public static final Scheduler ui = hk.a_2.a();

    public static final Scheduler io;

    public static final Scheduler computation;

    static {
        io = xk.a_2.c;
        computation = xk.a_2.b;
    }

    @Override
    public Scheduler ioScheduler() {
        return SchedulerProvider.io;
    }

    @Override
    public Scheduler computationScheduler() {
        return SchedulerProvider.computation;
    }

    @Override
    public Scheduler mainScheduler() {
        return SchedulerProvider.ui;
    }
}
