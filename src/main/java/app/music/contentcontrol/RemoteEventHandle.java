/*
 * Wraps an AppModule together with a dispose function, and an id read once from its restrictions
 * text; equality and hashing use only that id.
 */
package app.music.contentcontrol;

import android.os.RemoteException;

import com.yandex.music.sdk.contentcontrol.AppModule;

import app.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class RemoteEventHandle {
    public final String id;
    public final Function1<RemoteEventHandle, Unit> onDispose;
    public final AppModule remote;

    public RemoteEventHandle(AppModule restrictionsListener, Function1<? super RemoteEventHandle, Unit> function1) {
        String str;
        Intrinsics.checkNotNullParameter(restrictionsListener, "listener");
        this.remote = restrictionsListener;
        this.onDispose = (Function1<RemoteEventHandle, Unit>) function1;
        try {
            // If the remote call fails, the error is logged and id is left null instead of
            // construction failing.
            str = restrictionsListener.getRestrictionsText();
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
        if (!(obj instanceof RemoteEventHandle)) {
            return false;
        }
        // Two handles with null ids compare equal, and so do handles whose modules report the same
        // text.
        return Intrinsics.areEqual(this.id, ((RemoteEventHandle) obj).id);
    }

    public int hashCode() {
        String str = this.id;
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        return str != null ? str.hashCode() : 0;
    }
}
