/*
 * Builds a CreateChildProfileViewModelFactory from a module and eight providers. The constructor
 * only stores them. Each get() call reads every provider once in field order, null-checks the
 * module and all eight values, and returns a new factory. The final constructor call takes the
 * values in a different order from the reading order, so an added or moved dependency must be
 * placed by hand on both sides.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.SubprofileCheck;
import purchase.SubprofileFetcher;
import purchase.SubprofileListSupplier;
import configsource.StateSource;
import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileFragment;
import subscription.SubscriptionSource;
import subscription.ValueHolder;

public final class CreateChildProfilePresenterFactory implements dagger.internal.Factory {
    public final HdCreateChildProfileModule module;
    public final javax.inject.Provider<HdCreateChildProfileFragment> fragmentProvider;
    public final javax.inject.Provider<StateSource> childProfileSettingsProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<SubprofileListSupplier> getUserSubprofilesInteractorProvider;
    public final javax.inject.Provider<SubprofileFetcher> createUserSubprofileInteractorProvider;
    public final javax.inject.Provider<ValueHolder> activeUserSubprofileRepositoryProvider;
    public final javax.inject.Provider<SubprofileCheck> userSubprofileSubscriptionCheckerProvider;
    public final javax.inject.Provider<ProfileAnalytics> profileAnalyticsProvider;

    /**
     * Positional: provider through provider8 fill the fields in declaration order, starting with
     * the fragment provider.
     */
    public CreateChildProfilePresenterFactory(HdCreateChildProfileModule hdCreateChildProfileModule, javax.inject.Provider<HdCreateChildProfileFragment> provider, javax.inject.Provider<StateSource> provider2, javax.inject.Provider<SubscriptionSource> provider3, javax.inject.Provider<SubprofileListSupplier> provider4, javax.inject.Provider<SubprofileFetcher> provider5, javax.inject.Provider<ValueHolder> provider6, javax.inject.Provider<SubprofileCheck> provider7, javax.inject.Provider<ProfileAnalytics> provider8) {
        this.module = hdCreateChildProfileModule;
        this.fragmentProvider = provider;
        this.childProfileSettingsProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.getUserSubprofilesInteractorProvider = provider4;
        this.createUserSubprofileInteractorProvider = provider5;
        this.activeUserSubprofileRepositoryProvider = provider6;
        this.userSubprofileSubscriptionCheckerProvider = provider7;
        this.profileAnalyticsProvider = provider8;
    }

    /**
     * Produces a fresh CreateChildProfileViewModelFactory per call. Nothing is kept between calls.
     */
    @Override
    public Object get() {
        HdCreateChildProfileModule instance = this.module;
        HdCreateChildProfileFragment hdCreateChildProfileFragment = this.fragmentProvider.get();
        StateSource stateSource = this.childProfileSettingsProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        SubprofileListSupplier getUserSubprofilesInteractor = this.getUserSubprofilesInteractorProvider.get();
        SubprofileFetcher createUserSubprofileInteractor = this.createUserSubprofileInteractorProvider.get();
        ValueHolder activeUserSubprofileRepository = this.activeUserSubprofileRepositoryProvider.get();
        SubprofileCheck userSubprofileSubscriptionChecker = this.userSubprofileSubscriptionCheckerProvider.get();
        ProfileAnalytics profileAnalytics = this.profileAnalyticsProvider.get();
        // Every provider has been called by this point, so a null module or value is found only
        // after all eight get() calls have run.
        Objects.requireNonNull(instance);
        // The first null in this order throws with the quoted name. The StateSource is reported as
        // "childProfileSettingsProvider", which matches the field rather than the local
        // stateSource.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdCreateChildProfileFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateSource, "childProfileSettingsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getUserSubprofilesInteractor, "getUserSubprofilesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createUserSubprofileInteractor, "createUserSubprofileInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSubprofileSubscriptionChecker, "userSubprofileSubscriptionChecker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileAnalytics, "profileAnalytics");
        // The subscription checker is read seventh but passed fourth. For example, the reading
        // order fragment, stateSource, userRepository, getUserSubprofiles, create, active,
        // checker, analytics becomes fragment, stateSource, userRepository, checker,
        // getUserSubprofiles, create, active, analytics.
        return new CreateChildProfileViewModelFactory(hdCreateChildProfileFragment, stateSource, userRepository, userSubprofileSubscriptionChecker, getUserSubprofilesInteractor, createUserSubprofileInteractor, activeUserSubprofileRepository, profileAnalytics);
    }
}
