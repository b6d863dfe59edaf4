/*
 * Forwards each devices state emitted by the device-list flow to every listener registered on the
 * control, wrapping it in a notifier passed to forEach, and returns Unit without suspending.
 */
package app.connect2;

import app.connect.ConnectRemoteDevicesState;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControlDeviceStateNotify;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class DeviceListCollector<T> implements FlowCollector {
    public final BackendConnectControl control;

    public DeviceListCollector(BackendConnectControl backendConnectControl) {
        this.control = backendConnectControl;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits any other type.
        ConnectRemoteDevicesState connectRemoteDevicesState = (ConnectRemoteDevicesState) obj;
        this.control.listeners.forEach(new BackendConnectControlDeviceStateNotify(connectRemoteDevicesState));
        return Unit.INSTANCE;
    }
}
