/*
 * Bundles five unrelated RxJava and Play Services task callbacks into one class, and the object
 * passed to the constructor picks which one is usable. Each constructor stores its argument in
 * target, and each interface method casts target back to one fixed type. An instance built for one
 * type must therefore only be handed to the callback that expects that type, because any other
 * call fails with a ClassCastException. The callbacks share no state except target.
 */
package app.callbacks2;

import app.payment.PurchaseState;
import kotlin.Pair;
import player.listener.PlaybackProgressTracker;
import ru.syreno.domain.viewmodel.InAppPurchaseException;
import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.domain.viewmodel.BasePaymentViewModel;
import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.NotEnoughMoneyException;
import ru.syreno.domain.viewmodel.NpsViewModel;

// Shared callback holder; the callback in use depends on the object it was built with.
public final class ActionDispatcher2 implements io.reactivex.functions.Consumer, io.reactivex.functions.Action, io.reactivex.ObservableOnSubscribe, com.google.android.gms.tasks.SuccessContinuation, io.reactivex.functions.Predicate {
    /**
     * Holds the constructor argument. It is read only through the type-specific casts in each
     * callback.
     */
    public final Object target;

    public ActionDispatcher2(com.google.firebase.remoteconfig.a_2 target) {
        this.target = target;
    }

    public ActionDispatcher2(PlaybackProgressTracker target) {
        this.target = target;
    }

    public ActionDispatcher2(app.updater.UpdateManager target) {
        this.target = target;
    }

    public ActionDispatcher2(NewCardSubscriptionPaymentViewModel target) {
        this.target = target;
    }

    public ActionDispatcher2(NpsViewModel target) {
        this.target = target;
    }

    @Override
    public final com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.a_2 this_run = (com.google.firebase.remoteconfig.a_2) this.target;
        // The incoming value is typed Void and never read. Only the completion of the preceding
        // task matters.
        Void it2 = (Void) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_run, "$this_run");
        // Starts both tasks from fields c and d. whenAllComplete waits until both finish, whether
        // they succeed or fail. The continuation then receives both tasks, so it can inspect each
        // task's own outcome.
        final com.google.android.gms.tasks.Task<com.google.firebase.remoteconfig.internal.b_2> remoteConfigTemplateTask = this_run.c.b();
        final com.google.android.gms.tasks.Task<com.google.firebase.remoteconfig.internal.b_2> remoteConfigPersonalizationTask = this_run.d.b();
        return com.google.android.gms.tasks.Tasks.whenAllComplete(remoteConfigTemplateTask, remoteConfigPersonalizationTask).continueWithTask(this_run.b,
                new o0.b_2(this_run, remoteConfigTemplateTask, remoteConfigPersonalizationTask));
    }

    @Override
    public final void run() {
        NpsViewModel this$0 = (NpsViewModel) this.target;
        // Takes no input and only forwards to the view model's static logDialogClosed.
        NpsViewModel.logDialogClosed(this$0);
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        app.updater.UpdateManager this_toCheckUpdatesObservable = (app.updater.UpdateManager) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_toCheckUpdatesObservable, "$this_toCheckUpdatesObservable");
        // The listener wraps the emitter. It is registered before checkForUpdates starts, so
        // results reported during that call can reach subscribers.
        UpdateEmitterListener updateEmitterListener = new UpdateEmitterListener(emitter);
        try {
            this_toCheckUpdatesObservable.getListeners().add(updateEmitterListener);
            this_toCheckUpdatesObservable.checkForUpdates(new app.updater.UpdateRequest("", 0, "", "", java.util.Collections.emptyMap()));
        } catch (Exception e) {
            // Failures from registering the listener or from the check end the stream through
            // onError instead of escaping subscribe.
            emitter.onError(e);
        }
        // This runs after the try block, so the cancellable is installed on both the success path
        // and the error path.
        emitter.setCancellable(new UpdateCheckDisposable(this_toCheckUpdatesObservable, updateEmitterListener));
    }

    @Override
    public final boolean test(Object obj) {
        Object obj2 = this.target;
        Long it2 = (Long) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((PlaybackProgressTracker) obj2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
        ((PlaybackProgressTracker) obj2).currentPosition += 100;
        return ((PlaybackProgressTracker) obj2).currentPosition >= ((PlaybackProgressTracker) obj2).intervalMs;
    }

    @Override
    public void accept(Object obj) throws InAppPurchaseException, InvalidPurchaseStatusException, NotEnoughMoneyException {
        BasePaymentViewModel this$0 = (NewCardSubscriptionPaymentViewModel) this.target;
        Pair it2 = (Pair) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the pair's second value is used, cast to PurchaseState.
        this$0.handlePurchaseStatus((PurchaseState) it2.getSecond(), null);
    }
}
