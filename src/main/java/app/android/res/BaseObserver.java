package app.android.res;

/**
 * No-op base class: subclasses override only what they need. Errors are dropped after the argument
 * check.
 */
public abstract class BaseObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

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
}
