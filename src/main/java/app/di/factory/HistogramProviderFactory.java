/*
 * Provider that keeps a histogram configuration and two providers and, on every get, passes them
 * to DivHistogramsModuleKt.a and returns its result.
 */
package app.di.factory;

import checks.Checks;

import com.yandex.div.core.dagger.DivHistogramsModuleKt;
import com.yandex.div.histogram.HistogramConfiguration;

import inject.Provider;

public final class HistogramProviderFactory
implements Provider {
    public final HistogramConfiguration histogramConfiguration;
    public final Provider histogramRecorderProvider;
    public final Provider histogramColdTypeCheckerProvider;

    public HistogramProviderFactory(HistogramConfiguration histogramConfiguration, Provider histogramRecorderProvider, Provider histogramColdTypeCheckerProvider) {
        this.histogramConfiguration = histogramConfiguration;
        this.histogramRecorderProvider = histogramRecorderProvider;
        this.histogramColdTypeCheckerProvider = histogramColdTypeCheckerProvider;
    }

    @Override
    public final Object get() {
        HistogramConfiguration histogramConfiguration = this.histogramConfiguration;
        Provider histogramRecorderProvider = this.histogramRecorderProvider;
        Provider histogramColdTypeCheckerProvider = this.histogramColdTypeCheckerProvider;
        // The null checks run on each get rather than in the constructor, so a null argument only
        // fails once get is called. The names given label the failing value.
        Checks.checkParameterNotNull(histogramConfiguration, "$histogramConfiguration");
        Checks.checkParameterNotNull(histogramRecorderProvider, "$histogramRecorderProvider");
        Checks.checkParameterNotNull(histogramColdTypeCheckerProvider, "$histogramColdTypeCheckerProvider");
        // The two providers are handed on unresolved, so this method never reads their values
        // itself.
        return DivHistogramsModuleKt.a(histogramConfiguration, histogramRecorderProvider, histogramColdTypeCheckerProvider);
    }
}
