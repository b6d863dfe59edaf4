/*
 * Serves both as an RxJava Consumer and as an Action. When shouldDispose is true, either callback
 * hands subscriber.b to DisposableHelper.dispose; otherwise it does nothing.
 */
package disposal;

import io.reactivex.internal.disposables.DisposableHelper;

import app.content4.QuietObserver;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class DisposeOnCompleteAction implements Consumer, Action {
    public final boolean shouldDispose;
    public final QuietObserver subscriber;

    public DisposeOnCompleteAction(boolean shouldDispose, QuietObserver subscriber, int variant) {
        this.shouldDispose = shouldDispose;
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Object obj) {
        boolean shouldDispose = this.shouldDispose;
        QuietObserver subscriber = this.subscriber;
        if (shouldDispose) {
            DisposableHelper.dispose(subscriber.b);
        }
    }

    @Override
    public void run() {
        boolean shouldDispose = this.shouldDispose;
        QuietObserver subscriber = this.subscriber;
        if (shouldDispose) {
            DisposableHelper.dispose(subscriber.b);
        }
    }
}
