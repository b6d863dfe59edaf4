/*
 * Starts and stops delivery of the remote client's connect state to the control's listeners when
 * the facade reports a state change. A true value sets the control's enabled flag. Only when the
 * flag was previously clear does it launch three collections in the control's scope: device lists
 * go to DeviceListCollector, connection status combined with the client's active flag goes to
 * StatusCollector, and errors go to ErrorCollector. A false value clears the flag and closes the
 * enabled flow's gate only if the flag had been set, so a repeated value of either kind launches
 * or closes nothing.
 */
package app.connect2;

import app.connect.ConnectCombinedState;
import com.yandex.music.sdk.connect.ConnectFacade;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControlConnectionStatusFlow;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControlStatusFlow;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControlStatusPair;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControlDeviceListFlow;
import com.yandex.music.shared.utils.FlowKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConnectControlListener implements ConnectFacade.StateListener {
    public final BackendConnectControl control;

    public ConnectControlListener(BackendConnectControl backendConnectControl) {
        this.control = backendConnectControl;
    }

    @Override
    public void onStateChanged(boolean z) {
        if (z) {
            // getAndSet returns the previous value, so only the clear-to-set transition
            // subscribes; otherwise every repeated true event would start duplicate collectors and
            // each listener would be notified more than once.
            if (!this.control.enabled.getAndSet(true)) {
                this.control.enabledFlow.reset();
                MutableStateFlow<ConnectCombinedState> deviceSource = this.control.getRemoteClient().getStateFlow();
                FlowKt.collectIn(new BackendConnectControlDeviceListFlow(deviceSource), this.control.scope, new DeviceListCollector(this.control));
                MutableStateFlow<ConnectCombinedState> statusSource = this.control.getRemoteClient().getStateFlow();
                // Consecutive equal statuses are dropped here, before they are combined with the
                // active flag.
                Flow status = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new BackendConnectControlConnectionStatusFlow(statusSource, this.control));
                // the status is combined with the connection flag before it reaches the listeners
                MutableStateFlow<Boolean> connected = this.control.getRemoteClient().getActiveState();
                Function2 combiner = BackendConnectControlStatusPair.INSTANCE;
                // combine emits only after both flows have produced a value, then again whenever
                // either one changes, passing the latest pair to the pair function; the
                // continuation argument is not used.
                Flow combined = kotlinx.coroutines.flow.FlowKt.combine(connected, status, (isEnabled, s, continuation) -> combiner.invoke(isEnabled, s));
                FlowKt.collectIn(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new BackendConnectControlStatusFlow(combined)), this.control.scope, new StatusCollector(this.control));
                FlowKt.collectIn(this.control.getRemoteClient().getErrors(), this.control.scope, new ErrorCollector(this.control));
                return;
            }
            return;
        }
        boolean andSet = this.control.enabled.getAndSet(false);
        if (andSet) {
            this.control.enabledFlow.closeGate();
        }
    }
}
