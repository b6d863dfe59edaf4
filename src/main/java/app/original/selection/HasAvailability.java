/*
 * Exposes one Availability; all four selection classes here implement it.
 */
package app.original.selection;

public interface HasAvailability {
    Availability getAvailability();
}
