/*
 * Supplies one of six objects to dependency injection, selected by an integer variant fixed at
 * construction. Variant 0 builds a BunkerConfigSource from a ConfigRepository and a Gson. Variants
 * 1 to 4 and every other value build flag providers from a config source and an account
 * repository. Both inputs come from the same two provider fields, which are queried through get on
 * each call, so every get returns a new object. The module is null-checked on every build but is
 * never passed on.
 */
package app.di3;

import app.passport.AccountRepository;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import configsource.BunkerConfigSource;
import configsource.ConfigRepository;
import config2.InvalidatableConfigSource;
import util.SystemStateHandlerSelector;

import java.util.Objects;

public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * Values 0 to 4 have their own cases; 5 and any other int reach the default branch.
     */
    public final int variant;
    public final SystemStateHandlerSelector module;
    /**
     * Read as a ConfigRepository in variant 0 and cast to InvalidatableConfigSource in every other
     * variant, so what it supplies must match the variant chosen.
     */
    public final inject.Provider<ConfigRepository> configProviderSource;
    /**
     * Read as a Gson only in variant 0; every other variant casts its result to AccountRepository.
     */
    public final inject.Provider<Gson> gsonSource;

    /**
     * The providers arrive as raw types, which lets one class carry the differently typed inputs
     * of all variants. Every branch below stores the same three values, so the variant only
     * matters inside get.
     */
    public ServiceFactory(SystemStateHandlerSelector module, inject.Provider configProviderSource, inject.Provider gsonSource, int index) {
        variant = index;
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    if (variant != 4) {
                        if (variant != 5) {
                            this.module = module;
                            this.configProviderSource = configProviderSource;
                            this.gsonSource = gsonSource;
                            return;
                        }
                        this.module = module;
                        this.configProviderSource = configProviderSource;
                        this.gsonSource = gsonSource;
                        return;
                    }
                    this.module = module;
                    this.configProviderSource = configProviderSource;
                    this.gsonSource = gsonSource;
                    return;
                }
                this.module = module;
                this.configProviderSource = configProviderSource;
                this.gsonSource = gsonSource;
                return;
            }
            this.module = module;
            this.configProviderSource = configProviderSource;
            this.gsonSource = gsonSource;
            return;
        }
        this.module = module;
        this.configProviderSource = configProviderSource;
        this.gsonSource = gsonSource;
    }

    @Override
    public Object get() {
        // Order within each case: both providers are queried first, then the module and the two
        // values are checked for null, then the object is built. A provider is therefore called
        // even when a null module makes the build fail.
        switch (variant) {

            case 0: {
                SystemStateHandlerSelector module = this.module;
                ConfigRepository configRepository = this.configProviderSource.get();
                Gson gson = this.gsonSource.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configRepository, "configRepository");
                Intrinsics.checkNotNullParameter(gson, "gson");
                return new BunkerConfigSource(configRepository, gson);
            }

            case 1: {
                SystemStateHandlerSelector module = this.module;
                // The cast throws ClassCastException if the provider supplies anything other than
                // an InvalidatableConfigSource.
                InvalidatableConfigSource configProvider = (InvalidatableConfigSource) this.configProviderSource.get();
                // The cast goes through Object because the language rejects a direct cast from
                // Gson here. It succeeds only when the provider actually yields an
                // AccountRepository.
                AccountRepository passportHelper = (AccountRepository) (Object) this.gsonSource.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
                return new MusicDeepdiveFlagProvider(configProvider, passportHelper);
            }

            case 2: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = (InvalidatableConfigSource) this.configProviderSource.get();
                AccountRepository passportHelper = (AccountRepository) (Object) this.gsonSource.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
                return new MusicSettingsFlagProvider(configProvider, passportHelper);
            }

            case 3: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = (InvalidatableConfigSource) this.configProviderSource.get();
                AccountRepository passportHelper = (AccountRepository) (Object) this.gsonSource.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
                return new MusicSyncLyricsFlagProvider(configProvider, passportHelper);
            }

            case 4: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = (InvalidatableConfigSource) this.configProviderSource.get();
                AccountRepository passportHelper = (AccountRepository) (Object) this.gsonSource.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
                return new MusicUnisonFlagProvider(configProvider, passportHelper);
            }

            // Reached for variant 5 and for any value outside 0 to 4, such as -1 or 9.
            default: {
                SystemStateHandlerSelector module = this.module;
                InvalidatableConfigSource configProvider = (InvalidatableConfigSource) this.configProviderSource.get();
                AccountRepository passportHelper = (AccountRepository) (Object) this.gsonSource.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
                // The reader built here combines the two sport flags with the account eligibility
                // check on each invoke.
                return new PassportAwareFlagReader(configProvider, passportHelper);
            }
        }
    }


}
