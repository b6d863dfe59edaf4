/*
 * Supplies the spacing value for a given position.
 */
package app.tv.rows;

public interface SpacingProvider {
    int getSpacing(int position);
}
