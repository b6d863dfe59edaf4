package playback.state;

import app.playback.control.FlagListener;

import kotlin.Unit;

import app.functions.l_2;

/**
 * Adapts a Boolean callback to FlagListener and forwards each flag change unchanged.
 */
public final class BooleanListenerAdapter implements FlagListener {
    public final l_2<Boolean, Unit> callback;

    public BooleanListenerAdapter(l_2<? super Boolean, Unit> callback) {
        this.callback = (l_2<Boolean, Unit>) callback;
    }

    @Override
    public void onFlagChanged(boolean isValid) {
        callback.invoke(isValid);
    }
}
