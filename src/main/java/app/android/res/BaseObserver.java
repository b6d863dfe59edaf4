package app.android.res;

/**
 * No-op base class: subclasses override only what they need. Errors are dropped after the argument
 * check.
 */
public abstract class BaseObserver<T> extends io.reactivex.observers.DisposableObserver<T>
        implements io.reactivex.CompletableObserver {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        nl.g_2.f(error, "error");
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
