/*
 * Supplies one of three fixed values chosen by caseIndex. Index 0 and index 1 each return a shared
 * singleton instance, and any other index returns the boxed long 2. The module is only
 * null-checked and never read.
 */
package app.di5;

import appmodule.AppModule;
import app.android.res.ExcludeCardAndWalletFilter;
import app.gift.WidevineDeviceIdProvider;
import dagger.internal.Factory;

import java.util.Objects;

public final class ConstantsFactory implements Factory {
   public final int caseIndex;
   public final AppModule module;

   public ConstantsFactory(AppModule module, int caseIndex) {
      this.caseIndex = caseIndex;
      // All three branches store the same module, so caseIndex only changes behaviour in get().
      if (caseIndex != 1) {
         if (caseIndex != 2) {
            this.module = module;
         } else {
            this.module = module;
         }
      } else {
         this.module = module;
      }
   }

   // caseIndex selects which binding this factory provides.
   @Override
   public Object get() {
      switch (this.caseIndex) {
         case 0: {
            Objects.requireNonNull(this.module);
            return ExcludeCardAndWalletFilter.INSTANCE;
         }
         case 1: {
            Objects.requireNonNull(this.module);
            return WidevineDeviceIdProvider.INSTANCE;
         }
         default: {
            Objects.requireNonNull(this.module);
            // The L suffix autoboxes this to java.lang.Long, so casting the result to Integer
            // throws ClassCastException.
            return 2L;
         }
      }
   }
}
