/*
 * Adapts a Kotlin Function1 to FlagListener, passing each onFlagChanged value to the function
 * unchanged.
 */
package playback.state;

import app.playback.control.FlagListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanListenerAdapter implements FlagListener {
    public final Function1<Boolean, Unit> callback;

    public BooleanListenerAdapter(Function1<? super Boolean, Unit> callback) {
        // The cast only narrows the wildcard. A function that accepts any supertype of Boolean
        // also accepts Boolean.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onFlagChanged(boolean isValid) {
        callback.invoke(isValid);
    }
}
