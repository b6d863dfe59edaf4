/*
 * Bridges the SDK connect control to a ResultDispatcher while connected. connect registers
 * sdkListener once with ListenerRegistry. When the SDK reports its components, onStateChanged
 * takes the HostConnectControl, subscribes eventListener, replays the current devices and
 * connection status, and enables the control. eventListener forwards device lists to the
 * dispatcher's result listener, maps connection statuses to updateMusicPlayer, and logs errors,
 * but only while both a control and a dispatcher are present. disconnect and the SDK's onStart
 * both call detachDevice, which disables the control, unsubscribes from it and drops it.
 */
package connect2;

import android.content.Context;

import com.yandex.music.sdk.api.connect.ConnectEventListener;
import com.yandex.music.sdk.engine.frontend.connect.HostConnectControl;

import connectapi.ConnectControl;
import connect.SearchItem;
import host.HostControls;
import logging.Logger;
import registry.ListenerRegistry;
import app.results.ResultDispatcher;
import app.state.AppComponents;
import app.state.PlaybackStateListener;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectDelegate {
    public final Context context;
    public final PlaybackStateListener sdkListener;
    public final ConnectEventListener eventListener;
    /**
     * Makes repeated connect or disconnect calls do nothing until the opposite call has run.
     */
    public boolean started;
    /**
     * Set in onStateChanged and cleared in detachDevice; the event callbacks ignore events while
     * it is null.
     */
    public ConnectControl connectControl;
    public ResultDispatcher delegate;

    public ConnectDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.sdkListener = new PlaybackStateListener() {
            @Override
            public void onStart() {
                // Releases any control attached so far, so its events stop reaching the
                // dispatcher.
                ConnectDelegate.this.detachDevice();
            }

            @Override
            public void onStateChanged(AppComponents musicSdkApi) {
                Intrinsics.checkNotNullParameter(musicSdkApi, "musicSdkApi");
                ConnectDelegate owner = ConnectDelegate.this;
                Objects.requireNonNull(owner);
                HostConnectControl connectControl = ((HostControls) musicSdkApi).connectControl;
                owner.connectControl = connectControl;
                // Subscribing before the replay below means a change after this point is still
                // delivered to the listener.
                connectControl.addListener(owner.eventListener);

                // Call events internal to set the actual state at the start
                owner.eventListener.onDevicesChanged(connectControl.getDevices());
                owner.eventListener.onConnectionStatusChanged(connectControl.getConnectionStatus());

                // Enabled last, once the listener and the replayed state are in place.
                connectControl.setEnabled(true);
            }
        };
        this.eventListener = new ConnectEventListener() {
            @Override
            public void onDevicesChanged(List<SearchItem> devices) {
                Intrinsics.checkNotNullParameter(devices, "devices");
                ConnectDelegate owner = ConnectDelegate.this;
                ConnectControl control = owner.connectControl;
                if (control != null) {
                    ResultDispatcher dispatcher = owner.delegate;
                    if (dispatcher != null) {
                        ResultDispatcher.ResultListener callback = dispatcher.resultListener;
                        if (callback != null) {
                            // The result listener receives the control together with the device
                            // list.
                            callback.onResult(control, devices);
                        }
                    }
                }
            }

            @Override
            public void onConnectionStatusChanged(ConnectEventListener.ConnectionStatus status) {
                Intrinsics.checkNotNullParameter(status, "status");
                ConnectDelegate owner = ConnectDelegate.this;
                if (owner.connectControl != null) {
                    ResultDispatcher dispatcher = owner.delegate;
                    if (dispatcher != null) {
                        ResultDispatcher.Handler2 callback = dispatcher.handler;
                        if (callback != null) {
                            // CONNECTED_ACTIVE_PLAYING passes true and both passive statuses pass
                            // false; any other status makes no call.
                            switch (status) {
                                case CONNECTED_ACTIVE_PLAYING:
                                    callback.updateMusicPlayer(true);
                                    break;
                                case CONNECTED_PASSIVE:
                                    callback.updateMusicPlayer(false);
                                    break;
                                case CONNECTED_PASSIVE_PLAYING:
                                    callback.updateMusicPlayer(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ConnectEventListener.ErrorType error) {
                Intrinsics.checkNotNullParameter(error, "error");
                ConnectDelegate owner = ConnectDelegate.this;
                ConnectControl control = owner.connectControl;
                if (control != null) {
                    ResultDispatcher dispatcher = owner.delegate;
                    if (dispatcher != null) {
                        ResultDispatcher.Filter callback = dispatcher.filter;
                        if (callback != null) {
                            // Only logs the error. These checks throw if the values are null.
                            Intrinsics.checkNotNullParameter(control, "$noName_0");
                            Intrinsics.checkNotNullParameter(error, "error");
                            Logger.Tree tree = Logger.tree;
                            tree.tag("ConnectDelegate");
                            tree.log("error " + error);
                        }
                    }
                }
            }
        };
    }

    public final void connect(ResultDispatcher delegate) {
        if (!this.started) {
            this.started = true;
            // The dispatcher is stored before registering, so callbacks triggered by registration
            // can already reach it.
            this.delegate = delegate;
            ListenerRegistry registry = ListenerRegistry.INSTANCE;
            registry.register(this.context, this.sdkListener);
        }
    }

    public final void disconnect() {
        if (this.started) {
            this.started = false;
            // Cleared before detachDevice, so events that arrive in between find no dispatcher and
            // are dropped.
            this.delegate = null;
            detachDevice();
            ListenerRegistry registry = ListenerRegistry.INSTANCE;
            registry.unregister(this.sdkListener);
        }
    }

    /**
     * With no control attached, this only sets the field to null again.
     */
    public final void detachDevice() {
        ConnectControl control = this.connectControl;
        if (control != null) {
            control.setEnabled(false);
        }
        ConnectControl control1 = this.connectControl;
        if (control1 != null) {
            control1.removeListener(this.eventListener);
        }
        // Cleared so that later events and a second detach find no control.
        this.connectControl = null;
    }
}
