/*
 * Builds coroutine scopes whose lifetime is tied to an action gate. In both public methods, a
 * DeferredGate goes with the context straight to the shared CoroutineScope helper. Any other gate
 * is cast to PendingGate. For such a gate, a fresh supervisor job is added to the context and
 * cancelled by a callback that the gate runs once it opens.
 */
package app.coroutines;

import player.gate.DeferredGate;
import player.gate.PendingGate;

import com.yandex.music.shared.utils.coroutines.CoroutinesKt;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import player.gate.ActionGate;

public final class CoroutineScopes2 {
    /**
     * Only the context is null-checked, and a non-null gate that is neither a DeferredGate nor a
     * PendingGate fails the cast below with ClassCastException.
     */
    public static final CoroutineScope createScope(ActionGate actionGate, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "coroutineContext");
        boolean isDeferred = actionGate instanceof DeferredGate;
        CoroutineScope scope;
        if (isDeferred) {
            final DeferredGate deferred = (DeferredGate) actionGate;
            final CoroutineScope scope2 = CoroutinesKt.CoroutineScope(deferred, context);
            scope = scope2;
        }
        else if (isDeferred) {
            final DeferredGate deferred = (DeferredGate) actionGate;
            final CoroutineScope scope2 = CoroutinesKt.CoroutineScope(deferred, context);
            scope = scope2;
        }
        else {
            // Supervisor job whose lifetime is bound to the gate through the registered listener
            final CompletableJob job = SupervisorKt.SupervisorJob(null);
            // Cancelling with a null cause makes the job create its default cancellation
            // exception, which then cancels every coroutine launched in the scope.
            final Function0<Unit> listener = () -> { job.cancel((CancellationException) null); return Unit.INSTANCE; };
            ((PendingGate) actionGate).runWhenOpen(listener);
            scope = CoroutineScopeKt.CoroutineScope(context.plus(job));
        }
        return scope;
    }
    
    public static final CoroutineScope createScopeFromJob(final DeferredGate gate, final CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        return CoroutinesKt.CoroutineScope(gate, coroutineContext);
    }
}
