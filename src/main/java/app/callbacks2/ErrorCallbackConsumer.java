/*
 * Adapts a Kotlin Function1 to a CombinerListener, with classId picking the behaviour: 0 treats
 * each value as a Throwable and forwards it unless it is an AuthRequiredException, and any other
 * id passes the value straight to the callback.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import reactive.CombinerListener;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.exception.AuthRequiredException;

public final class ErrorCallbackConsumer implements CombinerListener {
    public final int classId;
    public final Function1 callback;

    public ErrorCallbackConsumer(Function1 function1, int classId) {
        this.classId = classId;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                Function1 onError = this.callback;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(onError, "$onError");
                // Auth errors are not reported to the callback.
                if (th instanceof AuthRequiredException) {
                    th = null;
                }
                // This null check also catches a null incoming throwable, which is dropped rather
                // than passed on.
                if (th != null) {
                    onError.invoke(th);
                }
                return;
            default:
                Function1 function = this.callback;
                // Fails fast with a Kotlin null-parameter exception if the consumer was built with
                // a null callback.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
