/*
 * For a given id, zips the result of subscriptionApi with the entries from
 * profileSource.getExpConfigEntries through Combiners.WITH_PROFILE. Each pair goes to
 * imageLoader.update, and one Unit is emitted per pair, so callers learn only of progress and
 * errors.
 */
package app.loaders;

import combine.Combiners;

import data.cache.PairCache;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sources.ContentListSource;

public final class SubscriptionBalanceLoader implements Function1<Long, Observable<Unit>> {
    public final Function1<Long, ? extends Observable<?>> subscriptionApi;
    public final ContentListSource profileSource;
    public final PairCache imageLoader;

    public SubscriptionBalanceLoader(Function1<Long, ? extends Observable<?>> subscriptionApi, ContentListSource profileSource,
            PairCache imageLoader) {
        this.subscriptionApi = subscriptionApi;
        this.profileSource = profileSource;
        this.imageLoader = imageLoader;
    }

    @Override
    public Observable<Unit> invoke(Long id) {
        Observable combined = Observable.zip(subscriptionApi.invoke(id), this.profileSource.getExpConfigEntries(),
                Combiners.WITH_PROFILE);
        PairCache loader = imageLoader;
        // update runs before each Unit is emitted, so a subscriber finds imageLoader already
        // updated; an exception from update ends the stream with that error.
        return combined.doOnNext(pair -> loader.update((kotlin.Pair) pair)).map(pair -> Unit.INSTANCE);
    }
}
