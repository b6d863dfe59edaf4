package app.sync;

import guard.LockGuard;

/**
 * Runs the event store's work under its lock; a Task is that work, as LockGuard names it.
 */
public interface WorkScheduler {

    interface Task<T> extends LockGuard.LockedWork<T> {
    }
}
