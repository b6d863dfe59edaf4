package com.yandex.passport.auth.flow;

import com.yandex.passport.async.Consumer;

/**
 * Forwards each error to the owning ErrorReporter through its static onError helper.
 */
public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final ErrorReporter owner;

    public ErrorConsumer(ErrorReporter errorReporter) {
        this.owner = errorReporter;
    }

    @Override
    public final void accept(Throwable error) {
        ErrorReporter errorReporter = this.owner;
        ErrorReporter.onError(errorReporter, error);
    }
}
