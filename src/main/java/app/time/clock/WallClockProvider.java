package app.time.clock;

import zk.Provider;

/**
 * Each get call returns a new WallClock; Holder supplies one shared provider created on first use.
 */
public final class WallClockProvider implements Provider {

    @Override
    public Object get() {
        return new WallClock();
    }

    public static final class Holder {
        public static final WallClockProvider instance = new WallClockProvider();
    }

}
