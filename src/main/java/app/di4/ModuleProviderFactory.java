/*
 * Serves nine Dagger bindings with one class: the constructor overload taken sets providerId, and
 * get() switches on it. Each id routes to a builder. Ids 0 and 1 go to createNavigator, 2, 5, 6
 * and 8 to createPlayerStrategyFactory, and 3 and 7 to createGalteTecRepository, while id 4 is
 * built inline. Each branch casts the stored module and the two raw providers back to the types
 * that id expects, null-checks them, and builds a new object. The three builder methods depend on
 * get() only calling them with matching ids.
 */
package app.di4;

import android.content.Context;

import app.android.res.Navigator;
import app.android.res.NavigatorImpl;
import app.drm.DrmSupport;
import app.preferences.DeviceIdPreference;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import di.Provider;
import player2.ActivityLauncher;
import purchase.ContentPurchaseSender;
import purchase.FilmDetailsSupplier;

import java.util.Objects;

import ru.syreno.domain.player.GalteTecRepositoryImpl;
import ru.syreno.tv.di.module.player.PlayerDeviceProviderImpl;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.presentation.user.UserAgreementActivity;
import ru.yandex.video.ott.data.repository.WatchParamsRepository;
import ru.yandex.video.player.PlayerStrategyFactory;
import ru.yandex.video.player.tracking.StrmManagerFactory;
import connect2.HdModule;
import player.PlayerDeviceModule;
import app.player.wiring.PlayerFactoriesKt;
import player.PlayerStrategyModule;
import player.PlayerStrategyModule2;
import player.PlayerStrategyModule3;
import player.PlayerStrategyModule4;
import player.GalteTecModule;
import player.GalteTecSyncModule;

/**
 * Dagger factory shared by nine bindings. Each constructor overload fixes providerId (0
 * EmptyModule, 1 HdModule, 2 PlayerStrategyModule, 3 GalteTecSyncModule, 4 PlayerDeviceModule,
 * 5 PlayerStrategyModule2, 6 PlayerStrategyModule3, 7 GalteTecModule, 8 PlayerStrategyModule4).
 * What the two providers yield depends on the id; see the casts in each branch.
 */
public final class ModuleProviderFactory implements Factory {
   // Chosen by the constructor; selects which module binding get() builds.
   public final int providerId;
   /**
    * Its runtime class matches providerId because each constructor accepts exactly one module
    * class. Branches cast it back to that class and only null-check it, never calling it.
    */
   public final Object module;
   /**
    * Raw provider whose result type depends on providerId. It supplies an ActivityLauncher for ids
    * 0 and 1, a Context for the strategy ids, a DeviceIdPreference for id 4, and a
    * FilmDetailsSupplier for ids 3 and 7.
    */
   public final Provider firstProvider;
   /**
    * Second raw provider. It supplies a UserAgreementActivity or HdHomeActivity for the navigator
    * ids, a StrmManagerFactory for the strategy ids, a DrmSupport for id 4, and a
    * ContentPurchaseSender for ids 3 and 7.
    */
   public final Provider secondProvider;

   /**
    * get() calls this only for ids 0 and 1. Case 0 pairs the router with a UserAgreementActivity,
    * and the default branch serves id 1 with an HdHomeActivity. Both wrap the pair in a new
    * NavigatorImpl.
    */
   public Navigator createNavigator() {
      switch (this.providerId) {
         case 0: {
            EmptyModule emptyModule = (EmptyModule) this.module;
            ActivityLauncher router = (ActivityLauncher) this.firstProvider.get();
            UserAgreementActivity activity = (UserAgreementActivity) this.secondProvider.get();
            // Both providers are called before the null checks, so a provider that throws fails
            // before any check runs.
            Objects.requireNonNull(emptyModule);
            Intrinsics.checkNotNullParameter(router, "router");
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new NavigatorImpl(router, activity);
         }
         default: {
            HdModule hdModule = (HdModule) this.module;
            ActivityLauncher router = (ActivityLauncher) this.firstProvider.get();
            HdHomeActivity activity = (HdHomeActivity) this.secondProvider.get();
            Objects.requireNonNull(hdModule);
            Intrinsics.checkNotNullParameter(router, "router");
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new NavigatorImpl(router, activity);
         }
      }
   }

   /**
    * Valid only for ids 3 and 7. The default branch assumes GalteTecModule, which only id 7
    * supplies.
    */
   public WatchParamsRepository createGalteTecRepository() {
      switch (this.providerId) {
         case 3: {
            GalteTecSyncModule syncModule = (GalteTecSyncModule) this.module;
            FilmDetailsSupplier getGalteTecSyncInteractor = (FilmDetailsSupplier) this.firstProvider.get();
            ContentPurchaseSender setGalteTecSyncInteractor = (ContentPurchaseSender) this.secondProvider.get();
            Objects.requireNonNull(syncModule);
            Intrinsics.checkNotNullParameter(getGalteTecSyncInteractor, "getGalteTecSyncInteractor");
            Intrinsics.checkNotNullParameter(setGalteTecSyncInteractor, "setGalteTecSyncInteractor");
            // Both branches build the same repository from the same two dependencies; only the
            // module class in the cast differs.
            return new GalteTecRepositoryImpl(getGalteTecSyncInteractor, setGalteTecSyncInteractor);
         }
         default: {
            GalteTecModule galteTecModule = (GalteTecModule) this.module;
            FilmDetailsSupplier getGalteTecSyncInteractor = (FilmDetailsSupplier) this.firstProvider.get();
            ContentPurchaseSender setGalteTecSyncInteractor = (ContentPurchaseSender) this.secondProvider.get();
            Objects.requireNonNull(galteTecModule);
            Intrinsics.checkNotNullParameter(getGalteTecSyncInteractor, "getGalteTecSyncInteractor");
            Intrinsics.checkNotNullParameter(setGalteTecSyncInteractor, "setGalteTecSyncInteractor");
            return new GalteTecRepositoryImpl(getGalteTecSyncInteractor, setGalteTecSyncInteractor);
         }
      }
   }

   /**
    * get() reaches this for ids 2, 5, 6 and 8, with the default branch serving id 8. The four
    * branches make the same call, and the module decides only which cast must succeed.
    */
   public PlayerStrategyFactory createPlayerStrategyFactory() {
      switch (this.providerId) {
         case 2: {
            PlayerStrategyModule strategyModule = (PlayerStrategyModule) this.module;
            // The raw provider result is cast without a compile-time check. A provider wired with
            // the wrong type would throw ClassCastException here, at get() time, not when the
            // factory is constructed.
            Context appContext = (Context) this.firstProvider.get();
            StrmManagerFactory strmManagerFactory = (StrmManagerFactory) this.secondProvider.get();
            Objects.requireNonNull(strategyModule);
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(strmManagerFactory, "strmManagerFactory");
            // Nothing is cached, so each get() returns whatever createSimplePlayerStrategyFactory
            // builds on that call.
            return PlayerFactoriesKt.createSimplePlayerStrategyFactory(appContext, strmManagerFactory);
         }
         case 5: {
            PlayerStrategyModule2 strategyModule = (PlayerStrategyModule2) this.module;
            Context appContext = (Context) this.firstProvider.get();
            StrmManagerFactory strmManagerFactory = (StrmManagerFactory) this.secondProvider.get();
            Objects.requireNonNull(strategyModule);
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(strmManagerFactory, "strmManagerFactory");
            return PlayerFactoriesKt.createSimplePlayerStrategyFactory(appContext, strmManagerFactory);
         }
         case 6: {
            PlayerStrategyModule3 strategyModule = (PlayerStrategyModule3) this.module;
            Context appContext = (Context) this.firstProvider.get();
            StrmManagerFactory strmManagerFactory = (StrmManagerFactory) this.secondProvider.get();
            Objects.requireNonNull(strategyModule);
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(strmManagerFactory, "strmManagerFactory");
            return PlayerFactoriesKt.createSimplePlayerStrategyFactory(appContext, strmManagerFactory);
         }
         default: {
            PlayerStrategyModule4 strategyModule = (PlayerStrategyModule4) this.module;
            Context appContext = (Context) this.firstProvider.get();
            StrmManagerFactory strmManagerFactory = (StrmManagerFactory) this.secondProvider.get();
            Objects.requireNonNull(strategyModule);
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(strmManagerFactory, "strmManagerFactory");
            return PlayerFactoriesKt.createSimplePlayerStrategyFactory(appContext, strmManagerFactory);
         }
      }
   }

   @Override
   public Object get() {
      // For example, id 5 goes to createPlayerStrategyFactory, whose case 5 casts the module to
      // PlayerStrategyModule2 and returns a strategy factory built from the Context and
      // StrmManagerFactory.
      switch (this.providerId) {
         case 0:
            return this.createNavigator();
         case 1:
            return this.createNavigator();
         case 2:
            return this.createPlayerStrategyFactory();
         case 3:
            return this.createGalteTecRepository();
         case 4:
            // Id 4 is the only binding built inline rather than through a helper method.
            PlayerDeviceModule deviceModule = (PlayerDeviceModule) this.module;
            DeviceIdPreference deviceIdPreference = (DeviceIdPreference) this.firstProvider.get();
            DrmSupport drmSupportedProvider = (DrmSupport) this.secondProvider.get();
            Objects.requireNonNull(deviceModule);
            Intrinsics.checkNotNullParameter(deviceIdPreference, "deviceIdPreference");
            Intrinsics.checkNotNullParameter(drmSupportedProvider, "drmSupportedProvider");
            // A new PlayerDeviceProviderImpl is built from the device id preference and the DRM
            // support value on every call.
            return new PlayerDeviceProviderImpl(deviceIdPreference, drmSupportedProvider);
         case 5:
            return this.createPlayerStrategyFactory();
         case 6:
            return this.createPlayerStrategyFactory();
         case 7:
            return this.createGalteTecRepository();
         // The constructors set only ids 0 through 8, so this default is reached only by id 8.
         default:
            return this.createPlayerStrategyFactory();
      }
   }

   /**
    * Java picks the overload by the argument's static type at compile time. The module reference
    * must therefore be typed as its exact class to get the intended id; here an EmptyModule gives
    * id 0.
    */
   public ModuleProviderFactory(EmptyModule module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 0;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public ModuleProviderFactory(HdModule module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 1;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public ModuleProviderFactory(PlayerStrategyModule module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 2;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public ModuleProviderFactory(GalteTecSyncModule module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 3;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public ModuleProviderFactory(PlayerDeviceModule module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 4;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public ModuleProviderFactory(PlayerStrategyModule2 module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 5;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public ModuleProviderFactory(PlayerStrategyModule3 module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 6;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   /**
    * A GalteTecModule gives id 7. get() then calls createGalteTecRepository, whose default branch
    * casts the module back to GalteTecModule.
    */
   public ModuleProviderFactory(GalteTecModule module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 7;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   /**
    * Id 8 has no case label of its own in get() or createPlayerStrategyFactory; it is served by
    * both default branches.
    */
   public ModuleProviderFactory(PlayerStrategyModule4 module, Provider firstProvider, Provider secondProvider) {
      this.providerId = 8;
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }
}
