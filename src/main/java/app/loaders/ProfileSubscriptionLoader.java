/*
 * Combines the user's subscription with the list of subprofiles into one Pair, subscription first,
 * using Observable.zip with Combiners.TO_PAIR. Each source gets its own error fallback before
 * zipping, so one failing source neither cancels the other nor fails the result.
 */
package app.loaders;

import subscription.SubscriptionSource;

import combine.Combiners;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import ru.syreno.data.model.user.UserSubprofile;

import purchase.SubprofileListSupplier;

import user.UserSubscription;

public final class ProfileSubscriptionLoader
        implements Function0<Observable<Pair<? extends UserSubscription, ? extends List<? extends UserSubprofile>>>> {
    public final SubprofileListSupplier subprofilesLoader;
    public final SubscriptionSource subscriptionSource;

    public ProfileSubscriptionLoader(SubprofileListSupplier subprofilesLoader, SubscriptionSource subscriptionSource) {
        this.subprofilesLoader = subprofilesLoader;
        this.subscriptionSource = subscriptionSource;
    }

    @Override
    public Observable<Pair<? extends UserSubscription, ? extends List<? extends UserSubprofile>>> invoke() {
        // Zip pairs items by position and completes when either source completes, so it emits as
        // many pairs as the shorter source has items.
        Observable<UserSubscription> subscription = subscriptionSource.getSubscriptionItems();
        UserSubscription.Companion companion = UserSubscription.Defaults;
        UserSubscription.Companion companionAgain = UserSubscription.Defaults;
        // Failures fall back to an empty subscription and no subprofiles
        return Observable.zip(subscription.onErrorReturnItem(UserSubscription.empty), subprofilesLoader.invoke().onErrorReturnItem(EmptyList.INSTANCE),
                Combiners.TO_PAIR);
    }
}
