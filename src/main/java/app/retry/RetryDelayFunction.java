package app.retry;

import fk.j_2;
import fk.n_2;
import io.reactivex.internal.functions.Functions;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.functions.Function;
/**
 * Decides for each error whether to wait and retry or to give up. The counter is shared by all
 * errors of one stream.
 */
public final class RetryDelayFunction implements Function {
    public final AtomicLong retryCounter;
    public final long maxRetries;
    public final long delay;
    public final n_2 scheduler;

    public RetryDelayFunction(AtomicLong retryCounter, long maxRetries, long delay, n_2 scheduler) {
        this.retryCounter = retryCounter;
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        j_2<Long> result;
        // Retry after the delay while retries are left, otherwise pass the error on
        if (retryCounter.getAndIncrement() < maxRetries) {
            // The timer is in milliseconds and runs on the given scheduler.
            result = j_2.D(nn.b_2.e(delay), TimeUnit.MILLISECONDS, scheduler);
        } else {
            Functions.m_2 errorSupplier = new Functions.m_2<>(error);
            result = new io.reactivex.internal.operators.observable.j_2<>(errorSupplier);
        }
        return result;
    }
}
