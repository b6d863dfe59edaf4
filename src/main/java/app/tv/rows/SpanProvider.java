/*
 * Supplies a single span count with no per-position input.
 */
package app.tv.rows;

public interface SpanProvider {
    int getSpanCount();
}
