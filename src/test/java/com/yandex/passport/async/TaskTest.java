/*
 * Tests a task chain that computes off the main looper and reports to its subscriber on it. A
 * value is mapped, flat-mapped and peeked before delivery. A thrown exception reaches the error
 * callback as the same instance. A subscription cancelled before the work returns receives neither
 * callback. The tests pump the Robolectric main looper by hand, because delivery is posted there
 * and nothing runs on it otherwise.
 */
package com.yandex.passport.async;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The SDK's background tasks: a chain runs off the main thread and answers on it, or not at all once cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskTest {

    /** Lets the main looper run until the condition holds (the executor's threads answer on it), at most 5 s. */
    private static void awaitMain(BooleanSupplier done) throws Exception {
        // Up to 250 rounds of 20 ms, about 5 s; on timeout it returns quietly and the assertions
        // that follow report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Runs whatever the worker posted to the main looper since the last round.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void chainResultAndErrorReachTheSubscriberOnTheMainThread() throws Exception {
        List<Object> seen = new ArrayList<>();
        // 20 becomes 21 after map and 42 after the doubling flat-map; onSuccess adds 42 first,
        // then the subscriber adds "main:42".
        ExecutorTask<Integer> task = Task.fromCallable(() -> 20)
                .map(value -> value + 1)
                .flatMap(value -> Task.fromCallable(() -> value * 2))
                .onSuccess(seen::add)
                .toExecutorTask();
        task.subscribe(value -> seen.add("main:" + value), seen::add);
        awaitMain(() -> seen.size() >= 2);
        // Exactly two entries also shows that the error callback, which adds to the same list, was
        // not called.
        assertEquals(2, seen.size());
        assertEquals(42, seen.get(0));
        assertEquals("main:42", seen.get(1));

        IllegalStateException failure = new IllegalStateException("no network");
        List<Throwable> errors = new ArrayList<>();
        ExecutorTask<Object> failing = Task.fromCallable(() -> { throw failure; }).toExecutorTask();
        // A value would add null, so a size of one means only the error arrived.
        failing.subscribe(value -> errors.add(null), errors::add);
        awaitMain(() -> !errors.isEmpty());
        assertEquals(1, errors.size());
        assertEquals(failure, errors.get(0));
    }

    @Test
    public void cancelledSubscriptionDeliversNothing() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        List<Object> seen = new ArrayList<>();
        // The callable blocks on the latch, which opens only after cancel, so the work is still
        // running when the subscription is cancelled unless the 5 s wait runs out.
        ExecutorTask<String> task = Task.fromCallable(() -> {
            release.await(5, TimeUnit.SECONDS);
            return "late";
        }).toExecutorTask();
        AvatarSubscription subscription = task.subscribe(seen::add, seen::add);
        subscription.cancel();
        release.countDown();
        // Gives the worker time to return and post, then flushes the main looper so any delivery
        // would land before the checks.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(task.isCancelled());
        // The list's text is the failure message, showing what was delivered if anything was.
        assertTrue(seen.toString(), seen.isEmpty());
    }
}
