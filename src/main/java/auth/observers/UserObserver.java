package auth.observers;

import app.analytics2.CallbackDispatcher;
import app.music.authorizer.Authorizer;
import app.music.authorizer.AuthorizerListener;
import com.yandex.music.sdk.authorizer.data.User;
import lifecycle.Releasable;
import compare.g_2;
import tl.l_2;

/**
 * Tracks the logged-in user and sends "subscription plus" to the callback when the user gains a
 * subscription.
 */
public final class UserObserver implements Releasable {
    public static final l_2[] properties;
    public final Authorizer authorizer;
    public final CallbackDispatcher callback;
    public final AuthorizerListener listener;
    public final pl.d_2 user;

    static {
        l_2[] propertiesAndFields = {l9.d_2.a(UserObserver.class, "user", "getUser()Lcom/yandex/music/sdk/authorizer/data/User;", 0)};
        properties = propertiesAndFields;
    }

    public UserObserver(Authorizer authorizer, CallbackDispatcher callback) {
        g_2.f(authorizer, "authorizer");
        g_2.f(callback, "callback");
        this.authorizer = authorizer;
        this.callback = callback;
        // Starts at null, so the first login by an already-subscribed user triggers the callback.
        this.user = new UserDelegate(null, this);
        this.listener = new AuthorizerListener() {
            @Override
            public void onUserLoggedIn(User user) {
                UserObserver.this.user.setValue(UserObserver.this, UserObserver.properties[0], user);
            }
            // User changes go to the default handler and do not update the tracked user. Only
            // logins do.
            @Override
            public void onUserChanged(User user) {
                AuthorizerListener.AuthorizerListenerDefaults.onUserChangedDefault(this, user);
            }
        };
        authorizer.addListener(this.listener);
    }

    @Override
    public void release() {
        this.authorizer.removeListener(this.listener);
    }
}
