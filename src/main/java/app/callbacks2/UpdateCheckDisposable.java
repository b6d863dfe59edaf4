/*
 * Detaches an update listener when its reactive stream is cancelled, by removing it from the
 * update manager's listener collection so later update events no longer reach it.
 */
package app.callbacks2;

public final class UpdateCheckDisposable implements io.reactivex.functions.Cancellable {
    public final app.updater.UpdateManager updateChecker;
    public final UpdateEmitterListener listener;

    public UpdateCheckDisposable(app.updater.UpdateManager updateChecker, UpdateEmitterListener listener) {
        this.updateChecker = updateChecker;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        app.updater.UpdateManager updateChecker = this.updateChecker;
        UpdateEmitterListener listener = this.listener;
        updateChecker.getListeners().remove(listener);
    }
}
