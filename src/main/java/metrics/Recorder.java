package metrics;

/**
 * A named histogram of durations: samples from minMs to maxMs fall into bucketCount buckets.
 */
public final class Recorder {
    public final String name;
    public final long minMs;
    public final long maxMs;
    public final int bucketCount;

    public Recorder(String name, long minMs, long maxMs, int bucketCount) {
        this.name = name;
        this.minMs = minMs;
        this.maxMs = maxMs;
        this.bucketCount = bucketCount;
    }
}
