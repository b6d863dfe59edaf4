/*
 * Observer that runs a supplied action on completion; every other event keeps BaseObserver's
 * inherited handling.
 */
package app.android.res;

public final class CompletionObserver extends BaseObserver<Object> {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCompleteAction;

    public CompletionObserver(kotlin.jvm.functions.Function0<kotlin.Unit> onCompleteAction) {
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onComplete() {
        this.onCompleteAction.invoke();
    }
}
