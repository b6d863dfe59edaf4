/*
 * Adapts the app's AuthorizerListener to a remote UserUpdateEventListener. The local onUserChanged
 * calls the remote onUserAdded, and the local onUserLoggedIn calls the remote onUserChanged, so
 * the method names on the two sides do not match one to one. A RemoteException is logged, and a
 * DeadObjectException also hands this wrapper to the death callback if one is set. Equality and
 * hashing depend only on the user id read from the delegate at construction.
 */
package authorizer;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.music.authorizer.AuthorizerListener;

import kotlin.Unit;

import com.yandex.music.sdk.authorizer.UserUpdateEventListener;
import com.yandex.music.sdk.authorizer.data.User;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackUserListener implements AuthorizerListener {

    public final UserUpdateEventListener delegate;

    public final Function1<CallbackUserListener, Unit> deathCallback;

    // Identifies the remote listener in equals and hashCode.
    public final String uid;

    public CallbackUserListener(UserUpdateEventListener delegate,
                                Function1<? super CallbackUserListener, Unit> deathCallback) {
        this.delegate = delegate;
        this.deathCallback = (Function1<CallbackUserListener, Unit>) deathCallback;

        String uid = null;

        // This is a single binder call. If it fails, uid is left null, and every wrapper built
        // that way is then equal to the others with hash 0.
        try {
            uid = delegate.getUserId();
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);
        }

        this.uid = uid;
    }

    @Override
    public void onUserChanged(User user) {
        try {
            // The local onUserChanged is routed to the remote onUserAdded.
            this.delegate.onUserAdded(user);
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);

            if (exception instanceof DeadObjectException && this.deathCallback != null) {
                this.deathCallback.invoke(this);
            }
        }
    }

    @Override
    public void onUserLoggedIn(User user) {
        try {
            // The local onUserLoggedIn is routed to the remote onUserChanged.
            this.delegate.onUserChanged(user);
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);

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

        if (!(other instanceof CallbackUserListener)) {
            return false;
        }

        CallbackUserListener that = (CallbackUserListener) other;

        // Intrinsics.areEqual is true when both are null, and otherwise compares with
        // String.equals.
        return Intrinsics.areEqual(this.uid, that.uid);
    }

    @Override
    public int hashCode() {
        String uid = this.uid;

        return (uid == null) ? 0 : uid.hashCode();
    }
}
