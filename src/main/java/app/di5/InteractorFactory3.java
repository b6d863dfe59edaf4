/*
 * Builds purchase, payment, token and image-loading objects for dependency injection, and the kind
 * fixed at construction picks the type. Every get() call pulls one value from each of the two
 * providers, casts both to the types that kind needs, null-checks the module and both values, then
 * constructs a new object. Network-facing kinds also read the API version from the AppEnvironment
 * singleton on every call, and kinds 1 and 2 read the service id and template tag as well. Kind 7
 * consumes an OAuthRequestLoader, the type kind 5 builds. The default kind consumes a
 * DeviceTokenRequest, the type kind 6 builds.
 */
package app.di5;

import appmodule.AppModule;
import api.RetrofitProvider;
import app.error.ErrorProcessor;
import app.loaders.BlurredDrawableMapper;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import kotlin.jvm.internal.Intrinsics;
import configsource.ConfigRepository;
import dagger.internal.Factory;
import environment.AppEnvironment;
import inject.Provider;
import purchase.DeviceTokenRequest;
import purchase.FilmTokenLoader;
import purchase.GetDeviceIdInteractor;
import purchase.OAuthRequestLoader;
import purchase.PaymentInfoLoader;
import purchase.PaymentInfoRequest;
import purchase.SubscriptionOptionPriceMapper;
import purchase.TokenSubscriptionLoader;
import purchase.WalletPurchaseFetcher;

import java.util.Objects;

import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.player.utils.ResourceProvider;

public final class InteractorFactory3 implements Factory {
    // Selects which dependency get() builds.
    public final int kind;
    /**
     * Never used to build anything; get() only null-checks it.
     */
    public final AppModule module;
    /**
     * Despite the declared type argument, each kind casts the supplied value to its own type, such
     * as ConfigRepository for kind 3 or DrawableLoader for kind 4. The provider wired for a kind
     * must yield what that kind casts to, or get() throws ClassCastException.
     */
    public final Provider<api.RetrofitProvider> apiProvider;
    /**
     * Same rule as apiProvider. Its value is cast per kind, for example to ResourceProvider for
     * kind 3, BlurredDrawableMapper for kind 4 and OAuthRequestLoader for kind 7.
     */
    public final Provider<app.error.ErrorProcessor> apiProcessorProvider;

    public InteractorFactory3(AppModule module, Provider apiProvider, Provider apiProcessorProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.apiProvider = apiProvider;
        this.apiProcessorProvider = apiProcessorProvider;
    }

    @Override
    public Object get() {
        // Kinds 0 to 7 have their own branches. Any other value, negatives included, builds a
        // FilmTokenLoader.
        switch (this.kind) {
        case 0:
            AppModule module = this.module;
            // Both providers are called before any null check, so their side effects happen even
            // when the module is null and get() then throws.
            Object value = this.apiProvider.get();
            RetrofitProvider retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            ErrorProcessor errorProcessor = (ErrorProcessor)value;
            Objects.requireNonNull(module);
            // The string names the value in the exception thrown when the provider yielded null.
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            // Fetched afresh on every call rather than stored, so each built object carries the
            // version current at its creation.
            int apiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            return new WalletPurchaseFetcher(retrofitProvider, apiVer, errorProcessor);
        case 1:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            int ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            int serviceId = KoinNetworkModuleKt.getServiceId(AppEnvironment.INSTANCE);
            String templateTag = KoinNetworkModuleKt.getTemplateTag(AppEnvironment.INSTANCE);
            // Kinds 1 and 2 differ only in the class built. Both take the same five arguments in
            // the same order: API version second, error processor third, then service id and
            // template tag.
            return new PaymentInfoRequest(retrofitProvider, ottApiVer, errorProcessor, serviceId, templateTag);
        case 2:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            serviceId = KoinNetworkModuleKt.getServiceId(AppEnvironment.INSTANCE);
            templateTag = KoinNetworkModuleKt.getTemplateTag(AppEnvironment.INSTANCE);
            return new PaymentInfoLoader(retrofitProvider, ottApiVer, errorProcessor, serviceId, templateTag);
        case 3:
            module = this.module;
            value = this.apiProvider.get();
            ConfigRepository configRepository = (ConfigRepository)value;
            value = this.apiProcessorProvider.get();
            ResourceProvider resourceProvider = (ResourceProvider)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(configRepository, "configRepository");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            // The config repository fills both of the first two parameters, and the last argument
            // is an Android string resource id, not the text itself.
            return new SubscriptionOptionPriceMapper(configRepository, configRepository, resourceProvider, R.string.subscription_promo_subscription_title_template);
        case 4:
            module = this.module;
            value = this.apiProvider.get();
            DrawableLoader loadImageInteractor = (DrawableLoader)value;
            value = this.apiProcessorProvider.get();
            BlurredDrawableMapper blurImageInteractor = (BlurredDrawableMapper)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(loadImageInteractor, "loadImageInteractor");
            Intrinsics.checkNotNullParameter(blurImageInteractor, "blurImageInteractor");
            // Pairs a drawable loader with a blur mapper. Image kinds read nothing from the
            // environment.
            return new ImagePairLoader(loadImageInteractor, blurImageInteractor);
        case 5:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            // Kinds 5 and 6 read only the API version, unlike kinds 1 and 2, which also read the
            // service id and template tag.
            return new OAuthRequestLoader(retrofitProvider, ottApiVer, errorProcessor);
        case 6:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            return new DeviceTokenRequest(retrofitProvider, ottApiVer, errorProcessor);
        case 7:
            module = this.module;
            value = this.apiProvider.get();
            // Here the first provider must supply a GetDeviceIdInteractor and the second an
            // OAuthRequestLoader, so the providers for this kind differ from those of the network
            // kinds.
            GetDeviceIdInteractor getDeviceIdInteractor = (GetDeviceIdInteractor)value;
            value = this.apiProcessorProvider.get();
            OAuthRequestLoader unbindDeviceInteractor = (OAuthRequestLoader)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(getDeviceIdInteractor, "getDeviceIdInteractor");
            Intrinsics.checkNotNullParameter(unbindDeviceInteractor, "unbindDeviceInteractor");
            return new TokenSubscriptionLoader(getDeviceIdInteractor, unbindDeviceInteractor);
        default:
            module = this.module;
            value = this.apiProvider.get();
            getDeviceIdInteractor = (GetDeviceIdInteractor)value;
            value = this.apiProcessorProvider.get();
            DeviceTokenRequest deviceTokenRequest = (DeviceTokenRequest)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(getDeviceIdInteractor, "getDeviceIdInteractor");
            Intrinsics.checkNotNullParameter(deviceTokenRequest, "unbindDeviceInteractor");
            // Each call builds a new FilmTokenLoader around whatever instances the two providers
            // return; nothing is cached in this factory.
            return new FilmTokenLoader(getDeviceIdInteractor, deviceTokenRequest);
        }
    }
}
