/*
 * Wraps a queue-restored listener together with a dispose function, and an id read once from the
 * listener's name; equality and hashing use only that id.
 */
package app.music.contentcontrol;

import android.os.RemoteException;

import com.yandex.music.sdk.contentcontrol.QueueRestoredListener;

import app.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class RemoteQueueHandle {
    public final String id;
    public final Function1<RemoteQueueHandle, Unit> onDispose;
    public final QueueRestoredListener remote;

    public RemoteQueueHandle(QueueRestoredListener queueRestoredListener, Function1<? super RemoteQueueHandle, Unit> function1) {
        String str;
        Intrinsics.checkNotNullParameter(queueRestoredListener, "listener");
        this.remote = queueRestoredListener;
        this.onDispose = (Function1<RemoteQueueHandle, Unit>) function1;
        try {
            // If the remote call fails, the error is logged and id is left null instead of
            // construction failing.
            str = queueRestoredListener.getName();
        } catch (RemoteException e) {
            Logger.INSTANCE.error(e);
            str = null;
        }
        this.id = str;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoteQueueHandle)) {
            return false;
        }
        // Two handles with null ids compare equal, and so do handles around different listeners
        // that report the same name.
        return Intrinsics.areEqual(this.id, ((RemoteQueueHandle) obj).id);
    }

    public int hashCode() {
        String str = this.id;
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        return str != null ? str.hashCode() : 0;
    }
}
