/*
 * Creates one of eight objects that each take four dependencies, chosen by the integer id given at
 * construction. Case 0 builds a DivParsingHistogramReporter. Depending on two flags of the
 * HistogramConfiguration, it is either a ParsingHistogramReporter fed by providers or a shared,
 * lazily created instance. The other cases cast the four provided values into a constructor, or
 * pass some providers unresolved. As in the sibling factories, the providers must fit the id,
 * since a mismatch surfaces only as a ClassCastException inside get().
 */
package app.di.factory;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.div.core.dagger.DivKitHistogramsModule$provideDivParsingHistogramReporter$1;
import com.yandex.div.core.dagger.DivKitHistogramsModule$provideDivParsingHistogramReporter$2;
import com.yandex.div.core.tooltip.DivTooltipController;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.histogram.DivParsingHistogramReporter;
import com.yandex.div.histogram.HistogramConfiguration;

import config2.InvalidatableConfigSource;

import deeplink.IntentHolder;

import divenv.DivItemFilter;
import divenv.DivItemProvider;
import divenv.ExtensionHandler;
import divenv.LabelGradientSpec;
import divenv.VariableSource;

import divsize.DivSizeHelper;

import divtree.DivMapper;
import divtree.DivTreeBuilder;

import obberel.DivContext;
import obberel.DivRecycler;
import obberel.DivScopeProvider;

import divview.ActionHandler;
import divview.DivBinder;
import divview.DivPresenter;
import divview.PlayerSettings2;
import divview.TooltipController;

import app.featureflags.ProfileToggle;

import histograms.HistogramRecorder;

import homepages.ChildModeHomePagesProvider;

import inject.Provider;

import navdrawer.AvailablePagesProvider;

import parsinghistogram.ColdTypeChecker;
import parsinghistogram.ParsingHistogramReporter;

import viewpool.ViewCache;
import viewpool.ViewFactory;

import dagger.internal.c_2;
import dagger.internal.Factory;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.SynchronizedLazyImpl;

public final class DivServiceFactory implements Factory {
    public final int id;
    public final Provider<HistogramConfiguration> firstProvider;
    public final Provider<HistogramRecorder> secondProvider;
    public final Provider<ColdTypeChecker> thirdProvider;
    public final Provider<ExecutorService> fourthProvider;

    /**
     * Stores the four providers as given; none is read until get(), and each get() reads them
     * afresh.
     */
    public DivServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                HistogramConfiguration histogramConfiguration = this.firstProvider.get();
                Provider<HistogramRecorder> provider = this.secondProvider;
                Provider<ColdTypeChecker> provider2 = this.thirdProvider;
                // Declared as a raw Provider so it can be reassigned below to a provider of a
                // different type.
                Provider provider3 = this.fourthProvider;
                // Only the configuration has been fetched at this point; the other three checks
                // apply to the providers themselves, not to values they supply.
                Intrinsics.checkNotNullParameter(histogramConfiguration, "histogramConfiguration");
                Intrinsics.checkNotNullParameter(provider, "histogramRecorderProvider");
                Intrinsics.checkNotNullParameter(provider2, "histogramColdTypeCheckerProvider");
                Intrinsics.checkNotNullParameter(provider3, "executorService");
                DivParsingHistogramReporter reporter;
                // When a() is false the else branch runs, and the three providers are never read.
                if (histogramConfiguration.a()) {
                    // When e() is false, the caller's executor provider is discarded and
                    // DirectExecutorProvider.INSTANCE is used in its place.
                    if (!histogramConfiguration.e()) {
                        // Replace the given executor provider, wrapped once in c_2
                        provider3 = DirectExecutorProvider.INSTANCE;
                        Object uninitialized = c_2.c;
                        if (!(provider3 instanceof c_2)) {
                            provider3 = new c_2<>(provider3);
                        }
                    }
                    // The histogram provider is built from the configuration and the recorder and
                    // cold-type-checker providers. It is then wrapped in c_2 unless it already is
                    // one.
                    Provider histogramProvider = new HistogramProviderFactory(histogramConfiguration, provider, provider2);
                    Object uninitialized = c_2.c;
                    Provider cachedHistogramProvider = !(histogramProvider instanceof c_2) ? new c_2<>(histogramProvider) : histogramProvider;
                    // The reporter receives the two providers, each wrapped in one of the module's
                    // helper classes, rather than values fetched here.
                    reporter = new ParsingHistogramReporter(new DivKitHistogramsModule$provideDivParsingHistogramReporter$1(cachedHistogramProvider),
                            new DivKitHistogramsModule$provideDivParsingHistogramReporter$2(provider3));
                } else {
                    // Otherwise the reporter comes from a SynchronizedLazyImpl held by the
                    // companion, so it is created once on first access, under a lock, and every
                    // later call returns that same instance.
                    reporter = (DivParsingHistogramReporter) ((SynchronizedLazyImpl) DivParsingHistogramReporter.Companion.b).getValue();
                }
                // Keeps the contract that a non-nullable provides method yields no null: if either
                // branch produced null, this throws NullPointerException with this message.
                Objects.requireNonNull(reporter, "Cannot return null from a non-@Nullable @Provides method");
                return reporter;
            case 1:
                // The first provider itself is passed, so DivTooltipController gets a provider
                // rather than a value fetched here.
                return new DivTooltipController((Provider) this.firstProvider, (ExtensionHandler) this.secondProvider.get(), (TooltipController) this.thirdProvider.get(), (PlayerSettings2) this.fourthProvider.get());
            case 2:
                return new ActionHandler((DivItemProvider) this.firstProvider.get(), (LabelGradientSpec) this.secondProvider.get(), (DivItemFilter) this.thirdProvider.get(), (DivScopeProvider) this.fourthProvider.get());
            case 3:
                // The fourth provider goes in unresolved; case 4 does the same with the third.
                return new DivRecycler((DivContext) this.firstProvider.get(), (ViewFactory) this.secondProvider.get(), (ViewCache) this.thirdProvider.get(), (Provider) this.fourthProvider);
            case 4:
                return new DivSizeHelper((DivContext) this.firstProvider.get(), (DivBinder) this.secondProvider.get(), (Provider) this.thirdProvider, (ViewCache) this.fourthProvider.get());
            case 5:
                // Cases 5 and 6 build the same type from the same four values and differ only in
                // the final int argument, 0 or 1.
                return new DivTreeBuilder((Div2View) this.firstProvider.get(), (DivPresenter) this.secondProvider.get(), (DivMapper) this.thirdProvider.get(), (VariableSource) this.fourthProvider.get(), 0);
            case 6:
                return new DivTreeBuilder((Div2View) this.firstProvider.get(), (DivPresenter) this.secondProvider.get(), (DivMapper) this.thirdProvider.get(), (VariableSource) this.fourthProvider.get(), 1);
            // Any id other than 0 to 6, negatives included, falls through to this branch.
            default:
                return new ChildModeHomePagesProvider((AvailablePagesProvider) this.firstProvider.get(), (IntentHolder) this.secondProvider.get(), (ProfileToggle) this.thirdProvider.get(), (InvalidatableConfigSource) this.fourthProvider.get());
        }
    }
}
