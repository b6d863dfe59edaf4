/*
 * Builds either a music connect module or the navigator helper that the module takes as its second
 * input, each from two providers. The helper returned by the default case has the type that case 0
 * reads from helperProvider, so the two bindings can be chained. The ScreenHelper is only
 * null-checked.
 */
package app.di5;

import app.content4.ScreenHelper;
import app.music.content.ActivityGate;
import app.music.content.MusicConnectModule;
import app.music.content.MusicSdkConnector;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import inject.ValueProvider;
import player2.ActivityLauncher;
import ru.syreno.domain.music.MusicConnectNavigatorHelper;

import java.util.Objects;

public final class MusicConnectFactory implements Factory {
   /**
    * 0 selects the module binding; any other value selects the navigator helper.
    */
   public final int caseIndex;
   public final ScreenHelper module;
   /**
    * In the default case this provider must yield an activity launcher rather than a connector.
    * The raw constructor parameter allows this, and the cast in get() enforces it.
    */
   public final ValueProvider<MusicSdkConnector> configuratorProvider;
   public final ValueProvider<MusicConnectNavigatorHelper> helperProvider;

   public MusicConnectFactory(ScreenHelper module, ValueProvider p1, ValueProvider p2, int caseIndex) {
      this.caseIndex = caseIndex;
      // Both branches assign identical fields, so caseIndex matters only inside get().
      if (caseIndex != 1) {
         this.module = module;
         this.configuratorProvider = p1;
         this.helperProvider = p2;
      } else {
         this.module = module;
         this.configuratorProvider = p1;
         this.helperProvider = p2;
      }
   }

   // caseIndex selects which binding this factory provides.
   @Override
   public Object get() {
      switch (this.caseIndex) {
         case 0: {
            ScreenHelper module = this.module;
            MusicSdkConnector musicConfigurator = this.configuratorProvider.get();
            MusicConnectNavigatorHelper helper = this.helperProvider.get();
            // Both providers are read before this check, so their values are obtained even when
            // the call then fails on a null module.
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(musicConfigurator, "musicConfigurator");
            Intrinsics.checkNotNullParameter(helper, "musicConnectNavigatorHelper");
            return new MusicConnectModule(musicConfigurator, helper);
         }
         default: {
            ScreenHelper module = this.module;
            Object t = this.configuratorProvider.get();
            ActivityLauncher router = (ActivityLauncher)t;
            Object t2 = this.helperProvider.get();
            ActivityGate rule = (ActivityGate)t2;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(router, "router");
            Intrinsics.checkNotNullParameter(rule, "rule");
            // Each call builds a new helper, so a module that takes its helper through a provider
            // receives a fresh one on every get().
            return new MusicConnectNavigatorHelper(router, rule);
         }
      }
   }
}
