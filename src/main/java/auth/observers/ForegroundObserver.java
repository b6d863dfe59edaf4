/*
 * Tracks a foreground flag mirrored from a PlayerObserverHub and asks for a queue restore when the
 * flag turns on. The constructor seeds a ForegroundDelegate with the hub's current connected
 * value. It then registers a FlagListener that writes every flag change through the delegate, and
 * the delegate decides whether to call the QueueRestoreCallback. Call release to remove that
 * listener from the hub.
 */
package auth.observers;

import com.yandex.music.sdk.queues.QueueRestoreCallback;
import app.playback.control.FlagListener;
import lifecycle.Releasable;
import kotlin.jvm.internal.Intrinsics;
import playback.state.PlayerObserverHub;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ForegroundObserver implements Releasable {
    public static final KProperty<?>[] properties;
    public final QueueRestoreCallback callback;
    public final PlayerObserverHub foregroundMirror;
    public final ReadWriteProperty<Object, Object> foreground;
    public final FlagListener foregroundListener;

    static {
        // Property reference passed as the KProperty argument on each delegate write; index 0 is
        // its only entry.
        KProperty<?>[] propertiesAndFields = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ForegroundObserver.class, "foreground", "getForeground()Z", 0))};
        properties = propertiesAndFields;
    }

    public ForegroundObserver(PlayerObserverHub foregroundMirror, QueueRestoreCallback callback) {
        Intrinsics.checkNotNullParameter(foregroundMirror, "foregroundMirror");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.foregroundMirror = foregroundMirror;
        this.callback = callback;
        // Seeding with the current value means a hub that is already connected triggers nothing;
        // only a later false-to-true change does.
        Boolean value = foregroundMirror.connected;
        this.foreground = new ForegroundDelegate(value, this);
        this.foregroundListener = new FlagListener() {
            @Override
            public void onFlagChanged(boolean enabled) {
                ForegroundObserver.this.foreground.setValue(ForegroundObserver.this, ForegroundObserver.properties[0], enabled);
            }
        };
        this.foregroundMirror.addListener(this.foregroundListener);
    }

    @Override
    public void release() {
        this.foregroundMirror.removeListener(this.foregroundListener);
    }
}
