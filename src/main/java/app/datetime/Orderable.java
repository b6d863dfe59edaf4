/*
 * Adds nothing beyond compareTo against other Orderable values.
 */
package app.datetime;

public interface Orderable extends Comparable<Orderable> {
}
