/*
 * Flow collector for illegal local actions. Each emitted ConnectControlErrorType is logged as a
 * warning on the client log tag and then passed to the ConnectRemoteClient's emitError; emit
 * returns Unit without suspending.
 */
package connect.remote;

import kotlin.Unit;
import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;

public final class IllegalActionCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ConnectRemoteClient client;

    public IllegalActionCollector(ConnectRemoteClient client) {
        this.client = client;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The cast throws ClassCastException if the flow carries any other type.
        ConnectControlErrorType controlErrorType = (ConnectControlErrorType) obj;
        ConnectLogTags connectLogTags = ConnectLogTags.instance;
        ConnectLogTags.clientTag.warn(() -> "illegal local action: " + controlErrorType);
        this.client.emitError(controlErrorType);
        return Unit.INSTANCE;
    }
}
