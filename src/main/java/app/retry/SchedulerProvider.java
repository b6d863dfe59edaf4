/*
 * Hands out one RxJava scheduler for each kind of work: I/O, computation and main.
 */
package app.retry;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler ioScheduler();


    Scheduler computationScheduler();


    Scheduler mainScheduler();
}
