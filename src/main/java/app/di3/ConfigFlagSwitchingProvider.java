/*
 * Dagger factory that builds one feature-flag provider per get call, chosen by a fixed id from 0
 * to 19; any other id falls to NpsCheckFlagProvider. Each branch pulls an
 * InvalidatableConfigSource from the injected Provider, null-checks the module and that source,
 * and wraps the source in a newly constructed flag provider. The module is only null-checked and
 * is never passed on. No flag value is read here: each returned object resolves its flag later,
 * whenever its invoke is called.
 */
package app.di3;

import config2.InvalidatableConfigSource;
import dagger.internal.Factory;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import util.SystemStateHandlerSelector;
import javax.inject.Provider;

public final class ConfigFlagSwitchingProvider implements Factory {

    /**
     * Read only for a null check in get. A null module makes every get call throw, after the
     * config source has already been fetched.
     */
    public final SystemStateHandlerSelector module;

    /**
     * Queried once per get call, so each flag provider built asks for its own config source.
     * Whether repeated calls yield the same source object depends on how this Provider was bound.
     */
    public final Provider<InvalidatableConfigSource> configProviderFactory;

    /**
     * Selects the branch in get. Ids outside 0 to 19, negative values included, take the default
     * branch.
     */
    public final int id;

    /**
     * The raw Provider is stored as a Provider of InvalidatableConfigSource. Each get call casts
     * what it returns, so a Provider of another type makes get throw ClassCastException.
     */
    public ConfigFlagSwitchingProvider(SystemStateHandlerSelector module,
            Provider configProviderFactory, int id) {
        this.id = id;
        // Every branch stores the same two arguments, so the id alone decides which flag provider
        // get builds.
        switch (id) {
            case 0:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 1:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 2:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 3:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 4:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 5:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 6:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 7:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 8:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 9:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 10:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 11:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 12:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 13:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 14:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 15:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 16:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 17:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 18:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 19:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            case 20:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
            default:
                this.module = module;
                this.configProviderFactory = configProviderFactory;
                break;
        }
    }

    @Override
    public Object get() {
        // Each branch keeps the same order: read the module, fetch a config source, null-check
        // both, then construct. The source is checked here and checked again inside the built
        // provider's invoke.
        switch (id) {
            // Id 0 builds an AdvertisingFlagProvider. As a worked case, one get call fetches a
            // source S and returns new AdvertisingFlagProvider(S). A second call repeats this and
            // returns a different object, so callers that need one shared instance must keep it
            // themselves.
            case 0: {
                SystemStateHandlerSelector module = this.module;
                // The fetch happens inside the chosen branch, so exactly one source is requested
                // per get call.
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                // Names configProvider in its error if the Provider returned null.
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new AdvertisingFlagProvider(configProvider);
            }
            // Id 1 builds an AnnouncesFlagProvider, which callers receive as a SearchToggle.
            case 1: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new AnnouncesFlagProvider(configProvider);
            }
            // Id 2 wraps the source in a TelemetryDebugFlagProvider.
            case 2: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new TelemetryDebugFlagProvider(configProvider);
            }
            // Id 3 wraps the source in a HeadlessTvFlagProvider.
            case 3: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new HeadlessTvFlagProvider(configProvider);
            }
            // Id 4 builds a GoogleInAppsFlagProvider, an AccessibilityToggle that resolves
            // GoogleInAppsFlag.
            case 4: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new GoogleInAppsFlagProvider(configProvider);
            }
            // Id 5 builds a GoogleVoiceSearchFlagProvider, an AutoplayToggle that resolves
            // GoogleVoiceSearchFlag.
            case 5: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new GoogleVoiceSearchFlagProvider(configProvider);
            }
            // Id 6 builds a MusicDeepdiveAddToPlaylistFlagProvider. It implements
            // MusicDeepdiveOpenMusicFlagHolder and resolves MusicDeepdiveAddToPlaylistFlag.
            case 6: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new MusicDeepdiveAddToPlaylistFlagProvider(configProvider);
            }
            // Id 7 builds a MusicDeepdiveOpenMusicFlagProvider, a
            // ProfileChoiceSuppressionFlagHolder that resolves MusicDeepdiveOpenMusicFlag.
            case 7: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new MusicDeepdiveOpenMusicFlagProvider(configProvider);
            }
            // Id 8 builds an NpsCommunicationFlagProvider, a ParentalToggle that resolves
            // NpsCommunicationFlag.
            case 8: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new NpsCommunicationFlagProvider(configProvider);
            }
            // Id 9 builds a PromoblockFlagProvider. It implements raw Function0, so its invoke
            // result is typed as Object.
            case 9: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new PromoblockFlagProvider(configProvider);
            }
            // Id 10 builds a ProvisionFlagProvider, a LanguageToggle that resolves ProvisionFlag.
            case 10: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new ProvisionFlagProvider(configProvider);
            }
            // Id 11 builds a PurchaseProgressFlagProvider, a SleepTimerToggle that resolves
            // PurchaseProgressFlag.
            case 11: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new PurchaseProgressFlagProvider(configProvider);
            }
            // Id 12 wraps the source in a SystemStateFlagProvider.
            case 12: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new SystemStateFlagProvider(configProvider);
            }
            // Id 13 builds a SportVerticalHighlightsFlagProvider, also a raw Function0 whose
            // invoke returns Object.
            case 13: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new SportVerticalHighlightsFlagProvider(configProvider);
            }
            // Id 14 wraps the source in a BackdropFlagProvider.
            case 14: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new BackdropFlagProvider(configProvider);
            }
            // Id 15 builds a Top250NewDesignFlagProvider, a FlagCallback that resolves
            // Top250NewDesignFlag.
            case 15: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new Top250NewDesignFlagProvider(configProvider);
            }
            // Id 16 wraps the source in a Grid3ColumnsFlagProvider.
            case 16: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new Grid3ColumnsFlagProvider(configProvider);
            }
            // Id 17 wraps the source in a Grid4ColumnsFlagProvider.
            case 17: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new Grid4ColumnsFlagProvider(configProvider);
            }
            // Id 18 wraps the source in a PlaylistListingFlagProvider.
            case 18: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new PlaylistListingFlagProvider(configProvider);
            }
            // Id 19 wraps the source in a SyncLyricsAvailabilityFlagProvider.
            case 19: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new SyncLyricsAvailabilityFlagProvider(configProvider);
            }
            // Every other id, such as 20, 21 or -1, builds an NpsCheckFlagProvider. An
            // out-of-range id therefore yields this provider rather than an error.
            default: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = this.configProviderFactory.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                return new NpsCheckFlagProvider(configProvider);
            }
        }
    }

}
