package xk;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The shared schedulers by short name: b for computation, c for io.
 */
public final class a_2 {
    public static final Scheduler b = Schedulers.computation();

    public static final Scheduler c = Schedulers.io();

    private a_2() {
    }
}
