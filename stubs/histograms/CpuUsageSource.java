package histograms;

/** Stand-in for the div SDK's CPU usage histogram reporter (the SDK is not in the tree): the reporter its tracker is handed. */
public interface CpuUsageSource {
}
