/*
 * Forwards authorization errors and successes from the local AuthorizerEventListener to an
 * AuthorizerListener delegate across the binder. A RemoteException thrown by the delegate is
 * logged and swallowed, so it never reaches the caller of onError or onSuccess.
 */
package authorizer;

import android.os.RemoteException;

import com.yandex.music.sdk.authorizer.AuthorizerEventListener;
import com.yandex.music.sdk.authorizer.AuthorizerListener;

import logging.Logger;

public final class AuthorizerEventListenerAdapter implements AuthorizerEventListener {

    public final AuthorizerListener delegate;

    public AuthorizerEventListenerAdapter(AuthorizerListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(ErrorType error) {
        try {
            this.delegate.onError(error);
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);
        }
    }

    @Override
    public void onSuccess() {
        try {
            this.delegate.onSuccess();
        } catch (RemoteException exception) {
            Logger.INSTANCE.logException(exception);
        }
    }
}
