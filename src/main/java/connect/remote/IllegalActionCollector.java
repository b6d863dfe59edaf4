package connect.remote;

import kotlin.Unit;
import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient$observeIllegalLocalActions$1$1;

/**
 * Handles a rejected local control action by logging a warning and then passing the same error
 * type to the client.
 */
public final class IllegalActionCollector<T> implements sn.d_2 {
    public final ConnectRemoteClient client;

    public IllegalActionCollector(ConnectRemoteClient client) {
        this.client = client;
    }

    @Override
    public final Object emit(Object obj, gl.c_2 continuation) {
        ConnectControlErrorType controlErrorType = (ConnectControlErrorType) obj;
        ConnectLogTags connectLogTags = ConnectLogTags.instance;
        // The warning is logged before emitError, so it is recorded even if delivering the error
        // throws.
        ConnectLogTags.clientTag.warn(new ConnectRemoteClient$observeIllegalLocalActions$1$1(controlErrorType));
        this.client.emitError(controlErrorType);
        return Unit.INSTANCE;
    }
}
