/*
 * Holds the executor service and the histogram configuration provider that DivInstance passes to
 * the Div component; the shared instance is created once in DivInstance's static initializer.
 */
package app.di2;

import com.yandex.div.histogram.HistogramConfiguration;

import inject.Provider;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.DefaultConstructorMarker;

import report.DivReporter;

/**
 * Dependencies shared by Div components.
 */
public final class DivDependencies {

    public final Provider<DivReporter> reporterProvider = null;

    /**
     * In the shared instance this is a single-thread executor.
     */
    public final ExecutorService executorService;

    /**
     * Read by DivModuleFactory for id 0 to obtain the histogram reporter.
     */
    public final Provider<HistogramConfiguration> histogramConfigProvider;

    public DivDependencies(Provider provider, ExecutorService executorService, Provider provider2, DefaultConstructorMarker defaultConstructorMarker) {
        this.executorService = executorService;
        this.histogramConfigProvider = provider2;
    }
}
