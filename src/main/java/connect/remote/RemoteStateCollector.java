/*
 * Flow collector that copies each ConnectCombinedState it receives into the ConnectRemoteClient's
 * state flow, replacing the previous value. It does no logging or filtering, and emit returns
 * without suspending.
 */
package connect.remote;

import app.connect.ConnectCombinedState;
import kotlin.Unit;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;

public final class RemoteStateCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ConnectRemoteClient client;

    public RemoteStateCollector(ConnectRemoteClient client) {
        this.client = client;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ConnectCombinedState state = (ConnectCombinedState) obj;
        this.client.getStateFlow().setValue(state);
        return Unit.INSTANCE;
    }
}
