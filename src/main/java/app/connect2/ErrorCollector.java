/*
 * Forwards each error type emitted by the remote client's error flow to every listener registered
 * on the control, wrapping it in a notifier passed to forEach, and returns Unit without
 * suspending.
 */
package app.connect2;

import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControl;
import com.yandex.music.sdk.engine.backend.connect.BackendConnectControlPlayerErrorNotify;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ErrorCollector<T> implements FlowCollector {
    public final BackendConnectControl control;

    public ErrorCollector(BackendConnectControl backendConnectControl) {
        this.control = backendConnectControl;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits any other type.
        ConnectControlErrorType connectControlErrorType = (ConnectControlErrorType) obj;
        this.control.listeners.forEach(new BackendConnectControlPlayerErrorNotify(connectControlErrorType));
        return Unit.INSTANCE;
    }
}
