/*
 * Builds one of twenty-four analytics and statistics objects, chosen by caseIndex, from a single
 * injected provider. Most cases wrap the event reporter in a new tracker, so each get() returns a
 * fresh instance bound to whatever reporter the provider supplies at that moment. Two cases
 * differ. Index 2 treats the provider's value as an attributes provider and builds the event
 * reporter implementation itself. Index 22 treats it as an installer source and pairs it with a
 * platform derived from the global app environment. The module is only null-checked.
 */
package app.di5;

import app.player.analytics.BigPlayerAnalytics;
import app.player.analytics.CatalogMusicAnalytics;
import app.player.analytics.MiniPlayerAnalytics;
import app.player.analytics.PayWallMusicAnalytics;
import app.player.analytics.WelcomeMusicAnalytics;
import app.error.InstallerSource;
import app.reporting.AttributesProvider;
import app.reporting.EventReporter;
import app.reporting.EventReporterImpl;
import app.reporting.UserProfileReporterImpl;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import environment.AppEnvironment;
import inject.ValueProvider;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import ru.syreno.domain.stat.CollectionStat;
import ru.syreno.domain.stat.ContentStat;
import ru.syreno.domain.stat.DeepLinkStat;
import ru.syreno.domain.stat.EventStat;
import ru.syreno.domain.stat.FilmCardStat;
import ru.syreno.domain.stat.FilmPlayerStat;
import ru.syreno.domain.stat.MonetizationActionStat;
import ru.syreno.domain.stat.MonetizationPriceStat;
import ru.syreno.domain.stat.OfferStat;
import ru.syreno.domain.stat.PageStat;
import ru.syreno.domain.stat.PaymentStat;
import ru.syreno.domain.stat.ProfileStat;
import ru.syreno.domain.stat.PurchaseStat2;
import ru.syreno.domain.stat.SearchResultStat;
import ru.syreno.domain.stat.SearchStat;
import ru.syreno.domain.stat.SelectionStat;
import ru.syreno.domain.stat.TrailerStat;

import java.util.Objects;

public final class StatEventFactory implements Factory {
   /**
    * Values 0 to 22 select explicit cases; 23 or any other value, including negatives, builds the
    * collection stat.
    */
   public final int caseIndex;
   public final StatModule module;
   /**
    * Raw provider whose real type depends on the index. Indices 2 and 22 cast its value to other
    * types, so the provider passed to the constructor must match the index, or get() throws
    * ClassCastException.
    */
   public final ValueProvider<EventReporter> eventReporterProvider;

   public StatEventFactory(StatModule module, ValueProvider p1, int caseIndex) {
      this.caseIndex = caseIndex;
      // Every branch stores the same two fields, so the switch has no effect on construction and
      // the index matters only in get().
      switch (caseIndex) {
         case 1:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 2:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 3:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 4:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 5:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 6:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 7:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 8:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 9:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 10:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 11:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 12:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 13:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 14:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 15:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 16:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 17:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 18:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 19:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 20:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 21:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 22:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         case 23:
            this.module = module;
            this.eventReporterProvider = p1;
            break;
         default:
            this.module = module;
            this.eventReporterProvider = p1;
      }
   }

   // caseIndex selects which binding this factory provides.
   @Override
   public Object get() {
      // The cases are dense from 0 to 22, so adding an explicit case 23 would change what index 23
      // currently yields, which is the default collection stat.
      switch (this.caseIndex) {
         case 0: {
            StatModule module = this.module;
            // Read before the module null check, and fetched again on every call, so whether
            // trackers share one reporter is decided by the provider, not here.
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            // Throws, naming the parameter, if the provider yielded null, so no tracker is ever
            // built around a null reporter.
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new BigPlayerAnalytics(eventReporter);
         }
         // Indices 1 through 21, except 2, follow the index 0 pattern exactly: fetch the reporter,
         // null-check the module and the reporter, then wrap the reporter in a new tracker.
         case 1: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new DeepLinkStat(eventReporter);
         }
         // The only case whose result is itself an event reporter. It consumes an attributes
         // provider rather than a reporter, so a factory at this index cannot share the provider
         // used by the tracker indices.
         case 2: {
            StatModule module = this.module;
            Object t = this.eventReporterProvider.get();
            // Fails with ClassCastException if the provider yields anything other than an
            // attributes provider.
            AttributesProvider paramsProvider = (AttributesProvider)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(paramsProvider, "paramsProvider");
            return new EventReporterImpl(paramsProvider);
         }
         case 3: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            // Indices 3 and 4 both produce monetization trackers from the same reporter; they
            // differ only in the class constructed.
            return new MonetizationPriceStat(eventReporter);
         }
         case 4: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new MonetizationActionStat(eventReporter);
         }
         case 5: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new TrailerStat(eventReporter);
         }
         case 6: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new FilmPlayerStat(eventReporter);
         }
         case 7: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new ProfileStat(eventReporter);
         }
         case 8: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new SearchResultStat(eventReporter);
         }
         case 9: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new PageStat(eventReporter);
         }
         case 10: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new EventStat(eventReporter);
         }
         case 11: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            // Indices 11 to 14 build classes from the player analytics package rather than the
            // stat package. Their wiring is identical to the other tracker cases.
            return new MiniPlayerAnalytics(eventReporter);
         }
         case 12: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new CatalogMusicAnalytics(eventReporter);
         }
         case 13: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new PayWallMusicAnalytics(eventReporter);
         }
         case 14: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new WelcomeMusicAnalytics(eventReporter);
         }
         case 15: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            // Like every reporter-based case, this builds a new tracker on every get(), so nothing
            // is cached at this level.
            return new ContentStat(eventReporter);
         }
         case 16: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new PurchaseStat2(eventReporter);
         }
         case 17: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new SelectionStat(eventReporter);
         }
         case 18: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new OfferStat(eventReporter);
         }
         case 19: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new PaymentStat(eventReporter);
         }
         case 20: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new SearchStat(eventReporter);
         }
         case 21: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new FilmCardStat(eventReporter);
         }
         // Combines the injected installer source with a platform value computed on each call from
         // the global AppEnvironment singleton. This binding therefore depends on that singleton's
         // state at the time get() runs.
         case 22: {
            StatModule module = this.module;
            Object t = this.eventReporterProvider.get();
            // Fails with ClassCastException unless the provider for this index yields an installer
            // source.
            InstallerSource installInfoProvider = (InstallerSource)t;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(installInfoProvider, "installInfoProvider");
            // No module or provider contributes the platform argument; it comes only from the
            // static helper applied to AppEnvironment.INSTANCE.
            return new UserProfileReporterImpl(KoinNetworkModuleKt.getPlatform(AppEnvironment.INSTANCE), installInfoProvider);
         }
         // Reached for index 23 and any value outside 0 to 22, so a miswired index silently yields
         // a collection stat instead of failing.
         default: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            return new CollectionStat(eventReporter);
         }
      }
   }
}
