package app.connect2;

import app.connect.ConnectCombinedState;
import app.utils.SecurityUtilsKt;
import com.yandex.music.sdk.connect.ConnectFacade;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl$observeConnectionStatus$$inlined$map$1;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl$observeConnectionStatus$$inlined$map$2;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl$observeConnectionStatus$2;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl$observeDeviceList$$inlined$mapNotNull$1;
import com.yandex.music.shared.utils.FlowKt;
import flow.CombineFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Bridges facade state changes to the backend control. Enabling attaches the device, status and
 * error collectors on the control's scope, and disabling stops the enabled flow.
 */
public final class ConnectControlListener implements ConnectFacade.StateListener {
    public final BackendConnectControl control;

    public ConnectControlListener(BackendConnectControl backendConnectControl) {
        this.control = backendConnectControl;
    }

    @Override
    public void onStateChanged(boolean z) {
        if (z) {
            // getAndSet lets only the false-to-true transition attach collectors. A repeated true
            // is a no-op; without this, each call would add another set of collectors that
            // dispatch every event again.
            if (!this.control.enabled.getAndSet(true)) {
                this.control.enabledFlow.start();
                MutableStateFlow<ConnectCombinedState> deviceSource = this.control.getRemoteClient().stateFlow;
                // Device-list states from the remote client's state flow go to
                // DeviceListCollector.
                FlowKt.collectIn(new BackendConnectControl$observeDeviceList$$inlined$mapNotNull$1(deviceSource), this.control.scope, new DeviceListCollector(this.control));
                MutableStateFlow<ConnectCombinedState> statusSource = this.control.getRemoteClient().stateFlow;
                Flow status = SecurityUtilsKt.asFlow(new BackendConnectControl$observeConnectionStatus$$inlined$map$1(statusSource, this.control));
                // the status is combined with the connection flag before it reaches the listeners
                MutableStateFlow<Boolean> connected = this.control.getRemoteClient().connectedFlow;
                BackendConnectControl$observeConnectionStatus$2 combiner = BackendConnectControl$observeConnectionStatus$2.INSTANCE;
                CombineFlow combined = new CombineFlow(connected, status, combiner);
                FlowKt.collectIn(SecurityUtilsKt.asFlow(new BackendConnectControl$observeConnectionStatus$$inlined$map$2(combined)), this.control.scope, new StatusCollector(this.control));
                // Errors are collected straight from the remote client's error flow, with no
                // mapping or combining.
                FlowKt.collectIn(this.control.getRemoteClient().errorFlow, this.control.scope, new ErrorCollector(this.control));
                return;
            }
            return;
        }
        // Disabling is idempotent as well: stop runs only when the control was enabled before this
        // call.
        boolean andSet = this.control.enabled.getAndSet(false);
        if (andSet) {
            this.control.enabledFlow.stop();
        }
    }
}
