/*
 * Runs onUpdate repeatedly on the main scheduler, driven by an Rx interval timer that ticks on the
 * work scheduler. The one disposable field holds the current timer. start creates a timer only
 * when that field reports disposed, while update always replaces it. Because onUpdate, period and
 * timeUnit are mutable public fields, changes to period and timeUnit take effect only at the next
 * start or update.
 */
package app.android.res;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class PeriodicRefresher {
    public kotlin.jvm.functions.Function0<kotlin.Unit> onUpdate;
    public long period;
    public TimeUnit timeUnit;
    public final io.reactivex.Scheduler workScheduler;
    public final io.reactivex.Scheduler mainScheduler;
    public io.reactivex.disposables.Disposable disposable = EmptyDisposable.INSTANCE;

    public PeriodicRefresher(kotlin.jvm.functions.Function0 function0, long period, TimeUnit timeUnit, io.reactivex.Scheduler scheduler, io.reactivex.Scheduler scheduler2, int mask) {
        // Each set bit of the mask selects the default value of the matching argument
        TimeUnit unit = (mask & 4) != 0 ? TimeUnit.MINUTES : timeUnit;
        io.reactivex.Scheduler workThreadScheduler = (mask & 8) != 0 ? xk.a_2.c : scheduler;
        io.reactivex.Scheduler mainThreadScheduler = (mask & 16) != 0 ? hk.a_2.a() : scheduler2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "timeUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workThreadScheduler, "workThreadScheduler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainThreadScheduler, "mainThreadScheduler");
        this.onUpdate = (mask & 1) != 0 ? null : function0;
        // Bit 2 selects a period of 1, which with the default MINUTES gives one tick a minute.
        this.period = (mask & 2) != 0 ? 1L : period;
        this.timeUnit = unit;
        this.workScheduler = workThreadScheduler;
        this.mainScheduler = mainThreadScheduler;
    }

    public PeriodicRefresher() {
        // A mask of 31 is 1+2+4+8+16, so every argument takes its default. onUpdate is then null,
        // and ticks do nothing until the field is assigned.
        this(null, 0L, null, null, null, 31);
    }

    // Calls onUpdate once a minute while started.
    public PeriodicRefresher(kotlin.jvm.functions.Function0<kotlin.Unit> onUpdate) {
        // A mask of 30 leaves bit 1 clear, so the given onUpdate is kept while all other arguments
        // take their defaults.
        this(onUpdate, 0L, null, null, null, 30);
    }

    // Starts the timer unless it is already running.
    public final void start() {
        refresh$default(this, false, 1);
    }

    // Restarts the timer, so the next update comes a full period from now.
    public final void update() {
        refresh$default(this, true, 0);
    }

    /**
     * The flag forces a restart. Bit 1 of mask resets it to false.
     */
    public static void refresh$default(PeriodicRefresher periodicRefresher, boolean z, int mask) {
        if ((mask & 1) != 0) {
            z = false;
        }
        // The initial EmptyDisposable.INSTANCE reports disposed, so the first start always creates
        // a timer. Disposing the old timer before assigning the new one keeps only one interval
        // subscription active on this instance.
        if (z || periodicRefresher.disposable.isDisposed()) {
            periodicRefresher.disposable.dispose();
            // Observable.interval emits its first tick only after one full period, so the first
            // update comes one period after the start, not immediately.
            periodicRefresher.disposable = io.reactivex.Observable.interval(periodicRefresher.period, periodicRefresher.timeUnit, periodicRefresher.workScheduler).subscribeOn(periodicRefresher.workScheduler).observeOn(periodicRefresher.mainScheduler).subscribe(tick -> {
                // The field is read on each tick, so reassigning onUpdate while the timer runs
                // takes effect at the next tick.
                if (periodicRefresher.onUpdate != null) {
                    periodicRefresher.onUpdate.invoke();
                }
            });
        }
    }
}
