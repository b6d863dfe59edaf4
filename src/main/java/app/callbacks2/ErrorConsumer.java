/*
 * Handles an error from an RxJava stream for a view model. It passes the throwable to xz.a_2.a.b,
 * disposes the subscriber if notify is set, then gives the error to the view model twice: first as
 * unhandled, then through its error consumption. caseIndex picks a branch, and both branches take
 * the same steps in the same order.
 */
package app.callbacks2;

import app.android.res.BaseObserver;

import ru.syreno.domain.viewmodel.BaseBaseViewModel;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {

    // Selects which of the callback bodies runs.
    public final int caseIndex;
    public final BaseObserver subscriber;
    public final BaseBaseViewModel viewModel;
    /**
     * When true, the subscriber is disposed as soon as an error arrives. When false, it is left
     * running.
     */
    public final boolean notify;


    public ErrorConsumer(boolean notify, BaseObserver baseObserver, BaseBaseViewModel conversationsViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.notify = notify;
        this.subscriber = baseObserver;
        this.viewModel = conversationsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                boolean notify = this.notify;
                BaseObserver baseObserver = this.subscriber;
                BaseBaseViewModel conversationsViewModel = this.viewModel;
                Throwable throwable = (Throwable) obj;
                // Both captured references are null-checked before the throwable is used. A null
                // here fails the call before any handling starts.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseObserver, "$subscriber");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationsViewModel, "this$0");
                xz.a_2.a.b(throwable);
                // Disposal comes before the view model calls, so the subscriber is already
                // disposed while they run.
                if (notify) {
                    baseObserver.dispose();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");
                conversationsViewModel.onUnhandledError(throwable, false);
                // Under Kotlin's default-argument convention, mask 2 marks the second parameter.
                // The false passed in that position is therefore replaced by the method's declared
                // default.
                BaseBaseViewModel.consumeError$default(conversationsViewModel, throwable, false, new Object[0], 2, null);
                return;
            }
            default: {
                boolean notify2 = this.notify;
                BaseObserver baseObserver2 = this.subscriber;
                BaseBaseViewModel conversationsViewModel2 = this.viewModel;
                Throwable throwable2 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseObserver2, "$subscriber");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationsViewModel2, "this$0");
                xz.a_2.a.b(throwable2);
                if (notify2) {
                    baseObserver2.dispose();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable2, "it");
                conversationsViewModel2.onUnhandledError(throwable2, false);
                BaseBaseViewModel.consumeError$default(conversationsViewModel2, throwable2, false, new Object[0], 2, null);
                return;
            }
        }
    }
}
