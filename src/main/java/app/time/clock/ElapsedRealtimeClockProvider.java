/*
 * Each get call builds a fresh ElapsedRealtimeClock; Holder keeps one shared provider, created
 * when Holder is first used.
 */
package app.time.clock;

import zk.Provider;

public final class ElapsedRealtimeClockProvider implements Provider {

    @Override
    public Object get() {
        return new ElapsedRealtimeClock();
    }

    public static final class Holder {
        /**
         * Created by class initialization of Holder, which the JVM runs once.
         */
        public static final ElapsedRealtimeClockProvider instance = new ElapsedRealtimeClockProvider();
    }

}
