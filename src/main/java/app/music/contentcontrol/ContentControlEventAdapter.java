/*
 * Forwards error and success events to a second listener, logging any RemoteException instead of
 * letting it reach the caller.
 */
package app.music.contentcontrol;

import android.os.RemoteException;

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener2;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class ContentControlEventAdapter implements ContentControlEventListener {
    public final ContentControlEventListener2 listener;

    public ContentControlEventAdapter(ContentControlEventListener2 contentControlEventListener2) {
        Intrinsics.checkNotNullParameter(contentControlEventListener2, "listener");
        this.listener = contentControlEventListener2;
    }

    @Override
    public void onError(ContentControlEventListener.ErrorType errorType) {
        // A null error type is rejected before the listener is called.
        Intrinsics.checkNotNullParameter(errorType, "error");
        try {
            // Only RemoteException is caught here; any other exception from the listener still
            // propagates.
            this.listener.onError(errorType);
        } catch (RemoteException e) {
            Logger.INSTANCE.error(e);
        }
    }

    @Override
    public void onSuccess() {
        try {
            // As in onError, only RemoteException is logged and swallowed.
            this.listener.onSuccess();
        } catch (RemoteException e) {
            Logger.INSTANCE.error(e);
        }
    }
}
