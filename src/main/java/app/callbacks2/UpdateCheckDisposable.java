package app.callbacks2;

/**
 * Keeps the checker and the listener together, so cancel hands that same listener back to the
 * checker.
 */
public final class UpdateCheckDisposable implements io.reactivex.functions.Cancellable {
    public final qj.a_2 updateChecker;
    public final UpdateEmitterListener listener;

    public UpdateCheckDisposable(qj.a_2 updateChecker, UpdateEmitterListener listener) {
        this.updateChecker = updateChecker;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        qj.a_2 updateChecker = this.updateChecker;
        UpdateEmitterListener listener = this.listener;
        updateChecker.c(listener);
    }
}
