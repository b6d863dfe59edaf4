/*
 * Holds a single result or error that one thread publishes with set or setException and other
 * threads wait for with get. All three state fields are read and written under lock, and condition
 * wakes every waiter once done becomes true.
 */
package com.yandex.music.sdk.utils.tasks;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ValueFuture<T> {

    public final ReentrantLock lock = new ReentrantLock();

    public final Condition condition = lock.newCondition();

    public T value;

    public Throwable error;

    public boolean done;

    public final void set(final T value) {
        lock.lock();
        try {
            boolean wasDone = done;
            this.value = value;
            done = true;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final void setException(final Throwable error) {
        lock.lock();
        try {
            this.error = error;
            done = true;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Loops on done so that a spurious wakeup keeps waiting. A stored error takes precedence over
     * a value, so get throws if both were set.
     */
    public final T get() throws InterruptedException {
        lock.lock();
        try {
            while (!done) {
                condition.await();
            }
            if (error != null) {
                throw rethrow(error);
            }
            return value;
        } finally {
            lock.unlock();
        }
    }

    // Throws the given error unchanged, whether it is checked or not.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
