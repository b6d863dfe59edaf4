package metrics;

/**
 * Creates the duration histograms that ManifestSegmentIndex caches by name.
 */
public final class Recorders {

    private Recorders() {
    }

    public static Recorder create(String name, long minMs, long maxMs, int bucketCount) {
        return new Recorder(name, minMs, maxMs, bucketCount);
    }
}
