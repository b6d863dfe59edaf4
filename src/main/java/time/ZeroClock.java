/*
 * Offers one shared instance whose time never moves, unlike WallClock and OffsetClock.
 */
package time;

/**
 * Фейк часы, возвращают ноль
 */
public final class ZeroClock implements Clock {

    public static final ZeroClock instance = new ZeroClock();

    @Override
    public long getTime() {
        return 0;
    }

}
