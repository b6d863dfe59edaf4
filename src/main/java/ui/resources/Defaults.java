/*
 * Holds a single public int constant equal to zero.
 */
package ui.resources;

public final class Defaults {

    public static final int zero = 0;
}
