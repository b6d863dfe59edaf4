/*
 * Adapts GlobalAccessEventListener to a remote GlobalAccessCallback and forwards each access-level
 * change together with its reason. A RemoteException while forwarding is logged. A
 * DeadObjectException also hands this listener to the death callback, if one is set. Two wrappers
 * are equal when the listener names read from their remote callbacks match, so collections count
 * wrappers of the same remote listener as one entry.
 */
package authorizer;

import android.os.DeadObjectException;
import android.os.RemoteException;

import kotlin.Unit;

import com.yandex.music.sdk.authorizer.AccessLevel;
import com.yandex.music.sdk.authorizer.GlobalAccessEventListener;
import com.yandex.music.sdk.authorizer.GlobalAccessCallback;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackGlobalAccessListener implements GlobalAccessEventListener {

    public final GlobalAccessCallback delegate;

    public final Function1<CallbackGlobalAccessListener, Unit> deathCallback;

    // Identifies the remote listener in equals and hashCode.
    public final String uid;

    public CallbackGlobalAccessListener(GlobalAccessCallback delegate,
                                        Function1<? super CallbackGlobalAccessListener, Unit> deathCallback) {
        this.delegate = delegate;
        this.deathCallback = (Function1<CallbackGlobalAccessListener, Unit>) deathCallback;

        // The name is fetched once, over the binder, during construction. If that call throws, uid
        // stays null.
        String uid = null;

        try {
            uid = delegate.getListenerName();
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);
        }

        this.uid = uid;
    }

    @Override
    public void onAccessChanged(AccessLevel accessLevel, Reason reason) {
        try {
            this.delegate.onAccessChanged(accessLevel, reason);
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);

            // Only a dead peer triggers the callback; other RemoteExceptions are just logged.
            if (exception instanceof DeadObjectException && this.deathCallback != null) {
                this.deathCallback.invoke(this);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof CallbackGlobalAccessListener)) {
            return false;
        }

        CallbackGlobalAccessListener that = (CallbackGlobalAccessListener) other;

        // Two wrappers whose name lookups both failed have null uids and so compare equal.
        return Intrinsics.areEqual(this.uid, that.uid);
    }

    @Override
    public int hashCode() {
        String uid = this.uid;

        // A null uid hashes to 0, which keeps hashCode consistent with equals treating two null
        // uids as equal.
        return (uid == null) ? 0 : uid.hashCode();
    }
}
