/*
 * The user operations open to a host: reading the current user, logging out, and adding or
 * removing user and error listeners.
 */
package music.user;

import com.yandex.music.sdk.api.user.GlobalAccessEventListener;
import com.yandex.music.sdk.api.user.UserControlEventListener;

public interface MusicUserApi {
    User2 getCurrentUser();

    void logout();

    void removeGlobalAccessListener(GlobalAccessEventListener listener);

    void addUserListener(UserObserver listener);

    void removeUserListener(UserObserver listener);

    void addErrorListener(UserControlListener errorListener);

    void addControlListener(String token, UserControlEventListener listener);
}
