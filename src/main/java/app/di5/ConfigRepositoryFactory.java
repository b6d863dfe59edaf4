/*
 * Returns the config repository from its supplier for every index; neither the module nor the
 * index changes the result.
 */
package app.di5;

import appmodule.AppModule;
import configsource.ConfigRepository;
import dagger.internal.Factory;
import inject.Provider;

// Merged factory: every index hands out the injected config repository as is.
public final class ConfigRepositoryFactory implements Factory {
    public final AppModule module;
    public final Provider<ConfigRepository> configRepositorySupplier;
    public final int index;

    public ConfigRepositoryFactory(AppModule module, Provider<ConfigRepository> configRepositorySupplier, int index) {
        this.index = index;
        // Both branches store the same arguments, so any index gives an identically configured
        // factory.
        if (index != 1) {
            this.module = module;
            this.configRepositorySupplier = configRepositorySupplier;
        } else {
            this.module = module;
            this.configRepositorySupplier = configRepositorySupplier;
        }
    }

    @Override
    public Object get() {
        // Index 0 and every other value take the same path, and each call returns whatever the
        // supplier gives at that moment.
        switch (this.index) {
            case 0: {
                ConfigRepository configRepository = configRepositorySupplier.get();
                return configRepository;
            }
            default: {
                ConfigRepository configRepository = configRepositorySupplier.get();
                return configRepository;
            }
        }
    }
}
