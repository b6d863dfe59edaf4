/*
 * Wraps a remote like-state listener whose identity is the tag read from it once at construction,
 * and equals and hashCode rest on that tag. Each like change is forwarded to the remote listener.
 * When forwarding fails with DeadObjectException, the optional callback is handed this wrapper.
 * Other RemoteExceptions are only logged.
 */
package ixridex;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.yandex.music.sdk.ixridex.LikeUpdateEventListener;
import com.yandex.music.sdk.ixridex.LikeUpdateEventListener2;
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class LikeUpdateListenerWrapper
implements LikeUpdateEventListener {
    public final Function1<LikeUpdateListenerWrapper, Unit> callback;
    public final LikeUpdateEventListener2 controller;
    public final String key;

    public LikeUpdateListenerWrapper(LikeUpdateEventListener2 likeUpdateEventListener2, Function1<? super LikeUpdateListenerWrapper, Unit> function1) {
        String string2;
        this.controller = likeUpdateEventListener2;
        this.callback = (Function1<LikeUpdateListenerWrapper, Unit>) function1;
        // If reading the tag throws RemoteException, the error is logged and key becomes null, so
        // all wrappers whose tag could not be read compare equal to one another.
        try {
            string2 = likeUpdateEventListener2.getListenerTag();
        }
        catch (RemoteException remoteException) {
            Logger.DEFAULT.logError(remoteException);
            string2 = null;
        }
        this.key = string2;
    }

    @Override
    public void onLikeStateChanged(MisaLixAlbumId misaLixAlbumId, LikeUpdateEventListener.LikeState likeState) {
        // Both arguments must be non-null, and the checks throw before the remote call is
        // attempted.
        Intrinsics.checkNotNullParameter((Object)misaLixAlbumId, "misaLixAlbumId");
        Intrinsics.checkNotNullParameter((Object)((Object)likeState), "state");
        try {
            this.controller.onLikeStateChanged(misaLixAlbumId, likeState);
            return;
        }
        catch (RemoteException remoteException) {
            Logger.DEFAULT.logError(remoteException);
            // a dead remote listener is reported so that it can be dropped
            if (remoteException instanceof DeadObjectException == false) return;
            {
                Function1<LikeUpdateListenerWrapper, Unit> function1 = this.callback;
                // With no callback supplied, a dead listener is only logged and the wrapper is
                // never reported.
                if (function1 == null) return;
                function1.invoke(this);
                return;
            }
        }
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Wrappers around different listener objects are still equal when both return the same tag
        // string.
        if (object instanceof LikeUpdateListenerWrapper) return Intrinsics.areEqual(this.key, (Object)((LikeUpdateListenerWrapper)object).key);
        return false;
    }

    public int hashCode() {
        String string2 = this.key;
        // Kept consistent with equals: equal tags give equal hashes, and a null key hashes to 0.
        if (string2 != null) return string2.hashCode();
        return 0;
    }
}
