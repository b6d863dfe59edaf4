package app.loaders;

import subscription.SubscriptionSource;

import combine.Combiners;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import ru.syreno.data.model.user.UserSubprofile;

import sources.SubprofilesLoader;

import user.UserSubscription;

public final class ProfileSubscriptionLoader
        implements Function0<Observable<Pair<? extends UserSubscription, ? extends List<? extends UserSubprofile>>>> {
    public final SubprofilesLoader subprofilesLoader;
    public final SubscriptionSource subscriptionSource;

    public ProfileSubscriptionLoader(SubprofilesLoader subprofilesLoader, SubscriptionSource subscriptionSource) {
        this.subprofilesLoader = subprofilesLoader;
        this.subscriptionSource = subscriptionSource;
    }

    @Override
    public Observable<Pair<? extends UserSubscription, ? extends List<? extends UserSubprofile>>> invoke() {
        Observable<UserSubscription> subscription = subscriptionSource.observeSubscription();
        UserSubscription.Companion companion = UserSubscription.Companion;
        UserSubscription.Companion companionAgain = UserSubscription.Companion;
        // Failures fall back to an empty subscription and no subprofiles
        return Observable.G(subscription.s(UserSubscription.EMPTY), subprofilesLoader.invoke().s(EmptyList.INSTANCE),
                Combiners.TO_PAIR);
    }
}
