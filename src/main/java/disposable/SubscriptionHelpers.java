package disposable;

import app.disposable.Disposable;

import java.util.List;

/** The shared bodies of Subscribable: add, close all, release. */
public final class SubscriptionHelpers {

    private SubscriptionHelpers() {
    }

    public static void subscribe(Subscribable holder, Disposable disposable) {
        if (disposable != null) {
            holder.getSubscriptions().add(disposable);
        }
    }

    /** Closes every subscription in the order they were added, then forgets them. */
    public static void unsubscribeAll(Subscribable holder) {
        List<Disposable> subscriptions = holder.getSubscriptions();
        for (Disposable disposable : subscriptions) {
            disposable.close();
        }
        subscriptions.clear();
    }

    public static void release(Subscribable holder) {
        holder.detach();
    }
}
