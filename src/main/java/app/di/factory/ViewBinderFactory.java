/*
 * Dagger factory that builds one of thirteen objects from three providers, picking the branch by
 * the kind fixed at construction. Despite their declared generic types, the providers carry
 * whatever each kind needs, for example a StateStorage, StateLogger and TemplateProvider for kind
 * 3, and get casts their values to match. Most kinds resolve all three providers and pass the
 * values to a constructor, while kinds 1, 2 and 5 hand some providers on unresolved or resolve
 * only the one they pick. get keeps no cache, so every call builds a new result.
 */
package app.di.factory;

import android.content.Context;

import app.analytics.OfferTextFormatter;
import app.android.res.PriceFormatter;
import app.di2.CustomBinder;
import app.di2.CustomViewAdapter;
import app.di2.ImageLoader;
import app.di2.StateLogger;
import app.experiments4.ExperimentFlags;

import bindings.ViewBindingController;

import checks.Checks;

import com.yandex.div.core.dagger.DivHistogramsModuleKt;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.core.view2.divs.DivSliderBinder;
import com.yandex.div.histogram.HistogramConfiguration;

import deferred.LazyValue;

import divlog.EventLogger;

import divstate.StateManager;

import divtemplate.TemplateProvider;

import obberel.BaseBinder;
import obberel.CustomViewBinder;
import obberel.DelegatingBinder;
import obberel.ImageViewBinder;

import experiments2.ExperimentFlagChecker;

import inject.Provider;

import playback.PlaybackHelper;

import player.PlayerController;
import player.PlayerSettings;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.yandex.video.player.utils.ResourceProvider;

import storage.StateStorage;

import switcher.StateSwitcher;

import tracking.ViewTracker;

import viewfactory.ExtensionHandler;
import viewfactory.ViewFactory;
import viewfactory.ViewFactoryConfig;

import viewpool.ProfiledViewPool;
import viewpool.SimpleViewPool;
import viewpool.ViewCreator;
import viewpool.ViewPool;
import viewpool.ViewPoolProfiler;

public final class ViewBinderFactory
implements dagger.internal.Factory {
    public final Provider<ExperimentFlagChecker> experimentConfigProvider;
    public final Provider<ViewPoolProfiler> firstProvider;
    public final Provider<ViewCreator> secondProvider;
    /**
     * Values 0 to 11 pick explicit cases, and 12 or any other value reaches the default, which
     * builds a PlaybackHelper.
     */
    public final int kind;

    /**
     * The parameters are raw Providers, so nothing checks their element types against the kind.
     * The caller must pair each kind with providers yielding the types its branch casts to.
     */
    public ViewBinderFactory(Provider experimentConfigProvider, Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.experimentConfigProvider = experimentConfigProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                ExperimentFlagChecker experimentConfig = this.experimentConfigProvider.get();
                ViewPoolProfiler profiler = this.firstProvider.get();
                ViewCreator viewCreator = this.secondProvider.get();
                // All three providers are resolved even when the flag is off, in which case a
                // SimpleViewPool is built from none of their values.
                return experimentConfig.isEnabled(ExperimentFlags.VIEW_POOL_ENABLED) ? new ProfiledViewPool(profiler, viewCreator) : new SimpleViewPool();
            }
            case 1: {
                ExperimentFlagChecker experimentConfig = this.experimentConfigProvider.get();
                Provider<ViewPoolProfiler> joinedStateSwitcher = this.firstProvider;
                Provider<ViewCreator> multipleStateSwitcher = this.secondProvider;
                Checks.checkParameterNotNull(experimentConfig, "experimentConfig");
                Checks.checkParameterNotNull(joinedStateSwitcher, "joinedStateSwitcher");
                Checks.checkParameterNotNull(multipleStateSwitcher, "multipleStateSwitcher");
                Object stateSwitcher;
                String expression;
                // Only the chosen provider is resolved. With the flag on, the second provider
                // supplies the switcher, otherwise the first does, and the other is never called.
                // The label records which one was used, so a null result names its source.
                if (experimentConfig.isEnabled(ExperimentFlags.MULTIPLE_STATE_SWITCHER_ENABLED)) {
                    stateSwitcher = multipleStateSwitcher.get();
                    expression = "multipleStateSwitcher.get()";
                } else {
                    stateSwitcher = joinedStateSwitcher.get();
                    expression = "joinedStateSwitcher.get()";
                }
                Checks.checkExpressionNotNull(stateSwitcher, expression);
                // The value is cast to StateSwitcher, so whichever provider was chosen must yield
                // one.
                return (StateSwitcher) stateSwitcher;
            }
            case 2: {
                HistogramConfiguration histogramConfiguration = (HistogramConfiguration) this.experimentConfigProvider.get();
                Provider<ViewPoolProfiler> histogramRecorderProvider = this.firstProvider;
                Provider<ViewCreator> histogramColdTypeChecker = this.secondProvider;
                Checks.checkParameterNotNull(histogramConfiguration, "histogramConfiguration");
                Checks.checkParameterNotNull(histogramRecorderProvider, "histogramRecorderProvider");
                Checks.checkParameterNotNull(histogramColdTypeChecker, "histogramColdTypeChecker");
                // The two providers are passed unresolved, so this branch reads only the
                // configuration from the first provider.
                return DivHistogramsModuleKt.a(histogramConfiguration, (Provider) histogramRecorderProvider, (Provider) histogramColdTypeChecker);
            }
            case 3: {
                StateStorage stateStorage = (StateStorage) this.experimentConfigProvider.get();
                StateLogger stateLogger = (StateLogger) this.firstProvider.get();
                TemplateProvider templateProvider = (TemplateProvider) this.secondProvider.get();
                return new StateManager(stateStorage, stateLogger, templateProvider);
            }
            case 4: {
                Context context = (Context) this.experimentConfigProvider.get();
                ViewPool viewPool = (ViewPool) this.firstProvider.get();
                ViewFactoryConfig config = (ViewFactoryConfig) this.secondProvider.get();
                return new ViewFactory(context, viewPool, config);
            }
            case 5: {
                // The first provider is handed to dagger.internal.c_2.a instead of being resolved
                // here.
                LazyValue lazyValue = dagger.internal.c_2.a(this.experimentConfigProvider);
                // Each value is unboxed to a primitive, so a null Boolean from either provider
                // throws NullPointerException.
                boolean firstFlag = (Boolean) (Object) this.firstProvider.get();
                boolean secondFlag = (Boolean) (Object) this.secondProvider.get();
                return new DelegatingBinder(lazyValue, firstFlag, secondFlag);
            }
            case 6: {
                BaseBinder baseBinder = (BaseBinder) this.experimentConfigProvider.get();
                CustomViewAdapter adapter = (CustomViewAdapter) this.firstProvider.get();
                CustomBinder customBinder = (CustomBinder) this.secondProvider.get();
                return new CustomViewBinder(baseBinder, adapter, customBinder);
            }
            case 7: {
                BaseBinder baseBinder = (BaseBinder) this.experimentConfigProvider.get();
                ImageLoader imageLoader = (ImageLoader) this.firstProvider.get();
                ExtensionHandler extensionHandler = (ExtensionHandler) this.secondProvider.get();
                return new com.yandex.div.core.view2.divs.a_2(baseBinder, imageLoader, extensionHandler);
            }
            case 8: {
                BaseBinder baseBinder = (BaseBinder) this.experimentConfigProvider.get();
                ImageLoader imageLoader = (ImageLoader) this.firstProvider.get();
                ExtensionHandler extensionHandler = (ExtensionHandler) this.secondProvider.get();
                return new ImageViewBinder(baseBinder, imageLoader, extensionHandler);
            }
            case 9: {
                BaseBinder baseBinder = (BaseBinder) this.experimentConfigProvider.get();
                DivActionBinder actionBinder = (DivActionBinder) this.firstProvider.get();
                EventLogger logger = (EventLogger) this.secondProvider.get();
                return new DivSliderBinder(baseBinder, actionBinder, logger);
            }
            case 10: {
                Div2View view = (Div2View) this.experimentConfigProvider.get();
                CustomBinder customBinder = (CustomBinder) this.firstProvider.get();
                ViewTracker viewTracker = (ViewTracker) this.secondProvider.get();
                return new ViewBindingController(view, customBinder, viewTracker);
            }
            case 11: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.experimentConfigProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.firstProvider.get();
                PriceFormatter priceFormatter = (PriceFormatter) this.secondProvider.get();
                return new OfferTextFormatter(analytics, resourceProvider, priceFormatter);
            }
            // Handles kind 12 and any unlisted value.
            default: {
                Context context = (Context) this.experimentConfigProvider.get();
                PlayerController playerController = (PlayerController) this.firstProvider.get();
                PlayerSettings playerSettings = (PlayerSettings) this.secondProvider.get();
                return new PlaybackHelper(context, playerController, playerSettings);
            }
        }
    }
}
