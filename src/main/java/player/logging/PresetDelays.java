/*
 * Holds a public array of four Long values, 0, 1, 5 and 10, in that order.
 */
package player.logging;

public final class PresetDelays {
   public static final Long[] presetDelays = new Long[]{0L, 1L, 5L, 10L};
}
