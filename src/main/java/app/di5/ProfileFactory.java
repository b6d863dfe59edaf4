/*
 * Builds profile-related services from an AppModule and four providers, choosing by caseId. caseId
 * 0 reads the providers as profile-count preference, subprofile holder, router source and config
 * source, and returns a new PromoVisibilityChecker. Any other value reads the same four fields as
 * music flag holder, subscription source, welcome-shown preference and active subprofile id
 * preference. It then builds a MusicWelcomeHandler and passes it through requireProvided. In both
 * paths the providers are resolved before the null checks.
 */
package app.di5;

import appmodule.AppModule;
import app.android.res.MusicWelcomeHandler;
import app.android.res.PromoVisibilityChecker;
import app.featureflags.MusicSettingsFlagHolder;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.MusicWelcomeShownPreference;
import app.preferences.SelectUserProfileCountPreference;
import app.sources.RouterSource;
import app.utils.SecurityUtilsKt;
import config2.InvalidatableConfigSource;
import core.Provider;
import kotlin.jvm.internal.Intrinsics;
import subscription.SubscriptionSource;
import subscription.ValueHolder;

import java.util.Objects;

import dagger.internal.Factory;

public final class ProfileFactory implements Factory {
    public final AppModule module;
    /**
     * Field names and declared types describe only case 0; in the default branch these four
     * providers must yield the music-related types cast there instead.
     */
    public final Provider<SelectUserProfileCountPreference> selectUserProfileCountPreferenceProvider;
    public final Provider<ValueHolder> activeUserSubprofileRepositoryProvider;
    public final Provider<RouterSource> featureFlagsProviderProvider;
    public final Provider<InvalidatableConfigSource> configProviderProvider;
    // Selects which binding get() provides.
    public final int caseId;

    /**
     * caseId 0 selects the promo checker; every other value selects the music welcome handler.
     */
    public ProfileFactory(AppModule appModule, Provider selectUserProfileCountPreferenceProvider, Provider activeUserSubprofileRepositoryProvider, Provider featureFlagsProviderProvider, Provider configProviderProvider, int caseId) {
        this.caseId = caseId;
        this.module = appModule;
        this.selectUserProfileCountPreferenceProvider = selectUserProfileCountPreferenceProvider;
        this.activeUserSubprofileRepositoryProvider = activeUserSubprofileRepositoryProvider;
        this.featureFlagsProviderProvider = featureFlagsProviderProvider;
        this.configProviderProvider = configProviderProvider;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            default: {
                AppModule appModule = this.module;
                // Casts go through Object, so they compile against the declared provider types; a
                // provider yielding another non-null type fails with ClassCastException at this
                // point.
                MusicSettingsFlagHolder musicSettingsFlagHolder = (MusicSettingsFlagHolder)(Object)this.selectUserProfileCountPreferenceProvider.get();
                SubscriptionSource subscriptionSource = (SubscriptionSource)this.activeUserSubprofileRepositoryProvider.get();
                MusicWelcomeShownPreference musicWelcomeShownPreference = (MusicWelcomeShownPreference)(Object)this.featureFlagsProviderProvider.get();
                ActiveUserSubprofileIdPreference activeUserSubprofileIdPreference = (ActiveUserSubprofileIdPreference)(Object)this.configProviderProvider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(musicSettingsFlagHolder, "musicFlag");
                Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
                Intrinsics.checkNotNullParameter(musicWelcomeShownPreference, "musicWelcomeShownPreference");
                Intrinsics.checkNotNullParameter(activeUserSubprofileIdPreference, "activeUserSubprofileIdPreference");
                // The handler is built only after all four checks pass, and what requireProvided
                // gives back is returned.
                return SecurityUtilsKt.requireProvided(new MusicWelcomeHandler(musicSettingsFlagHolder, subscriptionSource, musicWelcomeShownPreference, activeUserSubprofileIdPreference));
            }
            // No body: case 0 drops out of the switch into the promo checker code below.
            case 0: 
        }
        AppModule appModule = this.module;
        SelectUserProfileCountPreference selectUserProfileCountPreference = this.selectUserProfileCountPreferenceProvider.get();
        ValueHolder valueHolder = this.activeUserSubprofileRepositoryProvider.get();
        RouterSource routerSource = this.featureFlagsProviderProvider.get();
        InvalidatableConfigSource invalidatableConfigSource = this.configProviderProvider.get();
        Objects.requireNonNull(appModule);
        // Each label names the dependency in the failure message, so a null from any provider is
        // reported under that name.
        Intrinsics.checkNotNullParameter(selectUserProfileCountPreference, "selectUserProfileCountPreference");
        Intrinsics.checkNotNullParameter(valueHolder, "activeUserSubprofileRepository");
        Intrinsics.checkNotNullParameter(routerSource, "featureFlagsProvider");
        Intrinsics.checkNotNullParameter(invalidatableConfigSource, "configProvider");
        return new PromoVisibilityChecker(selectUserProfileCountPreference, valueHolder, routerSource, invalidatableConfigSource);
    }
}
