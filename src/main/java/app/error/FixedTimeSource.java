/*
 * TimeSource that returns the value it was constructed with on every call.
 */
package app.error;

public class FixedTimeSource implements TimeSource {
    public final long time;

    public FixedTimeSource(long j) {
        this.time = j;
    }

    @Override
    public long getTime() {
        return this.time;
    }
}
