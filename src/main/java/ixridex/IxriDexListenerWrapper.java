/*
 * Adapts a local result listener onto a remote-capable one. Each success or error is passed
 * straight to the wrapped listener. A RemoteException raised by that listener is logged rather
 * than thrown back to the caller.
 */
package ixridex;

import android.os.RemoteException;

import com.yandex.music.sdk.ixridex.IxriDexEventListener;
import com.yandex.music.sdk.ixridex.IxriDexEventListener2;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

/**
 * Forwards like-control results to a IxriDexEventListener2, whose calls may throw
 * RemoteException.
 */
public final class IxriDexListenerWrapper
implements IxriDexEventListener {
    public final IxriDexEventListener2 listener;

    public IxriDexListenerWrapper(IxriDexEventListener2 ixriDexEventListener2) {
        Intrinsics.checkNotNullParameter(ixriDexEventListener2, "listener");
        this.listener = ixriDexEventListener2;
    }

    @Override
    public void onError(IxriDexEventListener.ErrorType errorType) {
        // The error type must be non-null, and a null fails here before anything is forwarded.
        Intrinsics.checkNotNullParameter((Object)errorType, "error");
        try {
            this.listener.onError(errorType);
        }
        catch (RemoteException remoteException) {
            // Only RemoteException is caught here, so other exceptions from the listener still
            // propagate to the caller.
            Logger.DEFAULT.logError(remoteException);
        }
    }

    @Override
    public void onSuccess() {
        try {
            this.listener.onSuccess();
        }
        catch (RemoteException remoteException) {
            Logger.DEFAULT.logError(remoteException);
        }
    }
}
