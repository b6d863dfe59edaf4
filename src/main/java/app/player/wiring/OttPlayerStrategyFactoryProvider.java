/*
 * Builds the OTT player strategy factory from injected providers, as a Dagger factory that serves
 * either of two modules. Each constructor records which module it got in kind, and the static
 * create methods pick the constructor by module type. get delegates to buildPlayerStrategyFactory.
 * That method resolves every provider, null-checks each value, configures an OttStrategyBuilder
 * and wraps it in a new OttPlayerStrategyFactory. Both branches run the same steps; they differ
 * only in the module type they cast to and null-check, and the module plays no further part.
 */
package app.player.wiring;

import android.content.Context;

import api.HttpClientProvider;

import app.android.res.PlaybackRepository;
import app.config.PlayerSettings2;
import app.sources.ItemSource;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import di.Provider;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.yandex.video.ott.OttPlayerStrategyFactory;
import ru.yandex.video.ott.OttStrategyBuilder;
import ru.yandex.video.ott.data.repository.LicenseCheckerRepository;
import ru.yandex.video.ott.data.repository.ProfileRepository;
import ru.yandex.video.ott.data.repository.TimingsRepository;
import ru.yandex.video.ott.data.repository.WatchParamsRepository;
import ru.yandex.video.ott.ott.DeviceProvider;
import ru.yandex.video.ott.ott.DrmServiceConfig;
import ru.yandex.video.player.PlayerStrategyFactory;
import ru.yandex.video.player.tracking.StrmManagerFactory;

/**
 * Provides the OTT player strategy factory for {@link OttPlayerModule} (kind 0)
 * or {@link OttPlayerStrategyModule} (kind 1).
 */
public final class OttPlayerStrategyFactoryProvider implements Factory {
    /**
     * Set only by the constructors: 0 for OttPlayerModule and 1 for OttPlayerStrategyModule. It
     * decides how module is cast in buildPlayerStrategyFactory.
     */
    public final int kind;
    public final Provider<Context> context;
    public final Provider<DeviceProvider> deviceProvider;
    public final Provider<DrmServiceConfig> drmServiceConfig;
    public final Provider<PlaybackRepository> contentManifestRepository;
    public final Provider<HttpClientProvider> httpClientProvider;
    /**
     * Typed as Object so one field can hold either module; the cast in buildPlayerStrategyFactory
     * must agree with kind or it throws ClassCastException.
     */
    public final Object module;
    public final Provider<ProfileRepository> profileRepository;
    public final Provider<LicenseCheckerRepository> licenseCheckerRepository;
    /**
     * Supplies an ItemSource, whose player settings may override the timings period.
     */
    public final Provider<ItemSource> playerSettingsProvider;
    public final Provider<StrmManagerFactory> strmManagerFactory;
    /**
     * Default timings period in seconds, used only when the player settings carry no timings
     * interval.
     */
    public final Provider<Long> timingsPeriodSeconds;
    public final Provider<TimingsRepository> timingsRepository;
    public final Provider<WatchParamsRepository> galteTecRepository;

    /**
     * Takes raw Provider parameters, so element types are unchecked here; the typed create method
     * gives compile-time matching.
     */
    public OttPlayerStrategyFactoryProvider(OttPlayerModule module, Provider context, Provider httpClientProvider, Provider drmServiceConfig, Provider contentManifestRepository, Provider profileRepository, Provider playerSettingsProvider, Provider timingsPeriodSeconds, Provider timingsRepository, Provider licenseCheckerRepository, Provider galteTecRepository, Provider strmManagerFactory, Provider deviceProvider) {
        this.kind = 0;
        this.module = module;
        this.context = context;
        this.httpClientProvider = httpClientProvider;
        this.drmServiceConfig = drmServiceConfig;
        this.contentManifestRepository = contentManifestRepository;
        this.profileRepository = profileRepository;
        this.playerSettingsProvider = playerSettingsProvider;
        this.timingsPeriodSeconds = timingsPeriodSeconds;
        this.timingsRepository = timingsRepository;
        this.licenseCheckerRepository = licenseCheckerRepository;
        this.galteTecRepository = galteTecRepository;
        this.strmManagerFactory = strmManagerFactory;
        this.deviceProvider = deviceProvider;
    }

    /**
     * Same wiring as the other constructor, told apart only by the module's static type, which
     * makes kind 1.
     */
    public OttPlayerStrategyFactoryProvider(OttPlayerStrategyModule module, Provider context, Provider httpClientProvider, Provider drmServiceConfig, Provider contentManifestRepository, Provider profileRepository, Provider playerSettingsProvider, Provider timingsPeriodSeconds, Provider timingsRepository, Provider licenseCheckerRepository, Provider galteTecRepository, Provider strmManagerFactory, Provider deviceProvider) {
        this.kind = 1;
        this.module = module;
        this.context = context;
        this.httpClientProvider = httpClientProvider;
        this.drmServiceConfig = drmServiceConfig;
        this.contentManifestRepository = contentManifestRepository;
        this.profileRepository = profileRepository;
        this.playerSettingsProvider = playerSettingsProvider;
        this.timingsPeriodSeconds = timingsPeriodSeconds;
        this.timingsRepository = timingsRepository;
        this.licenseCheckerRepository = licenseCheckerRepository;
        this.galteTecRepository = galteTecRepository;
        this.strmManagerFactory = strmManagerFactory;
        this.deviceProvider = deviceProvider;
    }

    /**
     * Nothing is cached: every call resolves all providers again and returns a new strategy
     * factory.
     */
    @Override
    public Object get() {
        return buildPlayerStrategyFactory();
    }

    /**
     * Typed entry point for OttPlayerModule. The arguments go to the raw constructor in the same
     * order, so swapping two of them there would not be caught by the compiler.
     */
    public static OttPlayerStrategyFactoryProvider create(OttPlayerModule module, Provider<Context> context, Provider<HttpClientProvider> httpClientProvider, Provider<DrmServiceConfig> drmServiceConfig, Provider<PlaybackRepository> contentManifestRepository, Provider<ProfileRepository> profileRepository, Provider<ItemSource> playerSettingsProvider, Provider<Long> timingsPeriodSeconds, Provider<TimingsRepository> timingsRepository, Provider<LicenseCheckerRepository> licenseCheckerRepository, Provider<WatchParamsRepository> galteTecRepository, Provider<StrmManagerFactory> strmManagerFactory, Provider<DeviceProvider> deviceProvider) {
        return new OttPlayerStrategyFactoryProvider(module, context, httpClientProvider, drmServiceConfig, contentManifestRepository, profileRepository, playerSettingsProvider, timingsPeriodSeconds, timingsRepository, licenseCheckerRepository, galteTecRepository, strmManagerFactory, deviceProvider);
    }

    /**
     * Same as create but for OttPlayerStrategyModule, producing kind 1.
     */
    public static OttPlayerStrategyFactoryProvider createWithStrategyModule(OttPlayerStrategyModule module, Provider<Context> context, Provider<HttpClientProvider> httpClientProvider, Provider<DrmServiceConfig> drmServiceConfig, Provider<PlaybackRepository> contentManifestRepository, Provider<ProfileRepository> profileRepository, Provider<ItemSource> playerSettingsProvider, Provider<Long> timingsPeriodSeconds, Provider<TimingsRepository> timingsRepository, Provider<LicenseCheckerRepository> licenseCheckerRepository, Provider<WatchParamsRepository> galteTecRepository, Provider<StrmManagerFactory> strmManagerFactory, Provider<DeviceProvider> deviceProvider) {
        return new OttPlayerStrategyFactoryProvider(module, context, httpClientProvider, drmServiceConfig, contentManifestRepository, profileRepository, playerSettingsProvider, timingsPeriodSeconds, timingsRepository, licenseCheckerRepository, galteTecRepository, strmManagerFactory, deviceProvider);
    }

    public PlayerStrategyFactory buildPlayerStrategyFactory() {
        // The two cases are step-for-step the same; a change to one must be copied to the other to
        // keep both modules in line.
        switch (kind) {
            case 0: {
                OttPlayerModule ottPlayerModule = (OttPlayerModule) this.module;
                // All providers are resolved before any null check, so each one runs even when a
                // later value turns out null.
                Context appContext = this.context.get();
                HttpClientProvider httpClients = this.httpClientProvider.get();
                DrmServiceConfig drmConfig = this.drmServiceConfig.get();
                PlaybackRepository playbackRepository = this.contentManifestRepository.get();
                ProfileRepository profiles = this.profileRepository.get();
                ItemSource itemSource = this.playerSettingsProvider.get();
                // Unboxing throws NullPointerException if the period provider yields null, before
                // the explicit checks run.
                long periodSeconds = this.timingsPeriodSeconds.get().longValue();
                TimingsRepository timings = this.timingsRepository.get();
                LicenseCheckerRepository licenseChecker = this.licenseCheckerRepository.get();
                WatchParamsRepository galteTec = this.galteTecRepository.get();
                StrmManagerFactory strmFactory = this.strmManagerFactory.get();
                DeviceProvider devices = this.deviceProvider.get();
                // The module is only null-checked; none of its members are used.
                Objects.requireNonNull(ottPlayerModule);
                Intrinsics.checkNotNullParameter(appContext, "appContext");
                Intrinsics.checkNotNullParameter(httpClients, "httpClientProvider");
                Intrinsics.checkNotNullParameter(drmConfig, "drmServiceConfig");
                Intrinsics.checkNotNullParameter(playbackRepository, "contentManifestRepository");
                Intrinsics.checkNotNullParameter(profiles, "profileRepository");
                Intrinsics.checkNotNullParameter(itemSource, "playerSettingsProvider");
                Intrinsics.checkNotNullParameter(timings, "timingsRepository");
                Intrinsics.checkNotNullParameter(licenseChecker, "licenseCheckerRepository");
                Intrinsics.checkNotNullParameter(galteTec, "galteTecRepository");
                Intrinsics.checkNotNullParameter(strmFactory, "strmManagerFactory");
                Intrinsics.checkNotNullParameter(devices, "deviceProvider");
                // The HTTP client is read from its provider once per build. The timings settings
                // are applied only after the period is settled below.
                OttStrategyBuilder ottStrategyBuilder = new OttStrategyBuilder().context(appContext).httpClient(httpClients.getHttpClient()).drmServiceConfig(drmConfig).manifestRepository(playbackRepository).profileRepository(profiles);
                // A timings interval from the player settings (in milliseconds) overrides the injected period.
                PlayerSettings2 settings = itemSource.getPlayerSettings();
                if (settings != null) {
                    Number timingsInterval = settings.getTimingsInterval();
                    if (timingsInterval != null) {
                        // toSeconds truncates: 30000 ms gives 30 s, 1500 ms gives 1 s, and
                        // anything under 1000 ms gives 0 s.
                        periodSeconds = TimeUnit.MILLISECONDS.toSeconds(timingsInterval.longValue());
                    }
                }
                // The builder is handed to the factory only after every setter has run, and the
                // period passed here is the overridden value whenever the settings supplied one.
                return new OttPlayerStrategyFactory(ottStrategyBuilder.timingsPeriodSeconds(periodSeconds).timingsRepository(timings).licenseCheckerRepository(licenseChecker).galteTecRepository(galteTec).deviceProvider(devices).strmManagerFactory(strmFactory));
            }
            default: {
                // Kind 1 path; apart from this cast and its null check it matches kind 0.
                OttPlayerStrategyModule strategyModule = (OttPlayerStrategyModule) this.module;
                Context appContext = this.context.get();
                HttpClientProvider httpClients = this.httpClientProvider.get();
                DrmServiceConfig drmConfig = this.drmServiceConfig.get();
                PlaybackRepository playbackRepository = this.contentManifestRepository.get();
                ProfileRepository profiles = this.profileRepository.get();
                ItemSource itemSource = this.playerSettingsProvider.get();
                // As in kind 0, a null period fails at unboxing.
                long periodSeconds = this.timingsPeriodSeconds.get().longValue();
                TimingsRepository timings = this.timingsRepository.get();
                LicenseCheckerRepository licenseChecker = this.licenseCheckerRepository.get();
                WatchParamsRepository galteTec = this.galteTecRepository.get();
                StrmManagerFactory strmFactory = this.strmManagerFactory.get();
                DeviceProvider devices = this.deviceProvider.get();
                Objects.requireNonNull(strategyModule);
                Intrinsics.checkNotNullParameter(appContext, "appContext");
                Intrinsics.checkNotNullParameter(httpClients, "httpClientProvider");
                Intrinsics.checkNotNullParameter(drmConfig, "drmServiceConfig");
                Intrinsics.checkNotNullParameter(playbackRepository, "contentManifestRepository");
                Intrinsics.checkNotNullParameter(profiles, "profileRepository");
                Intrinsics.checkNotNullParameter(itemSource, "playerSettingsProvider");
                Intrinsics.checkNotNullParameter(timings, "timingsRepository");
                Intrinsics.checkNotNullParameter(licenseChecker, "licenseCheckerRepository");
                Intrinsics.checkNotNullParameter(galteTec, "galteTecRepository");
                Intrinsics.checkNotNullParameter(strmFactory, "strmManagerFactory");
                Intrinsics.checkNotNullParameter(devices, "deviceProvider");
                OttStrategyBuilder ottStrategyBuilder = new OttStrategyBuilder().context(appContext).httpClient(httpClients.getHttpClient()).drmServiceConfig(drmConfig).manifestRepository(playbackRepository).profileRepository(profiles);
                // A timings interval from the player settings (in milliseconds) overrides the injected period.
                PlayerSettings2 settings = itemSource.getPlayerSettings();
                if (settings != null) {
                    Number timingsInterval = settings.getTimingsInterval();
                    if (timingsInterval != null) {
                        // The same truncating conversion as kind 0, so 2500 ms becomes 2 s.
                        periodSeconds = TimeUnit.MILLISECONDS.toSeconds(timingsInterval.longValue());
                    }
                }
                // A new factory per call, built from the same setter sequence as kind 0.
                return new OttPlayerStrategyFactory(ottStrategyBuilder.timingsPeriodSeconds(periodSeconds).timingsRepository(timings).licenseCheckerRepository(licenseChecker).galteTecRepository(galteTec).deviceProvider(devices).strmManagerFactory(strmFactory));
            }
        }
    }
}
