package app.callbacks2;

import io.reactivex.ObservableEmitter;
import ru.syreno.domain.viewmodel.UpdateLoadingViewModel;

public final class UpdateEmitterListener implements qj.DownloadListener {

    public final ObservableEmitter<UpdateLoadingViewModel.UpdateStatus> emitter;

    public UpdateEmitterListener(ObservableEmitter<UpdateLoadingViewModel.UpdateStatus> emitter) {
        this.emitter = emitter;
    }

    public void f(int progress) {
        // Every callback returns early once the emitter is disposed, so events after that are
        // dropped.
        if (emitter.isDisposed()) return;
        emitter.onNext(new UpdateLoadingViewModel.UpdateStatus(true, progress));
    }

    @Override
    public void onUpdateNotFound() {
        if (emitter.isDisposed()) return;
        // No update: the flag is false at progress 100, sent before onComplete().
        xz.a_2.a.a("No updates available");
        emitter.onNext(new UpdateLoadingViewModel.UpdateStatus(false, 100));
        emitter.onComplete();
    }

    @Override
    public void onUpdateAvailable() {
        if (emitter.isDisposed()) return;
        // Update found: the flag is true at progress 100, sent before onComplete().
        xz.a_2.a.a("Updates available");
        emitter.onNext(new UpdateLoadingViewModel.UpdateStatus(true, 100));
        emitter.onComplete();
    }

    @Override
    public void reportError(String message, Throwable exception) {
        if (emitter.isDisposed()) return;
        xz.a_2.a.c(exception, "Update error: %s", message);
        ObservableEmitter<UpdateLoadingViewModel.UpdateStatus> currentEmitter = emitter;
        // A null exception is replaced by one carrying the message, so onError always gets a non-null
        // Throwable.
        if (exception == null) exception = new RuntimeException(message);
        currentEmitter.onError(exception);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onReady() {
    }
}
