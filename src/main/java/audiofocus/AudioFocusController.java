/*
 * Mirrors audio focus that is held by another process, talking to it over an IpcBus. Requests and
 * abandons go out as bundles, and focus state comes back through a bus listener that decodes it
 * and passes it to registered callbacks. Two observable delegates hold the shared state: an
 * in-progress flag that a main-thread timer clears after five seconds, and the current focus
 * state, whose every change resets that flag. The active flag gates outgoing requests, and release
 * tears everything down once, detaching from the bus and then calling onRelease.
 */
package audiofocus;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import audiofocus2.AudioFocusCallback;
import audiofocus2.AudioFocusManager2;

import kotlin.Unit;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState;

import ipc.bus.IpcBus;
import ipc.bus.IpcBusListener;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import reflect.props.MutablePropertiesKt;

public final class AudioFocusController implements AudioFocusManager2 {
    public boolean active;
    public final IpcBus bus;
    public final IpcBusListener busListener;
    public final Runnable hideRunnable;
    public final ReadWriteProperty inProgressProperty;
    public final ReadWriteProperty focusStateProperty;
    public final Handler handler;
    public final CopyOnWriteArrayList<AudioFocusCallback> listeners;
    public final kotlin.jvm.functions.Function1<AudioFocusController, Unit> onRelease;
    /**
     * Property references passed to the delegates' getValue and setValue. Index 0 is inProgress
     * and index 1 is focusState, and every accessor below relies on that order.
     */
    public final static KProperty[] properties = new KProperty[]{MutablePropertiesKt.mutableProperty1(AudioFocusController.class, "inProgress", "getInProgress()Z", 0), MutablePropertiesKt.mutableProperty1(AudioFocusController.class, "focusState", "getFocusState()Lcom/yandex/music/sdk/helper/api/audiofocus/AudioFocusState;", 0)};

    public AudioFocusController(IpcBus bus, kotlin.jvm.functions.Function1<? super AudioFocusController, Unit> onRelease) {
        Intrinsics.checkNotNullParameter(bus, "bus");
        this.bus = bus;
        this.onRelease = (kotlin.jvm.functions.Function1<AudioFocusController, Unit>) onRelease;
        this.active = true;
        this.busListener = new IpcBusListener() {
            @Override
            public void onReleased(boolean release) {
                xz.a_2.a.q("control release");
                if (release) {
                    AudioFocusController.this.release();
                }
            }

            @Override
            public void onMessage(Bundle bundle) {
                AudioFocusController controller = AudioFocusController.this;
                AudioFocusState state = null;
                // The state arrives as an enum ordinal. A missing key, or an index outside 0 to
                // values().length - 1 (for example an index equal to values().length), leaves
                // state null, and the message is ignored.
                if (bundle.containsKey("audio_focus_state_key")) {
                    AudioFocusState[] values = AudioFocusState.values();
                    int i = bundle.getInt("audio_focus_state_key");
                    if (!(i >= 0 && i < values.length)) {
                        values = null;
                    }
                    if (values != null) {
                        state = values[i];
                    }
                }
                if (state == null) {
                    return;
                }
                controller.focusStateProperty.setValue(controller, properties[1], state);
            }
        };
        this.handler = new Handler(Looper.getMainLooper());
        // Posted by the inProgress delegate to end a pending request on its own.
        this.hideRunnable = () -> setInProgress(false);
        Boolean valueOf = Boolean.FALSE;
        this.inProgressProperty = new ObservableProperty(valueOf) {
            @Override
            public void afterChange(KProperty property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                boolean booleanValue = ((Boolean) newValue).booleanValue();
                boolean booleanValue2 = ((Boolean) oldValue).booleanValue();
                // Kotlin's ObservableProperty calls afterChange on every set, even when the value
                // repeats. So setting true while already true clears the pending timer and posts a
                // new one, restarting the 5000 ms window. removeCallbacksAndMessages(null) drops
                // everything queued on this handler.
                if (booleanValue2) {
                    AudioFocusController.this.handler.removeCallbacksAndMessages(null);
                }
                if (booleanValue) {
                    AudioFocusController.this.handler.postDelayed(AudioFocusController.this.hideRunnable, 5000L);
                }
            }
        };
        // Focus starts as LOSS_TRANSIENT until the bus reports a state.
        AudioFocusState state = AudioFocusState.LOSS_TRANSIENT;
        this.focusStateProperty = new ObservableProperty(state) {
            @Override
            public void afterChange(KProperty property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                AudioFocusState audiofocuspusState = (AudioFocusState) newValue;
                AudioFocusState focusState = (AudioFocusState) oldValue;
                // Any state report ends the in-progress phase. Each callback is told the new
                // state, even when it equals the old one.
                AudioFocusController.this.setInProgress(false);
                for (AudioFocusCallback listener : AudioFocusController.this.listeners) {
                    listener.onFocusGained(audiofocuspusState);
                }
            }
        };
        // Copy-on-write, so callbacks can add or remove listeners while the notification loop
        // iterates over its snapshot.
        this.listeners = new CopyOnWriteArrayList<>();
        bus.listeners.add(this.busListener);
    }

    @Override
    public AudioFocusState getFocusState() {
        return (AudioFocusState) focusStateProperty.getValue(this, properties[1]);
    }

    @Override
    public void removeListener(AudioFocusCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    @Override
    public void requestFocus() {
        // After release, requests are dropped without notice. Otherwise the in-progress timer
        // starts before the request bundle is sent.
        if (active) {
            setInProgress(true);
            IpcBus ipcBus = bus;
            Bundle bundle = new Bundle();
            bundle.putBoolean("audio_focus_requested_key", true);
            ipcBus.sendBundle(bundle, true);
        }
    }

    @Override
    public void addListener(AudioFocusCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
        // A new listener gets the current state right away instead of waiting for the next bus
        // message.
        listener.onFocusGained(getFocusState());
    }

    @Override
    public void abandonFocus() {
        if (active) {
            setInProgress(false);
            IpcBus ipcBus = bus;
            Bundle bundle = new Bundle();
            bundle.putBoolean("audio_focus_requested_key", false);
            ipcBus.sendBundle(bundle, true);
        }
    }

    @Override
    public boolean hasFocus() {
        return (Boolean) inProgressProperty.getValue(this, properties[0]);
    }

    public final void release() {
        // The active flag makes release run at most once, whether it is triggered by the bus or
        // called directly.
        if (!active) {
            return;
        }
        active = false;
        // Listeners are cleared before LOSS is set, so this final change reaches no callback. It
        // still resets the in-progress flag.
        listeners.clear();
        AudioFocusState state = AudioFocusState.LOSS;

        Intrinsics.checkNotNullParameter(state, "<set-?>");
        focusStateProperty.setValue(this, properties[1], state);

        IpcBus bus = this.bus;
        IpcBusListener busListener = this.busListener;

        Objects.requireNonNull(bus);
        Intrinsics.checkNotNullParameter(busListener, "listener");
        bus.listeners.remove(busListener);

        IpcBus bus2 = this.bus;
        if (bus2.lastTime >= 0) {
            bus2.release(false);
        }
        // onRelease runs last, after the controller has detached from the bus.
        onRelease.invoke(this);
    }

    public void setInProgress(boolean inProgress) {
        inProgressProperty.setValue(this, properties[0], inProgress);
    }
}
