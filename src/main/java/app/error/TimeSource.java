/*
 * Supplies a time value as a long; FixedTimeSource returns a constant one.
 */
package app.error;

public interface TimeSource {
    long getTime();
}
