package histogram;

import com.yandex.div.histogram.reporter.HistogramReporterDelegate;

/** Stand-in for the div SDK's histogram reporter (the SDK is not in the tree): reports through its delegate. */
public final class HistogramReporter {
    public final HistogramReporterDelegate delegate;

    public HistogramReporter(HistogramReporterDelegate delegate) {
        this.delegate = delegate;
    }
}
