/*
 * Builds the authentication view-model factory on demand. The constructor only stores one module
 * and eighteen providers. Each get() call asks every provider for an instance, null-checks the
 * module and sixteen of the eighteen values, and passes all eighteen values to a new
 * PassportAuthViewModelFactory. No instance is cached here, so each get() returns a fresh object.
 * Whether the dependencies inside it are shared depends on how each provider is scoped.
 */
package app.di4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import dagger.internal.Factory;
import di.Provider;
import film.playback.ItemMapper;

import java.util.Objects;

import app.loaders.LoginHandler;
import app.loaders.SubscriptionBalanceLoader;
import app.passport.AccountRepository;
import app.passport.UidHolder;
import app.passport.UidProvider;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.DtDeauthorizationShownPreference;
import app.reporting.EventTracker;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import purchase.ContentMetadataFetcher;
import purchase.NotificationModelSupplier;
import subscription.SubscriptionSource;
import ru.syreno.data.interactor.CreateUserProfileInteractor;
import ru.syreno.domain.stat.UserStat;
import ru.syreno.tv.presentation.auth.AuthActivity;

public final class AuthPresenterFactory2 implements Factory {
   /**
    * Kept only so get() can null-check it. None of its members are called, and it is not passed to
    * the object get() builds.
    */
   public final AuthPresenterFactory module;
   public final Provider<AuthActivity> activityProvider;
   public final Provider<AccountRepository> passportHelperProvider;
   public final Provider<UidProvider> uidProviderProvider;
   public final Provider<DeviceTokenPreference> deviceTokenPreferenceProvider;
   public final Provider<DtDeauthorizationShownPreference> dtDeauthorizationShownPreferenceProvider;
   public final Provider<AuthTokenPreference> authTokenPreferenceProvider;
   /**
    * The field name does not match what it supplies: this provider yields a UidHolder, which get()
    * passes as the authRepository argument.
    */
   public final Provider<UidHolder> authRepositoryProvider;
   /**
    * Yields a SubscriptionSource, which get() passes in the userRepository position.
    */
   public final Provider<SubscriptionSource> userRepositoryProvider;
   /**
    * Yields a ContentMetadataFetcher, which get() passes in the bindDeviceInteractor position.
    */
   public final Provider<ContentMetadataFetcher> bindDeviceInteractorProvider;
   public final Provider<CreateUserProfileInteractor> createUserProfileInteractorProvider;
   public final Provider<SubscriptionBalanceLoader> updateExpsInteractorProvider;
   public final Provider<NotificationModelSupplier> getNotificationInteractorProvider;
   public final Provider<LoginHandler> loginHandlerProvider;
   public final Provider<ItemMapper<Unit>> itemMapperProvider;
   public final Provider<UserStat> authStatProvider;
   /**
    * Yields an EventTracker, which get() passes as errorMetadata.
    */
   public final Provider<EventTracker> errorMetadataProvider;
   public final Provider<DeepLinkHandler> deepLinkHandlerProvider;
   public final Provider<IntentHolder> initialDeepLinkProviderSupplier;

   /**
    * Stores the providers without calling any of them, so no dependency is resolved until get()
    * runs. A null provider here only fails later, at the first get().
    */
   public AuthPresenterFactory2(AuthPresenterFactory module, Provider<AuthActivity> activityProvider,
         Provider<AccountRepository> passportHelperProvider, Provider<UidProvider> uidProviderProvider,
         Provider<DeviceTokenPreference> deviceTokenPreferenceProvider,
         Provider<DtDeauthorizationShownPreference> dtDeauthorizationShownPreferenceProvider,
         Provider<AuthTokenPreference> authTokenPreferenceProvider, Provider<UidHolder> authRepositoryProvider,
         Provider<SubscriptionSource> userRepositoryProvider,
         Provider<ContentMetadataFetcher> bindDeviceInteractorProvider,
         Provider<CreateUserProfileInteractor> createUserProfileInteractorProvider,
         Provider<SubscriptionBalanceLoader> updateExpsInteractorProvider,
         Provider<NotificationModelSupplier> getNotificationInteractorProvider,
         Provider<LoginHandler> loginHandlerProvider, Provider<ItemMapper<Unit>> itemMapperProvider,
         Provider<UserStat> authStatProvider, Provider<EventTracker> errorMetadataProvider,
         Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<IntentHolder> initialDeepLinkProviderSupplier) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.passportHelperProvider = passportHelperProvider;
      this.uidProviderProvider = uidProviderProvider;
      this.deviceTokenPreferenceProvider = deviceTokenPreferenceProvider;
      this.dtDeauthorizationShownPreferenceProvider = dtDeauthorizationShownPreferenceProvider;
      this.authTokenPreferenceProvider = authTokenPreferenceProvider;
      this.authRepositoryProvider = authRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.bindDeviceInteractorProvider = bindDeviceInteractorProvider;
      this.createUserProfileInteractorProvider = createUserProfileInteractorProvider;
      this.updateExpsInteractorProvider = updateExpsInteractorProvider;
      this.getNotificationInteractorProvider = getNotificationInteractorProvider;
      this.loginHandlerProvider = loginHandlerProvider;
      this.itemMapperProvider = itemMapperProvider;
      this.authStatProvider = authStatProvider;
      this.errorMetadataProvider = errorMetadataProvider;
      this.deepLinkHandlerProvider = deepLinkHandlerProvider;
      this.initialDeepLinkProviderSupplier = initialDeepLinkProviderSupplier;
   }

   @Override
   public Object get() {
      // Every provider is called before any null check. So a provider that throws stops creation
      // before the checks are reached, and every dependency is requested again on each get().
      AuthPresenterFactory presenterModule = this.module;
      AuthActivity activity = this.activityProvider.get();
      AccountRepository passportHelper = this.passportHelperProvider.get();
      UidProvider uidProvider = this.uidProviderProvider.get();
      DeviceTokenPreference deviceTokenPreference = this.deviceTokenPreferenceProvider.get();
      DtDeauthorizationShownPreference dtDeauthorizationShownPreference = this.dtDeauthorizationShownPreferenceProvider.get();
      AuthTokenPreference authTokenPreference = this.authTokenPreferenceProvider.get();
      UidHolder authRepository = this.authRepositoryProvider.get();
      SubscriptionSource userRepository = this.userRepositoryProvider.get();
      ContentMetadataFetcher bindDeviceInteractor = this.bindDeviceInteractorProvider.get();
      CreateUserProfileInteractor createUserProfileInteractor = this.createUserProfileInteractorProvider.get();
      SubscriptionBalanceLoader updateExpsInteractor = this.updateExpsInteractorProvider.get();
      NotificationModelSupplier getNotificationInteractor = this.getNotificationInteractorProvider.get();
      LoginHandler loginHandler = this.loginHandlerProvider.get();
      ItemMapper<Unit> itemMapper = this.itemMapperProvider.get();
      UserStat authStat = this.authStatProvider.get();
      EventTracker errorMetadata = this.errorMetadataProvider.get();
      DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
      IntentHolder initialDeepLinkProvider = this.initialDeepLinkProviderSupplier.get();
      // Throws NullPointerException without a message if the stored module is null.
      Objects.requireNonNull(presenterModule);
      // Each check throws NullPointerException naming the argument. For example, a null from
      // deepLinkHandlerProvider fails with "deepLinkHandler" in the message. uidProvider and
      // itemMapper are never checked, so they reach the constructor exactly as their providers
      // returned them, null included.
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
      Intrinsics.checkNotNullParameter(deviceTokenPreference, "deviceTokenPreference");
      Intrinsics.checkNotNullParameter(dtDeauthorizationShownPreference, "dtDeauthorizationShownPreference");
      Intrinsics.checkNotNullParameter(authTokenPreference, "authTokenPreference");
      Intrinsics.checkNotNullParameter(authRepository, "authRepository");
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      Intrinsics.checkNotNullParameter(bindDeviceInteractor, "bindDeviceInteractor");
      Intrinsics.checkNotNullParameter(createUserProfileInteractor, "createUserProfileInteractor");
      Intrinsics.checkNotNullParameter(updateExpsInteractor, "updateExpsInteractor");
      Intrinsics.checkNotNullParameter(getNotificationInteractor, "getNotificationInteractor");
      Intrinsics.checkNotNullParameter(loginHandler, "loginHandler");
      Intrinsics.checkNotNullParameter(authStat, "authStat");
      Intrinsics.checkNotNullParameter(errorMetadata, "errorMetadata");
      Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
      Intrinsics.checkNotNullParameter(initialDeepLinkProvider, "initialDeepLinkProvider");
      // Arguments are positional. initialDeepLinkProvider comes before deepLinkHandler here, the
      // reverse of the field order, so any change must follow the constructor's parameter list
      // rather than the field list.
      return new PassportAuthViewModelFactory(activity, passportHelper, uidProvider, deviceTokenPreference,
            dtDeauthorizationShownPreference, authTokenPreference, authRepository, userRepository,
            bindDeviceInteractor, createUserProfileInteractor, updateExpsInteractor, getNotificationInteractor,
            loginHandler, itemMapper, authStat, errorMetadata, initialDeepLinkProvider, deepLinkHandler);
   }
}
