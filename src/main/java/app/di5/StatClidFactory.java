/*
 * Builds one of three statistics objects, each from an event reporter and a clid resolver that
 * get() reads from two providers on every call. Index 0 gives the purchase stat, 1 gives the
 * clid-aware stat and any other index gives the subscription params. Each call creates a new
 * instance, and the module is only null-checked.
 */
package app.di5;

import app.reporting.EventReporter;
import kotlin.jvm.internal.Intrinsics;
import clid.ClidResolver;
import dagger.internal.Factory;
import inject.ValueProvider;
import ru.syreno.domain.stat.ClidAwareStat;
import ru.syreno.domain.stat.PurchaseStat;
import ru.syreno.domain.stat.SubscriptionParams;

import java.util.Objects;

public final class StatClidFactory implements Factory {
   public final int caseIndex;
   public final StatModule module;
   public final ValueProvider<EventReporter> eventReporterProvider;
   public final ValueProvider<ClidResolver> clidSourceProvider;

   public StatClidFactory(StatModule module, ValueProvider p1, ValueProvider p2, int caseIndex) {
      this.caseIndex = caseIndex;
      // All branches assign the same three fields, so the index affects only get().
      if (caseIndex != 1) {
         if (caseIndex != 2) {
            this.module = module;
            this.eventReporterProvider = p1;
            this.clidSourceProvider = p2;
         } else {
            this.module = module;
            this.eventReporterProvider = p1;
            this.clidSourceProvider = p2;
         }
      } else {
         this.module = module;
         this.eventReporterProvider = p1;
         this.clidSourceProvider = p2;
      }
   }

   // caseIndex selects which binding this factory provides.
   @Override
   public Object get() {
      switch (this.caseIndex) {
         case 0: {
            StatModule module = this.module;
            // Both providers are read before any null check, so their values are fetched even when
            // the call then fails on a null module.
            EventReporter eventReporter = this.eventReporterProvider.get();
            ClidResolver clidSource = this.clidSourceProvider.get();
            Objects.requireNonNull(module);
            // Throws, naming the parameter, if either provider yielded null, before any object is
            // constructed.
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            Intrinsics.checkNotNullParameter(clidSource, "clidSource");
            return new PurchaseStat(eventReporter, clidSource);
         }
         case 1: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            ClidResolver clidSource = this.clidSourceProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            Intrinsics.checkNotNullParameter(clidSource, "clidSource");
            // Same inputs and checks as case 0; only the constructed class differs.
            return new ClidAwareStat(eventReporter, clidSource);
         }
         // Index 2 and every other value outside 0 and 1 reach this branch.
         default: {
            StatModule module = this.module;
            EventReporter eventReporter = this.eventReporterProvider.get();
            ClidResolver clidSource = this.clidSourceProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
            Intrinsics.checkNotNullParameter(clidSource, "clidSource");
            return new SubscriptionParams(eventReporter, clidSource);
         }
      }
   }
}
