/*
 * Listens to an Authorizer for user logins and writes each logged-in User into a UserDelegate,
 * which requests a queue restore when a subscription appears. The delegate starts with no user, so
 * the first login of a subscribed user already triggers a request. release removes the listener
 * from the authorizer.
 */
package auth.observers;

import com.yandex.music.sdk.queues.QueueRestoreCallback;
import app.music.authorizer.Authorizer;
import app.music.authorizer.AuthorizerListener;
import com.yandex.music.sdk.authorizer.data.User;
import lifecycle.Releasable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class UserObserver implements Releasable {
    public static final KProperty<?>[] properties;
    public final Authorizer authorizer;
    public final QueueRestoreCallback callback;
    public final AuthorizerListener listener;
    public final ReadWriteProperty<Object, Object> user;

    static {
        // Property reference passed as the KProperty argument when the listener writes the user
        // property.
        KProperty<?>[] propertiesAndFields = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserObserver.class, "user", "getUser()Lcom/yandex/music/sdk/authorizer/data/User;", 0))};
        properties = propertiesAndFields;
    }

    public UserObserver(Authorizer authorizer, QueueRestoreCallback callback) {
        Intrinsics.checkNotNullParameter(authorizer, "authorizer");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.authorizer = authorizer;
        this.callback = callback;
        this.user = new UserDelegate(null, this);
        this.listener = new AuthorizerListener() {
            @Override
            public void onUserLoggedIn(User user) {
                UserObserver.this.user.setValue(UserObserver.this, UserObserver.properties[0], user);
            }
            @Override
            public void onUserChanged(User user) {
                // User changes go to the listener defaults helper; only onUserLoggedIn writes the
                // user property directly here.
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
