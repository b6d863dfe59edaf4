package viewpool;

/** Stand-in for the div SDK's view pool profiler (the SDK is not in the tree): holds the reporter it reports to. */
public final class ViewPoolProfiler {
    public final Reporter reporter;

    public ViewPoolProfiler(Reporter reporter) {
        this.reporter = reporter;
    }

    /** Receives the profiler's reports. */
    public interface Reporter {
    }
}
