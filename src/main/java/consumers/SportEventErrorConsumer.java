/*
 * Stores the callback and navigator when the load is set up. Later, on the RxJava error path, it
 * passes them to the handler together with the error.
 */
package consumers;

import app.android.res.Navigator;

import deeplink.DeepLinkCallback;
import deeplink.SportEventDeepLinkHandler;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed sport event load to its deep link handler.
 */
public final class SportEventErrorConsumer implements Consumer<Throwable> {
    public final SportEventDeepLinkHandler handler;
    public final DeepLinkCallback callback;
    public final Navigator navigator;

    public SportEventErrorConsumer(SportEventDeepLinkHandler handler, DeepLinkCallback callback, Navigator navigator) {
        this.handler = handler;
        this.callback = callback;
        this.navigator = navigator;
    }

    @Override
    public void accept(Throwable throwable) {
        // Forwards the error along with the callback and navigator captured at construction.
        this.handler.handleError(throwable, this.callback, this.navigator);
    }
}
