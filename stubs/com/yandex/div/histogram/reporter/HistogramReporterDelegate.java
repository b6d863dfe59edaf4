package com.yandex.div.histogram.reporter;

/** Stand-in for the div SDK's histogram reporter (the SDK is not in the tree): NO_OP records nothing. */
public interface HistogramReporterDelegate {
    HistogramReporterDelegate NO_OP = new HistogramReporterDelegate() {
    };
}
