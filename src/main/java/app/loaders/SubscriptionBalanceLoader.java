package app.loaders;

import combine.Combiners;

import images.ImageLoader;

import effects.BoundCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import com.yandex.passport.async.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mappers.ResponseMappers;

import profile.ProfileSource;

import sources.SubscriptionApiLoader;

public final class SubscriptionBalanceLoader implements Function1<Long, Observable<Unit>> {
    public final SubscriptionApiLoader subscriptionApi;
    public final ProfileSource profileSource;
    public final ImageLoader imageLoader;

    public SubscriptionBalanceLoader(SubscriptionApiLoader subscriptionApi, ProfileSource profileSource,
            ImageLoader imageLoader) {
        this.subscriptionApi = subscriptionApi;
        this.profileSource = profileSource;
        this.imageLoader = imageLoader;
    }

    @Override
    public Observable<Unit> invoke(Long id) {
        Observable combined = Observable.G(subscriptionApi.invoke(id), this.profileSource.observeProfile(),
                Combiners.WITH_PROFILE);
        ImageLoader loader = imageLoader;
        BoundCallback callback = new BoundCallback(loader);
        Consumer<Object> emptyConsumer = Functions.EMPTY_CONSUMER;
        Action emptyAction = Functions.EMPTY_ACTION;
        return combined.f(callback, emptyConsumer, emptyAction, emptyAction).n(ResponseMappers.TO_UNIT);
    }
}
