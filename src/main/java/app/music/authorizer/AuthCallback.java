/*
 * Receives the outcome of a user load: either an error type or the loaded user.
 */
package app.music.authorizer;

import com.yandex.music.sdk.authorizer.AuthorizerEventListener;
import com.yandex.music.sdk.authorizer.data.User;

public interface AuthCallback {
    void onError(AuthorizerEventListener.ErrorType errorType);

    void onSuccess(User user);
}
