package disposable;

import app.disposable.Disposable;

import java.util.List;

/** Holds the subscriptions a view made while it was bound, so that they can be closed together. */
public interface Subscribable {
    List<Disposable> getSubscriptions();

    void addSubscription(Disposable disposable);

    void detach();

    void release();
}
