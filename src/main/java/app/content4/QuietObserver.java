/*
 * Observer that ignores every item, completion and error; onError only rejects a null throwable.
 */
package app.content4;

import kotlin.jvm.internal.Intrinsics;

public class QuietObserver<T> extends io.reactivex.observers.b_2<T> {
    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T item) {
    }
}
