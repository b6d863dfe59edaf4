/*
 * Clock that reports System.currentTimeMillis(), milliseconds since the Unix epoch.
 */
package time;

public final class WallClock implements Clock {

    public WallClock() {
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

}
