package com.yandex.div.histogram;

import histogram.HistogramReporter;

import com.yandex.div.histogram.reporter.HistogramReporterDelegate;

import javax.inject.Provider;

/** Stand-in for the div SDK's histogram settings (the SDK is not in the tree): a is the default one. */
public class HistogramConfiguration {
    public static final HistogramConfiguration a = new HistogramConfiguration();

    /** The reporter of these settings; it reports to the delegate that records nothing. */
    public Provider<HistogramReporter> b() {
        return () -> new HistogramReporter(HistogramReporterDelegate.NO_OP);
    }
}
