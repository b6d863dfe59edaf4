/*
 * Repository over three loaders whose results are cached in BehaviorSubjects of Result2: user
 * info, the user's subscription and the OTT profile. Streams pass through
 * CachedRequests.cacheContent with their subject, getters read the subjects' current values
 * without waiting, invalidate marks all three Loading, and getSubscriptionStatus combines the
 * first two subjects into one state.
 */
package app.user;

import app.core2.DelegatingCallback;
import app.device.Result2;
import app.functions2.DataMapper;
import app.util2.ApiUtilsKt;
import app.util2.CachedRequests;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableMap;

import purchase.CachedDataSupplier;
import purchase.ProductLoader;
import purchase.PurchaseLoader;
import purchase.ResultMapper;

import java.util.concurrent.Future;

import ru.yandex.video.ott.data.dto.Ott;
import ru.yandex.video.ott.data.repository.ProfileRepository;

import subscription.SubscriptionSource;
import subscription.SubscriptionState;

import user.UserProfile2;
import user.UserSubscription;

public final class ProfileRepositoryImpl implements ProfileRepository, SubscriptionSource {
    public final CachedDataSupplier userSource;
    public final PurchaseLoader userAccountSource;
    public final ProductLoader subprofileSource;
    /**
     * profileIdSubject feeds getSubscriptionState and profileSubject caches getProfile results;
     * userSubject backs getPurchaseState.
     */
    public final io.reactivex.subjects.BehaviorSubject<Result2<UserProfile2>> userSubject = ApiUtilsKt.createEmptyState();
    public final io.reactivex.subjects.BehaviorSubject<Result2<UserSubscription>> profileIdSubject = ApiUtilsKt.createEmptyState();
    public final io.reactivex.subjects.BehaviorSubject<Result2<Ott.Profile>> profileSubject = ApiUtilsKt.createEmptyState();

    public ProfileRepositoryImpl(CachedDataSupplier cachedDataSupplier, PurchaseLoader purchaseLoader, ProductLoader productLoader) {
        this.userSource = cachedDataSupplier;
        this.userAccountSource = purchaseLoader;
        this.subprofileSource = productLoader;
    }

    @Override // ru.yandex.video.ott.data.repository.ProfileRepository
    public Future<Ott.Profile> getProfile() {
        // Built on getPurchaseItems, so requesting the profile also goes through userSubject; the
        // mapped result is then cached in profileSubject.
        Observable profileObservable = new ObservableMap<>(getPurchaseItems(), DataMapper.TO_OTT_PROFILE);
        Observable cacheContent = CachedRequests.cacheContent(profileObservable, this.profileSubject);
        io.reactivex.internal.observers.FutureObserver<Ott.Profile> futureObserver = new io.reactivex.internal.observers.FutureObserver<>();
        // The future is subscribed at once, so the request starts on this call; get() on it waits
        // for the stream to terminate and fails if it ends in error.
        cacheContent.subscribe(futureObserver);
        return futureObserver;
    }

    @Override // subscription.SubscriptionSource
    public UserProfile2 getPurchaseState() {
        return ApiUtilsKt.getValueOrNull(this.userSubject);
    }

    @Override // ru.yandex.video.ott.data.repository.ProfileRepository
    public void clear() {
        // Uses the interface's default clear implementation.
        ProfileRepository.DefaultImpls.clear(this);
    }

    @Override // subscription.SubscriptionSource
    public SubscriptionState getSubscriptionStatus() {
        // Precedence: a known subscription wins. Next, if either subject is still Loading, the
        // result is Unsubscribed. Only when both are loaded is it Failed or Pending.
        SubscriptionState subscriptionState;
        UserSubscription userSubscription = getSubscriptionState();
        String subscription = userSubscription == null ? null : userSubscription.getSubscription();
        if (subscription != null) {
            return new SubscriptionState.Subscribed(subscription);
        }
        // Before the first load, or after invalidate(), at least one subject is Loading and this
        // yields Unsubscribed.
        if (!(this.userSubject.getValue() instanceof Result2.Loading) && !(this.profileIdSubject.getValue() instanceof Result2.Loading)) {
            // Example: both loaded with user info present but no subscription name gives Failed;
            // both loaded with no user info gives Pending.
            if (getPurchaseState() != null) {
                subscriptionState = SubscriptionState.Failed.INSTANCE;
            } else {
                subscriptionState = SubscriptionState.Pending.INSTANCE;
            }
        } else {
            subscriptionState = SubscriptionState.Unsubscribed.INSTANCE;
        }
        return subscriptionState;
    }

    @Override // subscription.SubscriptionSource
    public UserSubscription getSubscriptionState() {
        return ApiUtilsKt.getValueOrNull(this.profileIdSubject);
    }

    @Override // ru.yandex.video.ott.data.repository.ProfileRepository
    public void invalidate() {
        ApiUtilsKt.setLoading(this.userSubject);
        ApiUtilsKt.setLoading(this.profileIdSubject);
        ApiUtilsKt.setLoading(this.profileSubject);
    }

    @Override // subscription.SubscriptionSource
    public Observable getSubscriptionItems() {
        // Subscription results from userAccountSource are cached in profileIdSubject, the subject
        // getSubscriptionState reads.
        return CachedRequests.cacheContent(this.userAccountSource.invoke(), this.profileIdSubject);
    }

    @Override // subscription.SubscriptionSource
    public Observable getPurchaseItems() {
        // Caches user info in userSubject so getPurchaseState() can return it without waiting; the
        // subject reads Loading from the subscription on.
        Observable purchaseItems = this.userSource.invoke().doOnSubscribe(d -> ApiUtilsKt.setLoading(this.userSubject)).doOnNext(new DelegatingCallback(this));
        return CachedRequests.cacheContent(purchaseItems, this.userSubject);
    }

    @Override // subscription.SubscriptionSource
    public Observable getSubscriptionItemsState() {
        // getSubscriptionItems() is evaluated when this method runs, so the fallback stream is
        // built even if subprofileSource never errors; it is subscribed only after an error, and
        // its items pass through ResultMapper.purchaseOrderIdentity.
        return this.subprofileSource.invoke().onErrorResumeNext(getSubscriptionItems().map(ResultMapper.purchaseOrderIdentity));
    }
}
