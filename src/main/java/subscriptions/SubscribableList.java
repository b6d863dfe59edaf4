/*
 * Keeps the view's disposables in one list and hands adding, detaching and releasing to
 * SubscriptionHelpers, passing this holder each time.
 */
package subscriptions;

import app.disposable.Disposable;

import disposable.Subscribable;
import disposable.SubscriptionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The subscription holder that a view which is not Subscribable itself gets in its tag. */
public final class SubscribableList implements Subscribable {
    /**
     * Starts empty; getSubscriptions returns this same list rather than a copy, so callers see
     * later changes.
     */
    public final List<Disposable> subscriptions = new ArrayList<>();

    @Override
    public List<Disposable> getSubscriptions() {
        return subscriptions;
    }

    @Override
    public void addSubscription(Disposable disposable) {
        SubscriptionHelpers.subscribe(this, disposable);
    }

    @Override
    public void detach() {
        SubscriptionHelpers.unsubscribeAll(this);
    }

    @Override
    public void release() {
        SubscriptionHelpers.release(this);
    }
}
