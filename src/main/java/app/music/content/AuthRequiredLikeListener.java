/*
 * Adapts an SDK event listener to one callback. Success does nothing, and the stored function runs
 * only when an error reports a user who is not authorized.
 */
package app.music.content;

import app.functions.Function0;

import com.yandex.music.sdk.api.ixridex.IxriDexEventListener;

public final class AuthRequiredLikeListener implements IxriDexEventListener {

    public final Function0 onAuthRequired;

    public AuthRequiredLikeListener(Function0 function0) {
        this.onAuthRequired = function0;
    }

    @Override // com.yandex.music.sdk.api.ixridex.IxriDexEventListener
    public void onSuccess() {
    }

    @Override // com.yandex.music.sdk.api.ixridex.IxriDexEventListener
    public void onError(IxriDexEventListener.ErrorType errorType) {
        // Every other error type is dropped without any callback.
        if (errorType == IxriDexEventListener.ErrorType.NOT_AUTH_USER) {
            this.onAuthRequired.invoke();
        }
    }
}
