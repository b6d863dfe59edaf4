package app.retry;

import fk.j_2;
import fk.n_2;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.functions.Function;
/**
 * Turns a stream of errors into a retry schedule. Every RetryDelayFunction it builds gets the same
 * maxRetries, delay and scheduler.
 */
public final class RetryMapper implements Function {
    public final long maxRetries;
    public final long delay;
    public final n_2 scheduler;

    public RetryMapper(long maxRetries, long delay, n_2 scheduler) {
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public Object apply(Object o) {
        j_2 errors = (j_2) o;
        // Each stream of errors gets its own retry counter
        AtomicLong count = new AtomicLong(0L);
        return errors.j(new RetryDelayFunction(count, maxRetries, delay, scheduler));
    }
}
