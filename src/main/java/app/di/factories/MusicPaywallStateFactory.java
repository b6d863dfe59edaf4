/*
 * Produces an HdMusicPaywallViewModelFactory from four providers: a PagerSource, a subscription
 * options request, paywall analytics and a store availability checker. get() reads each provider
 * once, checks the module and the four values, and returns a new factory on every call. Its module
 * has the ProvidersPlaceholder type also held by HdMusicPaywallViewModelFactory2.
 */
package app.di.factories;

import java.util.Objects;

import app.player.analytics.PayWallMusicAnalytics;
import app.sources.PagerSource;
import checks.Checks;
import inject.InstanceProvider;
import purchase.ContentListRequest;
import storecheck.StoreAvailabilityChecker;

public final class MusicPaywallStateFactory implements dagger.internal.Factory {
    public final ProvidersPlaceholder module;
    public final InstanceProvider<PagerSource> musicSettingsProvider;
    public final InstanceProvider<ContentListRequest> getSubscriptionOptionsInteractor;
    public final InstanceProvider<PayWallMusicAnalytics> musicPayWallStat;
    public final InstanceProvider<StoreAvailabilityChecker> inAppSettings;

    public MusicPaywallStateFactory(
            ProvidersPlaceholder module,
            InstanceProvider<PagerSource> musicSettingsProvider,
            InstanceProvider<ContentListRequest> getSubscriptionOptionsInteractor,
            InstanceProvider<PayWallMusicAnalytics> musicPayWallStat,
            InstanceProvider<StoreAvailabilityChecker> inAppSettings
    ) {
        this.module = module;
        this.musicSettingsProvider = musicSettingsProvider;
        this.getSubscriptionOptionsInteractor = getSubscriptionOptionsInteractor;
        this.musicPayWallStat = musicPayWallStat;
        this.inAppSettings = inAppSettings;
    }

    @Override
    public Object get() {
        ProvidersPlaceholder module = this.module;
        // All four providers are read before any check runs, so each is resolved even if the
        // module check then throws.
        PagerSource musicSettingsProvider = this.musicSettingsProvider.get();
        ContentListRequest getSubscriptionOptionsInteractor = this.getSubscriptionOptionsInteractor.get();
        PayWallMusicAnalytics musicPayWallStat = this.musicPayWallStat.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettings.get();
        // Throws NullPointerException if the module is absent, before the four dependencies are
        // checked.
        Objects.requireNonNull(module);
        Checks.checkNotNullParameter(musicSettingsProvider, "musicSettingsProvider");
        Checks.checkNotNullParameter(getSubscriptionOptionsInteractor, "getSubscriptionOptionsInteractor");
        Checks.checkNotNullParameter(musicPayWallStat, "musicPayWallStat");
        Checks.checkNotNullParameter(inAppSettings, "inAppSettings");
        // Arguments keep the order in which the values were read. The result is a view model
        // factory rather than a view model, and get() returns it as Object.
        return new HdMusicPaywallViewModelFactory(musicSettingsProvider, getSubscriptionOptionsInteractor, musicPayWallStat, inAppSettings);
    }
}
