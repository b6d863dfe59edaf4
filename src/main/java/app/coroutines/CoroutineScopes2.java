package app.coroutines;

import player.gate.DeferredGate;
import player.gate.PendingGate;

import com.yandex.music.shared.utils.coroutines.CoroutinesKt$CoroutineScope$1;
import com.yandex.music.shared.utils.coroutines.CoroutinesKt$asSupervisorJob$1$1;

import kotlin.coroutines.CoroutineContext;

import compare.g_2;

import pn.c0_2;
import pn.f_2;
import pn.r_2;

import player.gate.ActionGate;

public final class CoroutineScopes2 {
    /**
     * A DeferredGate wraps directly. Any other gate is cast to PendingGate, so another type throws
     * ClassCastException and null throws NullPointerException.
     */
    public static final c0_2 createScope(ActionGate actionGate, CoroutineContext context) {
        g_2.f(context, "coroutineContext");
        boolean isDeferred = actionGate instanceof DeferredGate;
        c0_2 scope;
        if (isDeferred) {
            final DeferredGate deferred = (DeferredGate) actionGate;
            final CoroutinesKt$CoroutineScope$1 scope2 = new CoroutinesKt$CoroutineScope$1(deferred, context);
            scope = scope2;
        }
        else if (isDeferred) {
            final DeferredGate deferred = (DeferredGate) actionGate;
            final CoroutinesKt$CoroutineScope$1 scope2 = new CoroutinesKt$CoroutineScope$1(deferred, context);
            scope = scope2;
        }
        else {
            // Supervisor job whose lifetime is bound to the gate through the registered listener
            final r_2 job = kotlin.random.a_2.a(null, 1);
            final CoroutinesKt$asSupervisorJob$1$1 listener = new CoroutinesKt$asSupervisorJob$1$1(job);
            ((PendingGate) actionGate).addListener(listener);
            // Plus replaces any Job already in the context, so the scope follows this job, not the
            // caller's.
            scope = f_2.a(context.plus(job));
        }
        return scope;
    }
    
    /**
     * Builds the same scope as the DeferredGate branch of createScope.
     */
    public static final c0_2 createScopeFromJob(final DeferredGate gate, final CoroutineContext coroutineContext) {
        g_2.f(coroutineContext, "coroutineContext");
        return new CoroutinesKt$CoroutineScope$1(gate, coroutineContext);
    }
}
