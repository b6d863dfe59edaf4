/*
 * Adapts a single function into an AuthorizerListener that acts only on login.
 */
package app.music.authorizer;

import com.yandex.music.sdk.authorizer.data.User;

import app.functions.Function1;
import kotlin.Unit;

public final class UserCallbackListener implements AuthorizerListener {
    public final Function1<User, Unit> callback;

    public UserCallbackListener(Function1<? super User, Unit> function1) {
        this.callback = (Function1<User, Unit>) function1;
    }

    @Override
    public void onUserChanged(User user) {
        // A user change only gets the default null check; the function is not called.
        AuthorizerListener.AuthorizerListenerDefaults.onUserChangedDefault(this, user);
    }

    @Override
    public void onUserLoggedIn(User user) {
        // The function receives the logged-in user as given.
        this.callback.invoke(user);
    }
}
