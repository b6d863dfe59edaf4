/*
 * Forwards each connection status that reaches it to every listener registered on the control,
 * wrapping it in a notifier passed to forEach, and returns Unit without suspending.
 */
package app.connect2;

import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControlStatusNotify;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class StatusCollector<T> implements FlowCollector {
    public final BackendConnectControl control;

    public StatusCollector(BackendConnectControl backendConnectControl) {
        this.control = backendConnectControl;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits any other type.
        ConnectControlConnectionStatus connectControlConnectionStatus = (ConnectControlConnectionStatus) obj;
        this.control.listeners.forEach(new BackendConnectControlStatusNotify(connectControlConnectionStatus));
        return Unit.INSTANCE;
    }
}
