/*
 * Lets one class serve ten single-dependency bindings. Each constructor takes one module type and
 * one source, and records a fixed switchID from 0 to 9. get() branches on that switchID. IDs 1, 2,
 * 3, 5, 6 and 7 wrap the source's Navigator in a new DefaultPaymentFlowHandler, and ID 4 wraps a
 * PlayerSource in a new ExternalLinksHandler. IDs 0, 8 and 9 return the source's own value after
 * casts. In every branch the module is only cast back to its constructor's type and null-checked.
 */
package app.di4;

import java.util.Objects;

import app.android.res.Navigator;
import app.di.factories.BindingModule;
import app.di.factories.EmptyModuleA;
import app.di.factories.EmptyModuleB;
import app.di.factories.MusicDeepdiveModule;
import app.di.factories.PaymentFlowModule;
import app.di.factories.UnusedModuleG1;
import app.di.factories.UserProfileModule;
import links.ExternalLinksHandler;
import purchase.flow.DefaultPaymentFlowHandler;
import purchase.flow.PaymentFlowHandler;
import appmodule.ProfileModule;
import profile.ProfileRepositoryModule;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.yandex.video.ott.data.repository.ProfileRepository;
import app.sources.PlayerSource;
import subscription.SubscriptionSource;
import javax.inject.Provider;

/**
 * Serves several module bindings; the constructor used selects the module and what {@link #get()} provides.
 */
public final class ProviderSwitch implements dagger.internal.Factory {
    /**
     * Set once by the chosen constructor and never changed; all three switches in this class read
     * it.
     */
    public final int switchID;
    /**
     * Held as Object and cast back in each branch. The cast matches only because each ID is set by
     * the constructor that took that module type.
     */
    public final Object module;
    /**
     * Raw Provider. Each branch casts the value it returns, so a source of the wrong type fails
     * with ClassCastException when get() runs, not at construction.
     */
    public final Provider provider;

    public ProviderSwitch(EmptyModule module, Provider provider) {
        switchID = 0;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Reached from get() for IDs 8 and 9; the default branch casts the module to
     * ProfileRepositoryModule, which holds for ID 9.
     */
    public ProfileRepository provideProfileRepository() {
        switch (switchID) {
            case 8:
                {
                    ProfileModule module = (ProfileModule) this.module;
                    SubscriptionSource userRepository = (SubscriptionSource) provider.get();
                    Objects.requireNonNull(module);
                    // Nothing new is built; the source's value is returned as it is, and it must
                    // be both a SubscriptionSource and a ProfileRepository for both casts to
                    // succeed.
                    return (ProfileRepository) userRepository;
                }
            default:
                {
                    ProfileRepositoryModule module = (ProfileRepositoryModule) this.module;
                    SubscriptionSource userRepository = (SubscriptionSource) provider.get();
                    Objects.requireNonNull(module);
                    return (ProfileRepository) userRepository;
                }
        }
    }

    /**
     * Reached from get() for IDs 1, 2, 3, 5, 6 and 7. Every branch builds the same handler and
     * differs only in the module cast; ID 7 has no case and lands in default, which expects a
     * UserProfileModule.
     */
    public PaymentFlowHandler providePaymentFlowHandler() {
        switch (switchID) {
            case 1:
                {
                    UnusedModuleG1 module = (UnusedModuleG1) this.module;
                    Navigator navigator = (Navigator) provider.get();
                    Objects.requireNonNull(module);
                    // A new handler on every call, so two get() calls give two distinct objects
                    // even when the source returns the same Navigator.
                    return new DefaultPaymentFlowHandler(navigator);
                }
            case 2:
                {
                    EmptyModuleA module = (EmptyModuleA) this.module;
                    Navigator navigator = (Navigator) provider.get();
                    Objects.requireNonNull(module);
                    return new DefaultPaymentFlowHandler(navigator);
                }
            case 3:
                {
                    EmptyModuleB module = (EmptyModuleB) this.module;
                    Navigator navigator = (Navigator) provider.get();
                    Objects.requireNonNull(module);
                    return new DefaultPaymentFlowHandler(navigator);
                }
            case 5:
                {
                    PaymentFlowModule module = (PaymentFlowModule) this.module;
                    Navigator navigator = (Navigator) provider.get();
                    Objects.requireNonNull(module);
                    return new DefaultPaymentFlowHandler(navigator);
                }
            case 6:
                {
                    BindingModule module = (BindingModule) this.module;
                    Navigator navigator = (Navigator) provider.get();
                    Objects.requireNonNull(module);
                    return new DefaultPaymentFlowHandler(navigator);
                }
            default:
                {
                    UserProfileModule module = (UserProfileModule) this.module;
                    Navigator navigator = (Navigator) provider.get();
                    Objects.requireNonNull(module);
                    return new DefaultPaymentFlowHandler(navigator);
                }
        }
    }

    @Override
    public Object get() {
        // All ten IDs are listed. The default branch is reached only by ID 9 from the constructors
        // shown, and gives the same result as ID 8, the profile repository path.
        switch (switchID) {
            case 0:
                {
                    EmptyModule module = (EmptyModule) this.module;
                    SystemStateHandler handler = (SystemStateHandler) provider.get();
                    Objects.requireNonNull(module);
                    // ID 0 returns the source's SystemStateHandler itself, not a wrapper.
                    return handler;
                }
            case 1:
                return providePaymentFlowHandler();
            case 2:
                return providePaymentFlowHandler();
            case 3:
                return providePaymentFlowHandler();
            case 4:
                {
                    MusicDeepdiveModule module = (MusicDeepdiveModule) this.module;
                    PlayerSource externalLinksSettingsProvider = (PlayerSource) provider.get();
                    Objects.requireNonNull(module);
                    // ID 4 wraps the PlayerSource in a new ExternalLinksHandler on each call.
                    return new ExternalLinksHandler(externalLinksSettingsProvider);
                }
            case 5:
                return providePaymentFlowHandler();
            case 6:
                return providePaymentFlowHandler();
            case 7:
                return providePaymentFlowHandler();
            case 8:
                return provideProfileRepository();
            default:
                return provideProfileRepository();
        }
    }

    public ProviderSwitch(UnusedModuleG1 module, Provider provider) {
        switchID = 1;
        this.module = module;
        this.provider = provider;
    }

    public ProviderSwitch(EmptyModuleA module, Provider provider) {
        switchID = 2;
        this.module = module;
        this.provider = provider;
    }

    public ProviderSwitch(PaymentFlowModule module, Provider provider) {
        switchID = 5;
        this.module = module;
        this.provider = provider;
    }

    public ProviderSwitch(BindingModule module, Provider provider) {
        switchID = 6;
        this.module = module;
        this.provider = provider;
    }

    public ProviderSwitch(UserProfileModule module, Provider provider) {
        switchID = 7;
        this.module = module;
        this.provider = provider;
    }

    public ProviderSwitch(ProfileModule module, Provider provider) {
        switchID = 8;
        this.module = module;
        this.provider = provider;
    }

    public ProviderSwitch(ProfileRepositoryModule module, Provider provider) {
        switchID = 9;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Declared out of numeric order: EmptyModuleB gets ID 3, and MusicDeepdiveModule below gets ID
     * 4.
     */
    public ProviderSwitch(EmptyModuleB module, Provider provider) {
        switchID = 3;
        this.module = module;
        this.provider = provider;
    }

    public ProviderSwitch(MusicDeepdiveModule module, Provider provider) {
        switchID = 4;
        this.module = module;
        this.provider = provider;
    }
}
