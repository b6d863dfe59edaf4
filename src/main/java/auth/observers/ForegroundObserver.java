package auth.observers;

import app.analytics2.CallbackDispatcher;
import app.playback.control.FlagListener;
import lifecycle.Releasable;
import compare.g_2;
import playback.state.PlayerObserverHub;
import tl.l_2;

/**
 * Tracks the foreground flag and sends "foreground" to the callback each time the flag turns from
 * false to true.
 */
public final class ForegroundObserver implements Releasable {
    public static final l_2[] properties;
    public final CallbackDispatcher callback;
    public final PlayerObserverHub foregroundMirror;
    public final pl.d_2 foreground;
    public final FlagListener foregroundListener;

    static {
        l_2[] propertiesAndFields = {l9.d_2.a(ForegroundObserver.class, "foreground", "getForeground()Z", 0)};
        properties = propertiesAndFields;
    }

    public ForegroundObserver(PlayerObserverHub foregroundMirror, CallbackDispatcher callback) {
        g_2.f(foregroundMirror, "foregroundMirror");
        g_2.f(callback, "callback");
        this.foregroundMirror = foregroundMirror;
        this.callback = callback;
        // Starts from the mirror's current value, so a flag that is already true at construction
        // never triggers the callback.
        Boolean value = foregroundMirror.connected;
        this.foreground = new ForegroundDelegate(value, this);
        this.foregroundListener = new FlagListener() {
            @Override
            public void onFlagChanged(boolean enabled) {
                ForegroundObserver.this.foreground.setValue(ForegroundObserver.this, ForegroundObserver.properties[0], enabled);
            }
        };
        // Registered only after the delegate and listener exist. It stays registered until release
        // is called.
        this.foregroundMirror.addListener(this.foregroundListener);
    }

    @Override
    public void release() {
        this.foregroundMirror.removeListener(this.foregroundListener);
    }
}
