package playback.state;

import app.playback.control.FlagListener;

import cl.f_2;

import app.functions.l_2;

/**
 * Adapts a Boolean callback to FlagListener and forwards each flag change unchanged.
 */
public final class BooleanListenerAdapter implements FlagListener {
    public final l_2<Boolean, f_2> callback;

    public BooleanListenerAdapter(l_2<? super Boolean, f_2> callback) {
        this.callback = (l_2<Boolean, f_2>) callback;
    }

    @Override
    public void onFlagChanged(boolean isValid) {
        callback.invoke(isValid);
    }
}
