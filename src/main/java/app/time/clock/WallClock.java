/*
 * Returns System.currentTimeMillis, epoch time that jumps when the device clock is changed.
 */
package app.time.clock;

public class WallClock implements Clock {

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

}
