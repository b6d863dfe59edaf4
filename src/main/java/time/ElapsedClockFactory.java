/*
 * Dagger factory whose get() builds a new ElapsedRealtimeClock on each call; InstanceHolder keeps
 * one shared factory.
 */
package time;

/**
 * Даггерная обертка для реалтайма
 */
public final class ElapsedClockFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final ElapsedClockFactory instance = new ElapsedClockFactory();
    }

    @Override
    public Object get() {
        return new ElapsedRealtimeClock();
    }

}
