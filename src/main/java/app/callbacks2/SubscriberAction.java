/*
 * Disposes the held observer when notify is set, acting as either an RxJava Consumer or an Action.
 * accept ignores the emitted item. In run, every caseIndex branch does the same dispose-if-notify
 * step. The constructor only stores the values, so nothing is disposed at construction.
 */
package app.callbacks2;

import app.android.res.BaseObserver;

public final class SubscriberAction implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {
    // Selects which of the callback bodies runs.
    public final int caseIndex;
    /**
     * When false, both callbacks only null-check the observer and do nothing else.
     */
    public final boolean notify;
    public final BaseObserver subscriber;


    public SubscriberAction(boolean notify, BaseObserver baseObserver, int caseIndex) {
        this.caseIndex = caseIndex;
        // Both paths store the same two fields; caseIndex alone records which index was given.
        if (caseIndex != 1) {
            this.notify = notify;
            this.subscriber = baseObserver;
            return;
        }
        this.notify = notify;
        this.subscriber = baseObserver;
    }

    @Override
    public final void accept(Object obj) {
        boolean notify = this.notify;
        BaseObserver baseObserver = this.subscriber;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseObserver, "$subscriber");
        if (notify) {
            baseObserver.dispose();
        }
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 1: {
                boolean notify = this.notify;
                BaseObserver baseObserver = this.subscriber;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseObserver, "$subscriber");
                if (notify) {
                    baseObserver.dispose();
                    return;
                }
                return;
            }
            default: {
                boolean notify2 = this.notify;
                BaseObserver baseObserver2 = this.subscriber;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseObserver2, "$subscriber");
                if (notify2) {
                    baseObserver2.dispose();
                    return;
                }
                return;
            }
        }
    }
}
