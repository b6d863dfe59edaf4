/*
 * Single-method source of elapsed time, implemented by ElapsedRealtimeClock.
 */
package time;

public interface ElapsedTimeProvider {

    long elapsedRealtime();

}
