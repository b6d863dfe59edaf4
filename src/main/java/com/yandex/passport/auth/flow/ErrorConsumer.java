package com.yandex.passport.auth.flow;

import com.yandex.passport.async.Consumer;

/**
 * Forwards each error to the owning view model, which shows it.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final LoginValidationViewModel owner;

    public ErrorConsumer(LoginValidationViewModel errorReporter) {
        this.owner = errorReporter;
    }

    @Override
    public final void accept(Throwable error) {
        this.owner.showValidationError(error);
    }
}
