package com.yandex.passport.async;

import java.util.concurrent.Callable;

/**
 * Runs a Runnable as the callable of a task, with no result (Task.runAsync).
 */
public class FilmPaymentSuccessDialogPresenter implements Callable<Void> {
    public final Runnable runnable;

    public FilmPaymentSuccessDialogPresenter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Void call() {
        this.runnable.run();
        return null;
    }
}
