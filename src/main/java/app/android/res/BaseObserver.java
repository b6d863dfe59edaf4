package app.android.res;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * No-op base class: subclasses override only what they need. Errors are dropped after the argument
 * check.
 */
public abstract class BaseObserver<T> extends io.reactivex.observers.b_2<T> implements fk.b_2 {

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

    public void dispose() {
        DisposableHelper.dispose(this.b);
    }
}
