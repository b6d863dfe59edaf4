package com.yandex.passport.async;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The work a view model started; cancelled together when the view model goes.
 */
public class CancellationGroup {
    private final List<AvatarSubscription> subscriptions = new ArrayList<>();

    public synchronized void add(@NonNull AvatarSubscription subscription) {
        subscriptions.add(subscription);
    }

    public synchronized void cancel() {
        for (AvatarSubscription subscription : subscriptions) {
            subscription.cancel();
        }
        subscriptions.clear();
    }
}
