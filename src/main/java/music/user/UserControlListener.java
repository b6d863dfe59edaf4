/*
 * Callbacks for a changed user and for typed control errors.
 */
package music.user;

import com.yandex.music.sdk.api.user.UserControlEventListener;

public interface UserControlListener {
    void onUserChanged(User2 user);

    void onError(UserControlEventListener.ErrorType errorType);
}
