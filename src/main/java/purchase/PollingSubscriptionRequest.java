/*
 * Polls on a timer and forwards the subscriptions answers for one subscription string. Each tick
 * of an interval on xk.a_2.b is passed through flatMap with a FunctionDispatcher built from this
 * instance. The merged results are then filtered by skipWhile with a predicate built from the
 * subscription string.
 */
package purchase;

import java.util.concurrent.TimeUnit;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.FunctionDispatcher;
import app.reporting.HttpLogger;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import user.UserSubscription;

public final class PollingSubscriptionRequest implements Function1<String, Observable<UserSubscription>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;

    public PollingSubscriptionRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                      ErrorAdapter subscribeScheduler, HttpLogger observeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<UserSubscription> invoke(String subscription) {
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        // requests the subscriptions once a second
        Observable polling = Observable.interval(0L, 1L, TimeUnit.SECONDS, xk.a_2.b).flatMap((io.reactivex.functions.Function) new FunctionDispatcher(this));
        androidx.constraintlayout.core.state.a_2 subscriptionMapper = new androidx.constraintlayout.core.state.a_2(subscription, 2);
        // Polled answers are skipped until the subscription is there.
        return polling.skipWhile(subscriptionMapper);
    }
}
