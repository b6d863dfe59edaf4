package app.android.res;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * No-op base class: subclasses override only what they need. Errors are dropped after the argument
 * check.
 */
public abstract class BaseObserver<T> implements io.reactivex.Observer<T>, io.reactivex.CompletableObserver,
        io.reactivex.disposables.Disposable {

    // The subscription, set once; a subclass may dispose it under its own lock.
    protected final AtomicReference<io.reactivex.disposables.Disposable> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        EndConsumerHelper.setOnce(upstream, d, getClass());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onNext(T t) {
    }

    // Called on the thread that ends the source; with notify set, the event reaches the regular
    // callback there too, before it reaches it again on the main thread.
    public void onNext(T t, boolean notify) {
        if (notify) {
            onNext(t);
        }
    }

    public void onError(Throwable error, boolean notify) {
        if (notify) {
            onError(error);
        }
    }

    public void onComplete(boolean notify) {
        if (notify) {
            onComplete();
        }
    }
}
