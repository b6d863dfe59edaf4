/*
 * Serves the wallet as a content source. observeContent returns the held wallet at once when there
 * is one, and otherwise loads the features, then either the wallet or an empty holder. getContent
 * and invalidate share lock with whatever stores value.
 */
package cache2;

import app.callbacks2.ViewModelCallbacks2;
import app.error.ValueHolder;
import content.source.ContentSource;
import io.reactivex.Observable;
import purchase.DetailsFetcher;
import purchase.OttRatingSupplier;
import user.UserFeature;
import user.Wallet;

/**
 * The user's wallet. It is asked for only when the user's features have the wallet on, and kept
 * under lock until invalidate(); writers and readers take lock around value.
 */
public final class LazyCache implements ContentSource {
    public final Object lock = new Object();
    public Wallet value;
    public final DetailsFetcher getUserFeaturesInteractor;
    public final OttRatingSupplier getUserWalletInteractor;

    public LazyCache(DetailsFetcher getUserFeaturesInteractor, OttRatingSupplier getUserWalletInteractor) {
        this.getUserFeaturesInteractor = getUserFeaturesInteractor;
        this.getUserWalletInteractor = getUserWalletInteractor;
    }

    @Override
    public Observable<ValueHolder<Wallet>> observeContent() {
        // A held wallet skips both backend calls and is emitted once.
        Wallet wallet = getContent();
        if (wallet != null) {
            return Observable.just(new ValueHolder<>(wallet));
        }
        // Each holder emitted here, empty ones too, goes to a ViewModelCallbacks2 built with this
        // cache before the subscriber sees it.
        return getUserFeaturesInteractor.invoke().flatMap(features -> {
            UserFeature feature = features.getWallet();
            // A missing or disabled wallet feature gives an empty ValueHolder instead of a wallet
            // request.
            return feature != null && feature.isEnabled()
                    ? getUserWalletInteractor.invoke().map(ValueHolder::new)
                    : Observable.just(new ValueHolder<Wallet>());
        }).doOnNext(new ViewModelCallbacks2(this));
    }

    @Override
    public Wallet getContent() {
        synchronized (lock) {
            return value;
        }
    }

    @Override
    public void invalidate() {
        synchronized (lock) {
            // After this, getContent gives null, so the next observeContent goes back to the
            // backend.
            value = null;
        }
    }
}
