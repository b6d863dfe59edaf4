/*
 * Keeps at most one live subscription per integer key, cancelling the previous one whenever a key
 * is reused or explicitly cancelled.
 */
package com.yandex.passport.async;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class CancelableRegistry {
    public Map<Integer, AvatarSubscription> cancelables = new HashMap<>();

    public void register(int i, @NonNull AvatarSubscription avatarSubscription) {
        // Cancelling first stops any subscription already under this key instead of silently
        // overwriting it in the map.
        cancel(i);
        this.cancelables.put(Integer.valueOf(i), avatarSubscription);
    }

    public void cancel(int i) {
        // Removing before cancelling means a second cancel for the same key does nothing.
        AvatarSubscription avatarSubscription = this.cancelables.remove(Integer.valueOf(i));
        if (avatarSubscription != null) {
            avatarSubscription.cancel();
        }
    }
}
