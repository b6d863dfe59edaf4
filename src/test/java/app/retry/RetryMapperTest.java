/*
 * Drives RetryMapper through RxJava's retryWhen operator on a virtual clock and counts how many
 * times the deferred load is subscribed. TestScheduler time moves only when advanceTimeBy is
 * called, so each assertion sees the exact number of tries made up to that moment.
 */
package app.retry;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableRetryWhen;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

/** The retry of a failed load: as many tries as allowed, each after the delay, then the error. */
public class RetryMapperTest {

    @Test
    public void failedLoadIsRetriedAfterTheDelayUntilTheTriesRunOut() {
        TestScheduler scheduler = new TestScheduler();
        AtomicInteger subscriptions = new AtomicInteger();
        IOException failure = new IOException("offline");
        // defer runs this body on each subscription, so the counter equals the number of tries,
        // first try included.
        Observable<String> load = Observable.defer(() -> {
            subscriptions.incrementAndGet();
            return Observable.<String>error(failure);
        });

        // Three retries with a 1000 ms delay put the tries at 0, 1000, 2000 and 3000 ms.
        TestObserver<String> observer = new ObservableRetryWhen<>(load, new RetryMapper(3L, 1000L, scheduler)).test();
        assertEquals(1, subscriptions.get());
        // At 999 ms the first delay has not ended, so no retry has run.
        scheduler.advanceTimeBy(999, TimeUnit.MILLISECONDS);
        assertEquals(1, subscriptions.get());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, subscriptions.get());
        // Between retries the failure is held back from the observer.
        observer.assertNoErrors();

        scheduler.advanceTimeBy(2000, TimeUnit.MILLISECONDS);
        // The clock is now at 3000 ms: four tries in all, the first plus three retries, after
        // which the last failure is passed on unchanged and without a further wait.
        assertEquals(4, subscriptions.get());
        observer.assertError(failure);
    }

    @Test
    public void loadThatSucceedsOnARetryDeliversItsValue() {
        TestScheduler scheduler = new TestScheduler();
        AtomicInteger subscriptions = new AtomicInteger();
        // Tries one and two fail, and the third emits.
        Observable<String> load = Observable.defer(() -> subscriptions.incrementAndGet() < 3
                ? Observable.<String>error(new IOException("offline"))
                : Observable.just("programs"));

        TestObserver<String> observer = new ObservableRetryWhen<>(load, new RetryMapper(3L, 500L, scheduler)).test();
        // Retries at 500 and 1000 ms make the third try, which falls within the three allowed.
        scheduler.advanceTimeBy(1000, TimeUnit.MILLISECONDS);
        observer.assertValue("programs").assertComplete();
    }
}
