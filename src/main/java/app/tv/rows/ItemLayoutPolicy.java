/*
 * Supplies a per-position item offset and whether a position is an edge item.
 */
package app.tv.rows;

public interface ItemLayoutPolicy {
    int getItemOffset(int position);

    boolean isEdgeItem(int position);
}
