package com.yandex.div.core.dagger;

import com.yandex.div.histogram.HistogramConfiguration;
import com.yandex.div.histogram.reporter.HistogramReporterDelegate;

import javax.inject.Provider;

/** Stand-in for the div SDK's histogram module (the SDK is not in the tree): no histogram is recorded here. */
public final class DivHistogramsModuleKt {
    private DivHistogramsModuleKt() {
    }

    /** The reporter for the configuration, its recorder and its cold-start checker: one that records nothing. */
    public static HistogramReporterDelegate a(HistogramConfiguration configuration, Provider<?> histogramRecorderProvider,
            Provider<?> histogramColdTypeCheckerProvider) {
        return HistogramReporterDelegate.NO_OP;
    }
}
