/*
 * Adapts the app's AuthCallback to a remote UpdateUserCallback. An error is forwarded unchanged,
 * and a success passes the user on to onUserUpdated. A RemoteException from the delegate is
 * logged. When that exception is a DeadObjectException, meaning the remote process is gone, the
 * death callback, if one is set, receives this listener.
 */
package authorizer;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.music.authorizer.AuthCallback;

import kotlin.Unit;

import com.yandex.music.sdk.authorizer.AuthorizerEventListener;
import com.yandex.music.sdk.authorizer.UpdateUserCallback;
import com.yandex.music.sdk.authorizer.data.User;

import logging.Logger;

import kotlin.jvm.functions.Function1;

public final class CallbackAuthorizerListener implements AuthCallback {

    public final UpdateUserCallback delegate;

    // Called with this listener when the remote side is found dead.
    public final Function1<CallbackAuthorizerListener, Unit> deathCallback;

    public CallbackAuthorizerListener(UpdateUserCallback delegate,
                                      Function1<? super CallbackAuthorizerListener, Unit> deathCallback) {
        this.delegate = delegate;
        // The cast holds because the callback accepts this class or any supertype, so it can
        // always take this listener.
        this.deathCallback = (Function1<CallbackAuthorizerListener, Unit>) deathCallback;
    }

    @Override
    public void onError(AuthorizerEventListener.ErrorType error) {
        try {
            this.delegate.onError(error);
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);

            // Other RemoteExceptions are only logged. A null death callback is skipped.
            if (exception instanceof DeadObjectException && this.deathCallback != null) {
                this.deathCallback.invoke(this);
            }
        }
    }

    @Override
    public void onSuccess(User user) {
        try {
            this.delegate.onUserUpdated(user);
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);

            // This applies the same dead-peer handling as onError.
            if (exception instanceof DeadObjectException && this.deathCallback != null) {
                this.deathCallback.invoke(this);
            }
        }
    }
}
