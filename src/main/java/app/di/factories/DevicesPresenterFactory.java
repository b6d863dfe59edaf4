/*
 * Builds the devices screen's view-model factory from six injected values. The constructor only
 * stores one module and five providers. Each get() call asks every provider for a value,
 * null-checks the module and the five values, and hands the five to a new DevicesViewModelFactory.
 * Nothing is cached, so two calls give two separate factory objects.
 */
package app.di.factories;

import java.util.Objects;

import dagger.internal.Factory;
import deeplink.IntentHolder;
import app.passport.AccountRepository;
import purchase.OAuthRequestLoader;
import ru.syreno.data.interactor.GetDevicesInteractor;
import ru.syreno.tv.presentation.device.DevicesFragment;

public final class DevicesPresenterFactory implements Factory {

    public final DevicesModule module;
    public final javax.inject.Provider<DevicesFragment> fragmentProvider;
    public final javax.inject.Provider<GetDevicesInteractor> getDevicesInteractorProvider;
    public final javax.inject.Provider<AccountRepository> passportHelperProvider;
    public final javax.inject.Provider<OAuthRequestLoader> unbindDeviceInteractorProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;

    /**
     * Providers are stored without being called; resolution waits for get(), so building this
     * object creates none of its dependencies.
     */
    public DevicesPresenterFactory(DevicesModule devicesModule, javax.inject.Provider<DevicesFragment> provider, javax.inject.Provider<GetDevicesInteractor> provider2, javax.inject.Provider<AccountRepository> provider3, javax.inject.Provider<OAuthRequestLoader> provider4, javax.inject.Provider<IntentHolder> provider5) {
        this.module = devicesModule;
        this.fragmentProvider = provider;
        this.getDevicesInteractorProvider = provider2;
        this.passportHelperProvider = provider3;
        this.unbindDeviceInteractorProvider = provider4;
        this.initialDeepLinkProviderProvider = provider5;
    }

    @Override
    public Object get() {
        DevicesModule devicesModule = this.module;
        DevicesFragment fragment = this.fragmentProvider.get();
        GetDevicesInteractor getDevicesInteractor = this.getDevicesInteractorProvider.get();
        AccountRepository passportHelper = this.passportHelperProvider.get();
        OAuthRequestLoader unbindDeviceInteractor = this.unbindDeviceInteractorProvider.get();
        IntentHolder initialDeepLinkProvider = this.initialDeepLinkProviderProvider.get();
        // The module takes no part in the result; this line only makes a null module fail with
        // NullPointerException, after all five providers have already been called.
        Objects.requireNonNull(devicesModule);
        // Each Kotlin check throws if its value is null, naming the parameter given as the second
        // argument.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getDevicesInteractor, "getDevicesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unbindDeviceInteractor, "unbindDeviceInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialDeepLinkProvider, "initialDeepLinkProvider");
        // The constructor takes the unbind loader before the account repository, the reverse of
        // the provider order above.
        DevicesViewModelFactory devicesViewModelFactory = new DevicesViewModelFactory(fragment, getDevicesInteractor, unbindDeviceInteractor, passportHelper, initialDeepLinkProvider);
        return devicesViewModelFactory;
    }
}
