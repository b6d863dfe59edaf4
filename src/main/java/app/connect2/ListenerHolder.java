/*
 * Pairs a connect event listener with a callback and keys the pair's identity on the listener's
 * session id, which is read once when the holder is built. equals and hashCode use only that id,
 * so holders for the same session collapse to one entry in hash-based collections.
 */
package app.connect2;

import android.os.RemoteException;
import app.functions.Function1;
import com.yandex.music.sdk.connect.ConnectEventListener2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import logging.Logger;

public final class ListenerHolder {
    public final Function1<ListenerHolder, Unit> callback;
    public final ConnectEventListener2 listener;
    public final String listenerId;

    public ListenerHolder(ConnectEventListener2 connectEventListener2, Function1<? super ListenerHolder, Unit> function1) {
        String str;
        Intrinsics.checkNotNullParameter(connectEventListener2, "listener");
        this.listener = connectEventListener2;
        this.callback = (Function1<ListenerHolder, Unit>) function1;
        // Reading the id can fail with RemoteException; the error is logged and the id stays null,
        // and holders with a null id compare equal to each other.
        try {
            str = connectEventListener2.getSessionId();
        } catch (RemoteException e) {
            Logger.INSTANCE.logError(e);
            str = null;
        }
        this.listenerId = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ListenerHolder) && Intrinsics.areEqual(this.listenerId, ((ListenerHolder) obj).listenerId);
    }

    public int hashCode() {
        String str = this.listenerId;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }
}
