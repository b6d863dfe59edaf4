/*
 * Supplies a single long timestamp; units are left to implementations.
 */
package app.player.metrics;

public interface TimestampSource {

    long getTimestamp();

}
