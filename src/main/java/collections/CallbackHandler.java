/*
 * An Android Handler that passes each message it handles on its looper's thread to a listener
 * function that can be replaced. While no listener is set, messages are dropped.
 */
package collections;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackHandler
extends Handler {
    public Function1<? super Message, Unit> messageListener;

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        // The field is read once into a local, so the null check and the call use the same
        // listener even if the field is reassigned meanwhile.
        Function1<? super Message, Unit> function1 = this.messageListener;
        if (function1 == null) return;
        function1.invoke(message);
    }
}
