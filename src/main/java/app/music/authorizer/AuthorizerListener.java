/*
 * Receives user-change and login notifications, each carrying a User; a nested helper supplies a
 * default body for user changes.
 */
package app.music.authorizer;

import com.yandex.music.sdk.authorizer.data.User;

import kotlin.jvm.internal.Intrinsics;

public interface AuthorizerListener {

    // Default body of onUserChanged
    final class AuthorizerListenerDefaults {
        /**
         * Only rejects a null user and does nothing else.
         */
        public static void onUserChangedDefault(AuthorizerListener authorizerListener, User user) {
            Intrinsics.checkNotNullParameter(user, "user");
        }
    }

    void onUserChanged(User user);

    void onUserLoggedIn(User user);
}
