package app.callbacks2;

import io.reactivex.internal.operators.observable.ObservableCreate;
import ru.syreno.domain.viewmodel.UpdateLoadingViewModel;

public final class UpdateEmitterListener implements qj.c_2 {

    public final fk.k_2<UpdateLoadingViewModel.UpdateStatus> emitter;

    public UpdateEmitterListener(fk.k_2<UpdateLoadingViewModel.UpdateStatus> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void f(int progress) {
        // Every callback returns early once the emitter is disposed, so events after that are
        // dropped.
        if (((ObservableCreate.CreateEmitter) emitter).isDisposed()) return;
        ((ObservableCreate.CreateEmitter) emitter).b(new UpdateLoadingViewModel.UpdateStatus(true, progress));
    }

    @Override
    public void c() {
        if (((ObservableCreate.CreateEmitter) emitter).isDisposed()) return;
        // No update: the flag is false at progress 100, sent before a().
        xz.a_2.a.a("No updates available");
        ((ObservableCreate.CreateEmitter) emitter).b(new UpdateLoadingViewModel.UpdateStatus(false, 100));
        ((ObservableCreate.CreateEmitter) emitter).a();
    }

    @Override
    public void d() {
        if (((ObservableCreate.CreateEmitter) emitter).isDisposed()) return;
        // Update found: the flag is true at progress 100, sent before a().
        xz.a_2.a.a("Updates available");
        ((ObservableCreate.CreateEmitter) emitter).b(new UpdateLoadingViewModel.UpdateStatus(true, 100));
        ((ObservableCreate.CreateEmitter) emitter).a();
    }

    @Override
    public void b(String message, Exception exception) {
        if (((ObservableCreate.CreateEmitter) emitter).isDisposed()) return;
        xz.a_2.a.c(exception, "Update error: %s", message);
        fk.k_2<UpdateLoadingViewModel.UpdateStatus> currentEmitter = emitter;
        // A null exception is replaced by one carrying the message, so c always gets a non-null
        // Throwable.
        if (exception == null) exception = new RuntimeException(message);
        ((ObservableCreate.CreateEmitter) currentEmitter).c(exception);
    }

    @Override
    public void a() {
        qj.b_2.a(this);
    }

    @Override
    public void e() {
        qj.b_2.b(this);
    }
}
