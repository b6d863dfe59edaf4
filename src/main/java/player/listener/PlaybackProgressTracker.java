/*
 * Builds a cold progress stream and tears down its subscription. The constructor chains a tick
 * interval through two filters, ProgressTickHandler and ActionDispatcher2, which both receive this
 * tracker and so can read its fields. Nothing subscribes here: a caller must subscribe to
 * progressStream and keep the result in progressDisposable. Only then can release cancel it.
 */
package player.listener;

import app.callbacks2.ActionDispatcher2;
import app.callbacks2.ProgressTickHandler;

import kotlin.Unit;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.concurrent.TimeUnit;

public final class PlaybackProgressTracker {
    /**
     * Stored only: the tick period below is fixed at 100 ms and does not use this value.
     */
    public final long intervalMs;

    public io.reactivex.disposables.Disposable progressDisposable;

    public long currentPosition;

    public boolean released;

    public boolean paused;

    public Observable<Long> progressStream;

    public final kotlin.jvm.functions.Function0<Unit> timeProvider;

    public PlaybackProgressTracker(long j, kotlin.jvm.functions.Function0<Unit> timeProvider) {
        this.intervalMs = j;
        this.timeProvider = timeProvider;
        // ticks every 100 ms on a background scheduler, delivered on the main thread
        ObservableFilter ticks = new ObservableFilter<>(Observable.interval(0L, 100L, TimeUnit.MILLISECONDS, xk.a_2.b), new ProgressTickHandler(this));
        this.progressStream = new ObservableFilter<>(ticks, new ActionDispatcher2(this)).observeOn(hk.a_2.a());
    }

    /**
     * Can be called more than once: a later call finds progressDisposable null and only sets
     * released again.
     */
    public final void release() {
        this.released = true;
        io.reactivex.disposables.Disposable disposable = this.progressDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.progressDisposable = null;
    }
}
