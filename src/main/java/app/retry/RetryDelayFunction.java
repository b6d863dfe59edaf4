/*
 * Maps each error of a retried stream either to a delayed timer or back to an error. The caller
 * supplies the counter, so all errors passed through one instance share one count of retries.
 */
package app.retry;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class RetryDelayFunction implements Function {
    public final AtomicLong retryCounter;
    public final long maxRetries;
    public final long delay;
    public final Scheduler scheduler;

    public RetryDelayFunction(AtomicLong retryCounter, long maxRetries, long delay, Scheduler scheduler) {
        this.retryCounter = retryCounter;
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Observable<Long> result;
        // Retry after the delay while retries are left, otherwise pass the error on
        if (retryCounter.getAndIncrement() < maxRetries) {
            // The timer emits once after delay milliseconds on the given scheduler, and that
            // emission is the signal to try again.
            result = Observable.timer(delay, TimeUnit.MILLISECONDS, scheduler);
        } else {
            // The same Throwable is emitted as an error, so the caller sees the failure that
            // exhausted the retries.
            result = new ObservableError<>(Functions.justCallable(error));
        }
        return result;
    }
}
