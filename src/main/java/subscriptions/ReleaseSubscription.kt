package subscriptions

import io.reactivex.disposables.Disposable

/**
 * Disposes the subscription, if there is one, so its results no longer arrive.
 */
fun releaseSubscription(subscription: Disposable?) {
    subscription?.dispose()
}
