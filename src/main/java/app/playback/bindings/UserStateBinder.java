package app.playback.bindings;

import com.yandex.music.sdk.queues.FallbackCallback;
import com.yandex.music.sdk.authorizer.data.User;

import app.music.authorizer.Authorizer;
import app.music.authorizer.AuthorizerListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import lifecycle.Releasable;

import reflect.props.MutablePropertiesKt;

/**
 * Watches the authorizer's user and calls the fallback callback on one particular transition.
 * release() detaches the listener added in the constructor.
 */
public final class UserStateBinder implements Releasable {

    // Reference to the observed "user" property, passed when it is updated.
    public static final KProperty[] userProperties = {MutablePropertiesKt.mutableProperty1(UserStateBinder.class, "user", "getUser()Lcom/yandex/music/sdk/authorizer/data/User;", 0)};

    public final Authorizer authorizer;
    public final AuthorizerListener authListener;
    public final FallbackCallback callback;
    public final ReadWriteProperty<Object, Object> userState;

    public UserStateBinder(Authorizer authorizer, FallbackCallback callback) {
        Intrinsics.checkNotNullParameter(authorizer, "authorizer");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.authorizer = authorizer;
        this.callback = callback;
        // The value starts at null, so the first user reported is compared against null.
        this.userState = new ObservableProperty<Object>(null) {
            @Override
            public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                User newUser = (User) newValue;
                User oldUser = (User) oldValue;
                boolean loggedOut = false;
                // The callback fires only when the old user is null or has a valid uid, and the
                // new user is non-null without one. For example, null to a user without a valid
                // uid fires; that user to any other does not.
                boolean oldMatches = oldUser == null || oldUser.hasValidUid();
                boolean newMatches = newUser != null && !newUser.hasValidUid();
                if (oldMatches && newMatches) {
                    loggedOut = true;
                }
                if (loggedOut) {
                    UserStateBinder.this.callback.onFallback();
                }
            }
        };
        AuthorizerListener listener = new AuthorizerListener() {
            @Override
            public void onUserChanged(User user) {
                // Changes use the default behaviour and also feed the observed property.
                AuthorizerListener.AuthorizerListenerDefaults.onUserChangedDefault(this, user);
                UserStateBinder binder = UserStateBinder.this;
                binder.userState.setValue(binder, UserStateBinder.userProperties[0], user);
            }

            @Override
            public void onUserLoggedIn(User user) {
                UserStateBinder binder = UserStateBinder.this;
                // Setting through the delegate runs afterChange on every call, even when the same
                // user is set again.
                binder.userState.setValue(binder, UserStateBinder.userProperties[0], user);
            }
        };
        this.authListener = listener;
        authorizer.addListener(listener);
    }

    @Override
    public void release() {
        this.authorizer.removeListener(this.authListener);
    }
}
