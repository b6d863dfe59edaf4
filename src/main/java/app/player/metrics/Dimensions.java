/*
 * Exposes a width and a height as ints, with no units.
 */
package app.player.metrics;

public interface Dimensions {

    int getWidth();

    int getHeight();

}
