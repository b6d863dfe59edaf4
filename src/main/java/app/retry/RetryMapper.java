/*
 * Turns a stream of errors into a stream of delayed retry signals or a final error by flat-mapping
 * each error through RetryDelayFunction.
 */
package app.retry;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.functions.Function;

public final class RetryMapper implements Function {
    public final long maxRetries;
    public final long delay;
    public final Scheduler scheduler;

    public RetryMapper(long maxRetries, long delay, Scheduler scheduler) {
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public Object apply(Object o) {
        Observable errors = (Observable) o;
        // Each stream of errors gets its own retry counter
        AtomicLong count = new AtomicLong(0L);
        return errors.flatMap(new RetryDelayFunction(count, maxRetries, delay, scheduler));
    }
}
