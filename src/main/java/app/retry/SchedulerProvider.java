package app.retry;

import fk.n_2;

/**
 * Gives callers three named schedulers, so they need not pick one directly.
 */
public interface SchedulerProvider {

    n_2 ioScheduler();


    n_2 computationScheduler();


    n_2 mainScheduler();
}
