/*
 * Serves nineteen index-selected bindings from a single injected provider, choosing among them in
 * get(). Most cases cast the provider's value to the type they need. They either return it
 * unchanged, exposing an existing object under another binding, or wrap it in a new adapter.
 * Indices 2 and 15 delegate to resolveSubscriptionState, which picks between payment-filter
 * singletons according to store availability. Case 1 reads a theme flag from the global Koin root
 * scope at call time, so Koin must be started first. The module is only null-checked.
 */
package app.di5;

import appmodule.AppModule;
import app.android.res.CardOnlyPaymentFilter;
import app.android.res.CardPaymentFilter;
import app.android.res.CompositeHandler;
import app.android.res.DisplayPointProvider;
import app.android.res.ExcludeCardAndBankFilter;
import app.android.res.NonCardPaymentFilter;
import app.android.res.PartnerDeepLinkAdapter;
import app.android.res.PointProvider;
import app.android.res.PromoVisibilityChecker;
import app.android.res.ScreenSizeUriTransform;
import app.featureflags.DarkThemeToggle;
import app.gift.DefaultGiftRules;
import app.loaders.PassportHelper;
import app.passport.AccountRepository;
import app.player.streams.DrmPartitionSorter;
import app.player.streams.StreamComparator;
import app.player.streams.StreamQualitySorter;
import app.reporting.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.google.gson.Gson;
import dagger.internal.Factory;
import android.content.Context;
import environment.AppEnvironment;
import inject.ValueProvider;
import navdrawer.NavigationDrawerPresenter;
import notification2.NotificationManagerImpl;
import player2.ItemMatcher;
import org.koin.core.Koin;
import storecheck.StoreAvailabilityChecker;
import utm.MutableUtmProvider;
import utm.UtmProviderImpl;
import deeplink.PartnerDeepLinkHandler;
import ru.syreno.domain.payment.DefaultPaymentMessageParser;
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationAvailablePagesProviderImpl;

import java.util.List;
import java.util.Objects;

public final class SettingsServiceFactory implements Factory {
   /**
    * Values 0 to 17 match explicit cases; 18 or any other value, including negatives, falls to the
    * default composite handler.
    */
   public final int caseIndex;
   public final AppModule module;
   /**
    * Raw provider whose real element type depends on caseIndex. Only cases 0 and 16 read it as a
    * MutableUtmProvider, while the others cast it to comparator, context, Gson, List and so on,
    * and a mismatch throws ClassCastException in get().
    */
   public final ValueProvider<MutableUtmProvider> inAppSettingsProvider;

   public SettingsServiceFactory(AppModule module, ValueProvider p1, int caseIndex) {
      this.caseIndex = caseIndex;
      // Every branch stores the same two fields, so the index only selects behaviour inside get().
      switch (caseIndex) {
         case 1:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 2:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 3:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 4:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 5:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 6:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 7:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 8:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 9:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 10:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 11:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 12:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 13:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 14:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 15:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 16:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 17:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         case 18:
            this.module = module;
            this.inAppSettingsProvider = p1;
            break;
         default:
            this.module = module;
            this.inAppSettingsProvider = p1;
      }
   }

   /**
    * Index 2 maps an available store to the card filter and an unavailable one to the non-card
    * filter. Every other index, including 15, maps an available store to the card-only filter and
    * an unavailable one to the filter excluding card and bank. isStoreAvailable is queried on
    * every call and not cached here.
    */
   public ItemMatcher resolveSubscriptionState() {
      switch (this.caseIndex) {
         case 2: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            StoreAvailabilityChecker inAppSettings = (StoreAvailabilityChecker)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
            // For example, with a store available, index 2 yields CardPaymentFilter.INSTANCE;
            // without one, it yields NonCardPaymentFilter.INSTANCE.
            return inAppSettings.isStoreAvailable() ? CardPaymentFilter.INSTANCE : NonCardPaymentFilter.INSTANCE;
         }
         // Index 15, the other caller from get(), lands here, as does any index other than 2 if
         // this public method is called directly.
         default: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            StoreAvailabilityChecker inAppSettings = (StoreAvailabilityChecker)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
            return inAppSettings.isStoreAvailable() ? CardOnlyPaymentFilter.INSTANCE : ExcludeCardAndBankFilter.INSTANCE;
         }
      }
   }

   // caseIndex selects which binding this factory provides.
   @Override
   public Object get() {
      switch (this.caseIndex) {
         case 0: {
            AppModule module = this.module;
            // Passes the utm repository through unchanged; case 16 is identical, so both indices
            // bind the same provider value.
            MutableUtmProvider utmsRepository = this.inAppSettingsProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(utmsRepository, "utmsRepository");
            return utmsRepository;
         }
         case 1: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            StreamComparator contentStreamsComparator = (StreamComparator)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(contentStreamsComparator, "contentStreamsComparator");
            // getOrNull returns null when Koin has not been started, and that case is turned into
            // an explicit IllegalStateException.
            Koin container = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (container == null) {
               throw new IllegalStateException("KoinApplication has not been started");
            }
            // If the toggle's invoke() yields true, the comparator is wrapped in the quality
            // sorter; otherwise it goes into the DRM partition sorter. The flag is read on every
            // get(), and booleanValue() throws NullPointerException if invoke() returns null.
            return ((DarkThemeToggle)container.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DarkThemeToggle.class), null, null)).invoke().booleanValue()
                  ? new StreamQualitySorter<>(contentStreamsComparator) : new DrmPartitionSorter<>(contentStreamsComparator);
         }
         // Shares the null checks of case 15 through resolveSubscriptionState but receives a
         // different pair of filters.
         case 2:
            return resolveSubscriptionState();
         case 3: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            PointProvider sizeProvider = (PointProvider)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(sizeProvider, "sizeProvider");
            // Wraps the size provider in a new URI transform on every call.
            return new ScreenSizeUriTransform(sizeProvider);
         }
         // Cases 4 and 5 both return the gift rules unchanged, giving two bindings that resolve to
         // the same provider value.
         case 4: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            DefaultGiftRules defaultGiftRules = (DefaultGiftRules)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(defaultGiftRules, "defaultGiftRules");
            return defaultGiftRules;
         }
         case 5: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            DefaultGiftRules defaultGiftRules = (DefaultGiftRules)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(defaultGiftRules, "defaultGiftRules");
            return defaultGiftRules;
         }
         case 6: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            AccountRepository passportHelper = (AccountRepository)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
            // Wraps the account repository in a new helper on each call rather than reusing one.
            return new PassportHelper(passportHelper);
         }
         // Cases 7, 8 and 9 each expose the provider's implementation object directly. The cast
         // checks only that the value has the named class.
         case 7: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            NavigationAvailablePagesProviderImpl impl = (NavigationAvailablePagesProviderImpl)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(impl, "impl");
            return impl;
         }
         case 8: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            NavigationDrawerPresenter impl = (NavigationDrawerPresenter)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(impl, "impl");
            return impl;
         }
         case 9: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            NotificationManagerImpl impl = (NotificationManagerImpl)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(impl, "impl");
            return impl;
         }
         case 10: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            PartnerDeepLinkHandler handler = (PartnerDeepLinkHandler)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(handler, "handler");
            // Adapts the deep-link handler into a new adapter instance per call.
            return new PartnerDeepLinkAdapter(handler);
         }
         case 11: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            ErrorReporter errorReporter = (ErrorReporter)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
            // Builds a new payment message parser around the error reporter on every request.
            return new DefaultPaymentMessageParser(errorReporter);
         }
         case 12: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            Context appContext = (Context)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            // The provider must yield an Android Context, which the display point provider is
            // built around.
            return new DisplayPointProvider(appContext);
         }
         // Cases 13 and 14 both pass the promo visibility checker through unchanged, so two
         // bindings share one value.
         case 13: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            PromoVisibilityChecker selectUserSubprofileManager = (PromoVisibilityChecker)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(selectUserSubprofileManager, "selectUserSubprofileManager");
            return selectUserSubprofileManager;
         }
         case 14: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            PromoVisibilityChecker selectUserSubprofileManager = (PromoVisibilityChecker)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(selectUserSubprofileManager, "selectUserSubprofileManager");
            return selectUserSubprofileManager;
         }
         case 15:
            return resolveSubscriptionState();
         case 16: {
            AppModule module = this.module;
            MutableUtmProvider utmsRepository = this.inAppSettingsProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(utmsRepository, "utmsRepository");
            return utmsRepository;
         }
         case 17: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            Gson gson = (Gson)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(gson, "gson");
            // Builds a new utm provider around the injected Gson instance on each call.
            return new UtmProviderImpl(gson);
         }
         // Any index outside 0 to 17 lands here. The provider must yield a List, which goes to the
         // composite handler with its element types unchecked.
         default: {
            AppModule module = this.module;
            Object t = this.inAppSettingsProvider.get();
            List handlers = (List)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(handlers, "handlers");
            return new CompositeHandler(handlers);
         }
      }
   }
}
