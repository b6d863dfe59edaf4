package app.loaders;

import combine.Combiners;

import data.cache.PairCache;

import app.core2.DelegatingCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions2.ResponseMapper;

import app.sources.ContentListSource;

import purchase.CombinedListFetcher;

public final class SubscriptionBalanceLoader implements Function1<Long, Observable<Unit>> {
    public final CombinedListFetcher subscriptionApi;
    public final ContentListSource profileSource;
    public final PairCache imageLoader;

    public SubscriptionBalanceLoader(CombinedListFetcher subscriptionApi, ContentListSource profileSource,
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
        DelegatingCallback callback = new DelegatingCallback(loader);
        Consumer<Object> emptyConsumer = Functions.EMPTY_CONSUMER;
        Action emptyAction = Functions.EMPTY_ACTION;
        return combined.doOnNext(callback).map(ResponseMapper.PAIR_TO_UNIT);
    }
}
