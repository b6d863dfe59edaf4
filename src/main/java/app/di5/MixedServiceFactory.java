/*
 * Builds one of five unrelated services per instance, selected by caseIndex and fed by two
 * injected providers. get() reads both providers on every call and always constructs a new object,
 * so each request yields a fresh service. The providers are declared for the debugger cases, but
 * cases 1 and 3 and the default case cast their values to other types, so the providers given to
 * the constructor must match the index. The default case also reads a flag from the global Koin
 * root scope, so Koin must be started before that binding is requested.
 */
package app.di5;

import appmodule.AppModule;
import app.debug.DefaultDebugger;
import app.debug.ErrorDebugger;
import app.debug.EventReporter;
import app.drm.DrmSupport;
import app.featureflags.DarkThemeToggle;
import app.featureflags.LanguageToggle;
import app.functions.Producer;
import app.gift.DefaultGiftRules;
import app.loaders.ProfileSubscriptionLoader;
import app.player.drm.DrmStreamResolverImpl;
import app.preferences.DeviceIdPreference;
import app.preferences.SubscriptionPromocodePreference;
import app.preferences.SubscriptionPromocodeShowDatePreference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import dagger.internal.Factory;
import environment.AppEnvironment;
import inject.ValueProvider;
import purchase.SubprofileListSupplier;
import org.koin.core.Koin;
import subscription.SubscriptionSource;

import java.util.Objects;

public final class MixedServiceFactory implements Factory {
   /**
    * Index 0 and index 2 build debuggers from a reporter and a device id preference, 1 builds gift
    * rules and 3 builds a profile subscription loader. Any other value falls to the default DRM
    * stream resolver.
    */
   public final int caseIndex;
   public final AppModule module;
   /**
    * Arrives through a raw ValueProvider, so its element type is only nominal. Cases 1, 3 and
    * default cast get() results to other types, and a mismatch throws ClassCastException inside
    * get().
    */
   public final ValueProvider<EventReporter> firstProvider;
   public final ValueProvider<DeviceIdPreference> secondProvider;

   public MixedServiceFactory(AppModule module, ValueProvider p1, ValueProvider p2, int caseIndex) {
      this.caseIndex = caseIndex;
      // Every branch assigns the same three fields, so the index has no effect until get() runs.
      if (caseIndex != 1) {
         if (caseIndex != 2) {
            if (caseIndex != 3) {
               if (caseIndex != 4) {
                  this.module = module;
                  this.firstProvider = p1;
                  this.secondProvider = p2;
               } else {
                  this.module = module;
                  this.firstProvider = p1;
                  this.secondProvider = p2;
               }
            } else {
               this.module = module;
               this.firstProvider = p1;
               this.secondProvider = p2;
            }
         } else {
            this.module = module;
            this.firstProvider = p1;
            this.secondProvider = p2;
         }
      } else {
         this.module = module;
         this.firstProvider = p1;
         this.secondProvider = p2;
      }
   }

   // caseIndex selects which binding this factory provides.
   @Override
   public Object get() {
      switch (this.caseIndex) {
         case 0: {
            // Both providers are read before the module null check, so a failing provider surfaces
            // before a null module would.
            AppModule module = this.module;
            EventReporter debugReporter = this.firstProvider.get();
            DeviceIdPreference deviceIdPreference = this.secondProvider.get();
            Objects.requireNonNull(module);
            // Throws, naming the given parameter, if a provider yielded null; this happens before
            // the debugger is constructed.
            Intrinsics.checkNotNullParameter(debugReporter, "debugReporter");
            Intrinsics.checkNotNullParameter(deviceIdPreference, "deviceIdPreference");
            return new DefaultDebugger(debugReporter, deviceIdPreference);
         }
         case 1: {
            AppModule module = this.module;
            Object t = this.firstProvider.get();
            // The first provider must yield the received-promocode preference here; any other type
            // fails this cast.
            SubscriptionPromocodePreference subscriptionPromocodeReceivedPreference = (SubscriptionPromocodePreference)t;
            Object t2 = this.secondProvider.get();
            SubscriptionPromocodeShowDatePreference subscriptionPromocodeShowDatePreference = (SubscriptionPromocodeShowDatePreference)t2;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(subscriptionPromocodeReceivedPreference, "subscriptionPromocodeReceivedPreference");
            Intrinsics.checkNotNullParameter(subscriptionPromocodeShowDatePreference, "subscriptionPromocodeShowDatePreference");
            return new DefaultGiftRules(subscriptionPromocodeReceivedPreference, subscriptionPromocodeShowDatePreference);
         }
         case 2: {
            AppModule module = this.module;
            EventReporter debugReporter = this.firstProvider.get();
            DeviceIdPreference deviceIdPreference = this.secondProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(debugReporter, "debugReporter");
            Intrinsics.checkNotNullParameter(deviceIdPreference, "deviceIdPreference");
            // Takes the same inputs as case 0, including the same null checks, but wraps them in
            // the error debugger instead.
            return new ErrorDebugger(debugReporter, deviceIdPreference);
         }
         case 3: {
            AppModule module = this.module;
            Object t = this.firstProvider.get();
            SubprofileListSupplier getUserSubprofilesInteractor = (SubprofileListSupplier)t;
            Object t2 = this.secondProvider.get();
            // The second provider is treated as the subscription source here and passed on as the
            // loader's user repository.
            SubscriptionSource userRepository = (SubscriptionSource)t2;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(getUserSubprofilesInteractor, "getUserSubprofilesInteractor");
            Intrinsics.checkNotNullParameter(userRepository, "userRepository");
            return new ProfileSubscriptionLoader(getUserSubprofilesInteractor, userRepository);
         }
         default: {
            AppModule module = this.module;
            Object t = this.firstProvider.get();
            DrmSupport drmSupportedProvider = (DrmSupport)t;
            Object t2 = this.secondProvider.get();
            // The second provider supplies the language toggle, which is passed as the third
            // constructor argument after the Koin flag.
            LanguageToggle provisionFlag = (LanguageToggle)t2;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(drmSupportedProvider, "drmSupportedProvider");
            Intrinsics.checkNotNullParameter(provisionFlag, "provisionFlag");
            // getOrNull returns null when no Koin application is running, and that case is turned
            // into an explicit IllegalStateException.
            Koin container = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (container == null) {
               throw new IllegalStateException("KoinApplication has not been started");
            }
            // Looks up the DarkThemeToggle binding in the root scope with no qualifier or
            // parameters and uses it as a Producer. It is resolved on every get() call, and the
            // cast fails if that binding is not a Producer.
            Producer flag = (Producer)container.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DarkThemeToggle.class), null, null);
            return new DrmStreamResolverImpl(drmSupportedProvider, flag, provisionFlag);
         }
      }
   }
}
