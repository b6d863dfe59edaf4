/*
 * A ViewModelProvider factory for the HD user profile screen. Its constructor takes eleven
 * dependencies covering subscription and content sources, profile stats and analytics, routing,
 * store availability, feature flags and notifications. create() builds HdUserProfileViewModel from
 * them and defers every other class to NewInstanceFactory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import content.source.ContentSource;
import app.navigation.SearchNavigator;
import app.featureflags.RedesignFilmographyFlagHolder;
import app.loaders.AppUpdateLoader;
import notification2.NotificationManager2;
import purchase.callback.PaymentCompletionListener;
import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.domain.stat.ContentStat;
import ru.syreno.domain.viewmodel.HdUserProfileViewModel;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import film.playback.ItemMapper;
import user.Subscription2;

public final class HdUserProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SubscriptionSource userRepository;
    public final ContentSource walletRepository;
    public final ItemMapper<Subscription2> userProfileConfig;
    public final ContentStat profileStat;
    public final PaymentCompletionListener profileSettings;
    public final ProfileAnalytics profileAnalytics;
    public final SearchNavigator profileRouter;
    public final StoreAvailabilityChecker inAppSettings;
    public final RedesignFilmographyFlagHolder profileFeatureFlags;
    public final AppUpdateLoader profileSubscriptionInteractor;
    public final NotificationManager2 profileNavigator;

    /**
     * All eleven dependencies are fixed here, so every HdUserProfileViewModel this factory creates
     * shares the same instances.
     */
    public HdUserProfileViewModelFactory(SubscriptionSource userRepository,
            ContentSource walletRepository,
            ItemMapper<Subscription2> userProfileConfig,
            ContentStat profileStat,
            PaymentCompletionListener profileSettings,
            ProfileAnalytics profileAnalytics,
            SearchNavigator profileRouter,
            StoreAvailabilityChecker inAppSettings,
            RedesignFilmographyFlagHolder profileFeatureFlags,
            AppUpdateLoader profileSubscriptionInteractor,
            NotificationManager2 profileNavigator) {
        this.userRepository = userRepository;
        this.walletRepository = walletRepository;
        this.userProfileConfig = userProfileConfig;
        this.profileStat = profileStat;
        this.profileSettings = profileSettings;
        this.profileAnalytics = profileAnalytics;
        this.profileRouter = profileRouter;
        this.inAppSettings = inAppSettings;
        this.profileFeatureFlags = profileFeatureFlags;
        this.profileSubscriptionInteractor = profileSubscriptionInteractor;
        this.profileNavigator = profileNavigator;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A null class fails here, before the comparison, with modelClass named in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The fields go in declaration order up to inAppSettings. Three arguments not taken from
        // fields follow, then profileFeatureFlags, profileSubscriptionInteractor and
        // profileNavigator. Only an exact HdUserProfileViewModel.class match takes this branch; a
        // subclass falls through to super.create.
        return kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdUserProfileViewModel.class) ? (T) new HdUserProfileViewModel(this.userRepository, this.walletRepository, this.userProfileConfig, this.profileStat, this.profileSettings, this.profileAnalytics, this.profileRouter, this.inAppSettings, hk.a_2.a(), xk.a_2.c, null, this.profileFeatureFlags, this.profileSubscriptionInteractor, this.profileNavigator) : super.create(modelClass);
    }
}
