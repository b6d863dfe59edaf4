package cpuusage;

import histograms.CpuUsageSource;

/** Stand-in for the div SDK's CPU usage tracker (the SDK is not in the tree): keeps the histogram reporter it reports to. */
public final class CpuUsageTracker {
    public final CpuUsageSource reporter;

    public CpuUsageTracker(CpuUsageSource reporter) {
        this.reporter = reporter;
    }
}
